/*
 * Wraps the item_home_finance_list layout: a LinearLayout root holding a RoundImageView, a
 * RelativeLayout and eight text views, each exposed as a final field. Callers either inflate a
 * fresh tree or hand an existing one to bind. Both paths run the same ten id lookups, in the order
 * the fields are declared. The lookups stop at the first missing child and throw with its resource
 * name, so a binding exists only when the whole set is present. The fields are set once in the
 * private constructor and never change.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.RoundImageView;

/**
 * Each reference stays tied to the tree it was bound from; binding a different tree needs another
 * call to bind.
 */
public final class ItemHomeFinanceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivProductPic;

  /**
   * Typed as RelativeLayout, so the element with this id must be a RelativeLayout or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlMaxMoney;

  @NonNull
  public final TextView tvLoanCount;

  @NonNull
  public final TextView tvLoanCycle;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvMaxRate;

  @NonNull
  public final TextView tvMinRate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRepaymentMethod;

  @NonNull
  public final TextView v;

  /**
   * Takes the ten children in the same order bind finds them. Adding a view to the layout means
   * extending this list, the fields and bind together.
   */
  private ItemHomeFinanceListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivProductPic, @NonNull RelativeLayout rlMaxMoney,
      @NonNull TextView tvLoanCount, @NonNull TextView tvLoanCycle, @NonNull TextView tvMaxAmount,
      @NonNull TextView tvMaxRate, @NonNull TextView tvMinRate, @NonNull TextView tvProductName,
      @NonNull TextView tvRepaymentMethod, @NonNull TextView v) {
    this.rootView = rootView;
    this.ivProductPic = ivProductPic;
    this.rlMaxMoney = rlMaxMoney;
    this.tvLoanCount = tvLoanCount;
    this.tvLoanCycle = tvLoanCycle;
    this.tvMaxAmount = tvMaxAmount;
    this.tvMaxRate = tvMaxRate;
    this.tvMinRate = tvMinRate;
    this.tvProductName = tvProductName;
    this.tvRepaymentMethod = tvRepaymentMethod;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFinanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFinanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view, so the cast in bind sees the LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_home_finance_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The add happens before bind, so a
      // later missing-view error leaves root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFinanceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivProductPic;
      // findViewById returns a generic type, so a view of another class under this id fails with
      // ClassCastException here instead of reaching the null check.
      RoundImageView ivProductPic = rootView.findViewById(id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.rlMaxMoney;
      RelativeLayout rlMaxMoney = rootView.findViewById(id);
      if (rlMaxMoney == null) {
        break missingId;
      }

      id = R.id.tvLoanCount;
      TextView tvLoanCount = rootView.findViewById(id);
      if (tvLoanCount == null) {
        break missingId;
      }

      id = R.id.tvLoanCycle;
      TextView tvLoanCycle = rootView.findViewById(id);
      if (tvLoanCycle == null) {
        break missingId;
      }

      id = R.id.tvMaxAmount;
      TextView tvMaxAmount = rootView.findViewById(id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxRate;
      TextView tvMaxRate = rootView.findViewById(id);
      if (tvMaxRate == null) {
        break missingId;
      }

      id = R.id.tvMinRate;
      TextView tvMinRate = rootView.findViewById(id);
      if (tvMinRate == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRepaymentMethod;
      TextView tvRepaymentMethod = rootView.findViewById(id);
      if (tvRepaymentMethod == null) {
        break missingId;
      }

      // Last of the ten lookups. When several views are missing, only the first in this order is
      // reported, so fixing one may expose the next.
      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast also requires the root itself to be a
      // LinearLayout.
      return new ItemHomeFinanceListBinding((LinearLayout) rootView, ivProductPic, rlMaxMoney,
          tvLoanCount, tvLoanCycle, tvMaxAmount, tvMaxRate, tvMinRate, tvProductName,
          tvRepaymentMethod, v);
    }
    // For example, if tvMaxRate and tvMinRate are both absent, the loop stops at tvMaxRate, and
    // only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
