/*
 * Binds one item_purchase_commodity_add_number row, keeping ten child views: six TextViews, two
 * ImageViews, one LinearLayout and one RelativeLayout. Compared with the
 * item_purchase_commodity_add binding above, it has no rlMoneyNumber field, and bind checks one ID
 * fewer. inflate produces the row's views and passes the root to bind, which can also be used on a
 * view inflated elsewhere. bind succeeds only if every child is present.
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

public final class ItemPurchaseCommodityAddNumberBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind makes a RelativeLayout root element a precondition.
   */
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
   * Only bind calls this, after each argument has been found non-null.
   */
  private ItemPurchaseCommodityAddNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etNumber, @NonNull TextView etUnitPrice, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull LinearLayout llMin, @NonNull RelativeLayout rlNumber,
      @NonNull TextView tvProductName, @NonNull TextView tvPropertyNameMeasureName,
      @NonNull TextView tvQuantity, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.etUnitPrice = etUnitPrice;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.llMin = llMin;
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
  public static ItemPurchaseCommodityAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseCommodityAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the row root itself rather
    // than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.item_purchase_commodity_add_number, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseCommodityAddNumberBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing ID is
    // reported even if several views are absent.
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

      // The cast succeeds only when the layout's root element is a RelativeLayout; otherwise
      // ClassCastException is thrown instead of returning a binding.
      return new ItemPurchaseCommodityAddNumberBinding((RelativeLayout) rootView, etNumber,
          etUnitPrice, ivDelete, ivImage, llMin, rlNumber, tvProductName, tvPropertyNameMeasureName,
          tvQuantity, tvTotalAmount);
    }
    // getResourceName turns the failing id back into its package:type/name string. A row missing
    // only tvQuantity gives a message ending in id/tvQuantity after eight successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
