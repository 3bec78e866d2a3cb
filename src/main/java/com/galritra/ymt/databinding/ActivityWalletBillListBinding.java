/*
 * Binds the bill-list layout, whose root is a LinearLayout, to a HeadWhiteView header, a
 * RelativeLayout and five TextViews. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing view tree to bind. Both paths resolve every view by id in one pass
 * and store the views in final fields. A missing view stops construction with a
 * NullPointerException carrying that view's resource name, so no partly filled binding is ever
 * returned.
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
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityWalletBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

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

  private ActivityWalletBillListBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head, @NonNull RelativeLayout rlSelectCategory,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCode, @NonNull TextView tvCustomerName,
      @NonNull TextView tvMoney, @NonNull TextView tvType) {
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
  public static ActivityWalletBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the right type; attachToRoot
    // stays false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_wallet_bill_list, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, because the view
      // is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBillListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.head;
      // Checked first, so a layout missing both head and tvType reports head; the later ids are
      // looked up only if every earlier one was found.
      HeadWhiteView head = rootView.findViewById(id);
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

      // The cast to LinearLayout throws ClassCastException if the bound tree's root is some other
      // view type.
      return new ActivityWalletBillListBinding((LinearLayout) rootView, head, rlSelectCategory,
          tvCategoryName, tvCode, tvCustomerName, tvMoney, tvType);
    }
    // getResourceName turns the int id into a package:type/entry name such as
    // "com.galritra.ymt:id/tvMoney", which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
