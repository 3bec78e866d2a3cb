/*
 * Gives typed access to the root LinearLayout of the bill-details layout and to seven views inside
 * it: a HeadView header, a RelativeLayout and five TextViews. Both inflate overloads end in bind,
 * which looks up each view by id once and keeps the results in final fields, so callers read the
 * fields instead of calling findViewById again. If any lookup returns null, bind throws a
 * NullPointerException that names the id, so a binding object exists only when every field is set.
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
import com.galritra.ymt.view.HeadView;

public final class ActivityWalletBillDetailsBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; the cast in bind requires the layout's top-level
   * element to be a LinearLayout, otherwise binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvType;

  private ActivityWalletBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull RelativeLayout rlSelectCategory, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCode, @NonNull TextView tvCustomerName, @NonNull TextView tvMoney,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvCategoryName = tvCategoryName;
    this.tvCode = tvCode;
    this.tvCustomerName = tvCustomerName;
    this.tvMoney = tvMoney;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent is only used to build the root's LayoutParams; with true, the
    // inflater would return the parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_wallet_bill_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBillDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.head;
      // The lookups run in a fixed order, so if both head and tvCode are missing, the exception
      // names head, the first one checked.
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rlSelectCategory;
      RelativeLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views, so every public field
      // of the new binding is set.
      return new ActivityWalletBillDetailsBinding((LinearLayout) rootView, head, rlSelectCategory,
          tvCategoryName, tvCode, tvCustomerName, tvMoney, tvType);
    }
    // The message carries the full resource name, such as "com.galritra.ymt:id/tvCode", so a layout
    // edit that drops a view fails here rather than later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
