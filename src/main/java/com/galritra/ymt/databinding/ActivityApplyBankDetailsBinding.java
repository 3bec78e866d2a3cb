/*
 * Gives typed access to the views of the activity_apply_bank_details layout, whose root is a
 * RelativeLayout. Among them are a RoundImageView, two WebView panes and several TextViews. Both
 * inflate overloads end in bind, which resolves each child by id and throws a NullPointerException
 * for the first missing one. If none is missing, bind passes them to the private constructor. Each
 * public field is then assigned exactly once and is non-null, so callers can fill the text views
 * and load the web views directly.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.RoundImageView;

public final class ActivityApplyBankDetailsBinding implements ViewBinding {
  /**
   * Layout root, exposed by getRoot as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RoundImageView ivProductPic;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlMaxMoney;

  @NonNull
  public final TextView tvLoanCycle;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvMaxRate;

  @NonNull
  public final TextView tvMinRate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRepaymentMethod;

  @NonNull
  public final TextView v;

  /**
   * WebView children are found like any other view; content has to be loaded into them by the
   * caller after binding.
   */
  @NonNull
  public final WebView wbApplicationConditions;

  @NonNull
  public final WebView wbEssentialInformation;

  /**
   * Private so that bind is the sole creator; it only calls this after every lookup returned a
   * non-null view.
   */
  private ActivityApplyBankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull RoundImageView ivProductPic,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlMaxMoney,
      @NonNull TextView tvLoanCycle, @NonNull TextView tvMaxAmount, @NonNull TextView tvMaxRate,
      @NonNull TextView tvMinRate, @NonNull TextView tvNext, @NonNull TextView tvProductName,
      @NonNull TextView tvRepaymentMethod, @NonNull TextView v,
      @NonNull WebView wbApplicationConditions, @NonNull WebView wbEssentialInformation) {
    this.rootView = rootView;
    this.head = head;
    this.ivProductPic = ivProductPic;
    this.rlBottom = rlBottom;
    this.rlMaxMoney = rlMaxMoney;
    this.tvLoanCycle = tvLoanCycle;
    this.tvMaxAmount = tvMaxAmount;
    this.tvMaxRate = tvMaxRate;
    this.tvMinRate = tvMinRate;
    this.tvNext = tvNext;
    this.tvProductName = tvProductName;
    this.tvRepaymentMethod = tvRepaymentMethod;
    this.v = v;
    this.wbApplicationConditions = wbApplicationConditions;
    this.wbEssentialInformation = wbEssentialInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching there would make it return the parent
    // instead of the layout root that bind expects. Passing parent still gives the root matching
    // layout params, and the addView below does the attaching. It requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBankDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so on the break it still holds the failing id. The
    // checks run in the order listed and stop at the first missing view. For example, if both
    // wbApplicationConditions and wbEssentialInformation are absent, only wbApplicationConditions
    // is named.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivProductPic;
      RoundImageView ivProductPic = rootView.findViewById(id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlMaxMoney;
      RelativeLayout rlMaxMoney = rootView.findViewById(id);
      if (rlMaxMoney == null) {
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

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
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

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.wbApplicationConditions;
      WebView wbApplicationConditions = rootView.findViewById(id);
      if (wbApplicationConditions == null) {
        break missingId;
      }

      id = R.id.wbEssentialInformation;
      WebView wbEssentialInformation = rootView.findViewById(id);
      if (wbEssentialInformation == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeed. The cast assumes the inflated root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new ActivityApplyBankDetailsBinding((RelativeLayout) rootView, head, ivProductPic,
          rlBottom, rlMaxMoney, tvLoanCycle, tvMaxAmount, tvMaxRate, tvMinRate, tvNext,
          tvProductName, tvRepaymentMethod, v, wbApplicationConditions, wbEssentialInformation);
    }
    // The numeric id is mapped to its package:type/entry name so the message shows which view,
    // such as an id/tvNext entry, was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
