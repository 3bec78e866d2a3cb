/*
 * Binds the item_apply_loan_list layout, whose root is a LinearLayout, to a round product picture,
 * a status image and three text views. inflate creates the tree and optionally adds it to a
 * parent, then hands it to bind. bind checks the five views in a fixed order and either returns a
 * fully populated instance through the private constructor or throws, naming the first id not
 * found.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.RoundImageView;

public final class ItemApplyLoanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivProductPic;

  /**
   * Typed as a plain ImageView, unlike the RoundImageView above; the lookup in bind must match
   * this type.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLoanMoney;

  @NonNull
  public final TextView tvProductName;

  private ItemApplyLoanListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivProductPic, @NonNull ImageView ivStatus,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLoanMoney,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductPic = ivProductPic;
    this.ivStatus = ivStatus;
    this.tvCreateTime = tvCreateTime;
    this.tvLoanMoney = tvLoanMoney;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and the addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_loan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyLoanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivProductPic;
      // findViewById is generic, so a view of another type under this id would surface as a
      // ClassCastException here, not as a missing view.
      RoundImageView ivProductPic = rootView.findViewById(id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvLoanMoney;
      TextView tvLoanMoney = rootView.findViewById(id);
      if (tvLoanMoney == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ItemApplyLoanListBinding((LinearLayout) rootView, ivProductPic, ivStatus,
          tvCreateTime, tvLoanMoney, tvProductName);
    }
    // id keeps the value from the last assignment before the break, so a missing tvCreateTime is
    // reported even if tvLoanMoney and tvProductName are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
