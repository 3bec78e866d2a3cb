/*
 * Binds one item_purchase_commodity_add row, keeping eleven child views: six TextViews, two
 * ImageViews, one LinearLayout and two RelativeLayouts. Both inflate overloads route through bind,
 * which looks the children up in declaration order. It constructs the binding only after all
 * eleven are found, so callers can use any field without a null check.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemPurchaseCommodityAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etNumber;

  @NonNull
  public final TextView etUnitPrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llMin;

  @NonNull
  public final RelativeLayout rlMoneyNumber;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPropertyNameMeasureName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so the only way to get an instance is bind, which checks that every argument is
   * non-null first.
   */
  private ItemPurchaseCommodityAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etNumber, @NonNull TextView etUnitPrice, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull LinearLayout llMin,
      @NonNull RelativeLayout rlMoneyNumber, @NonNull RelativeLayout rlNumber,
      @NonNull TextView tvProductName, @NonNull TextView tvPropertyNameMeasureName,
      @NonNull TextView tvQuantity, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.etUnitPrice = etUnitPrice;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.llMin = llMin;
    this.rlMoneyNumber = rlMoneyNumber;
    this.rlNumber = rlNumber;
    this.tvProductName = tvProductName;
    this.tvPropertyNameMeasureName = tvPropertyNameMeasureName;
    this.tvQuantity = tvQuantity;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseCommodityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseCommodityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root through its layout params. The
    // inflater still returns the row root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_purchase_commodity_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseCommodityAddBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Eleven guarded lookups; the first null breaks out of the block, so later IDs are never
    // searched.
    missingId: {
      id = R.id.etNumber;
      TextView etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etUnitPrice;
      TextView etUnitPrice = rootView.findViewById(id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llMin;
      LinearLayout llMin = rootView.findViewById(id);
      if (llMin == null) {
        break missingId;
      }

      id = R.id.rlMoneyNumber;
      RelativeLayout rlMoneyNumber = rootView.findViewById(id);
      if (rlMoneyNumber == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = rootView.findViewById(id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPropertyNameMeasureName;
      TextView tvPropertyNameMeasureName = rootView.findViewById(id);
      if (tvPropertyNameMeasureName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemPurchaseCommodityAddBinding((RelativeLayout) rootView, etNumber, etUnitPrice,
          ivDelete, ivImage, llMin, rlMoneyNumber, rlNumber, tvProductName,
          tvPropertyNameMeasureName, tvQuantity, tvTotalAmount);
    }
    // For a row lacking rlMoneyNumber, the first five lookups succeed and id is left at
    // R.id.rlMoneyNumber. The message is "Missing required view with ID: " followed by that ID's
    // package:id/rlMoneyNumber name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
