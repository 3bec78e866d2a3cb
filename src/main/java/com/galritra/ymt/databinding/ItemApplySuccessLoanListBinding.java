/*
 * Binds the item_apply_success_loan_list layout, a LinearLayout root with a round product picture,
 * a status image and three text views including a repayment time. inflate creates the tree,
 * optionally adds it to a parent and passes it to bind. bind resolves the five views in order, and
 * the private constructor is used only once all succeed, so every public field is set. Otherwise
 * it throws, naming the first missing id.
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

public final class ItemApplySuccessLoanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivProductPic;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvLoanMoney;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRepaymentTime;

  private ItemApplySuccessLoanListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivProductPic, @NonNull ImageView ivStatus,
      @NonNull TextView tvLoanMoney, @NonNull TextView tvProductName,
      @NonNull TextView tvRepaymentTime) {
    this.rootView = rootView;
    this.ivProductPic = ivProductPic;
    this.ivStatus = ivStatus;
    this.tvLoanMoney = tvLoanMoney;
    this.tvProductName = tvProductName;
    this.tvRepaymentTime = tvRepaymentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplySuccessLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplySuccessLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate; the root is added to parent below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_success_loan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplySuccessLoanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before it runs, so after a break id names exactly the view that
    // was missing.
    missingId: {
      id = R.id.ivProductPic;
      RoundImageView ivProductPic = rootView.findViewById(id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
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

      id = R.id.tvRepaymentTime;
      TextView tvRepaymentTime = rootView.findViewById(id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails here.
      return new ItemApplySuccessLoanListBinding((LinearLayout) rootView, ivProductPic, ivStatus,
          tvLoanMoney, tvProductName, tvRepaymentTime);
    }
    // For example, with all views present except tvRepaymentTime, the last lookup breaks and the
    // message names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
