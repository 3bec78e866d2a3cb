/*
 * Maps the item_commodity_property_child layout onto typed fields for five required children under
 * a RelativeLayout root. Inflation and binding are split so an existing view can be bound directly
 * or a new one inflated first. Either way, bind resolves each child in turn and throws as soon as
 * an id is missing. On success it builds an immutable holder through the private constructor.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemCommodityPropertyChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so callers reach only TextView methods through this field; any narrower
   * widget type would need a cast at the call site.
   */
  @NonNull
  public final TextView etNumber;

  @NonNull
  public final TextView etUnitPrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so holders cannot be built with views from different trees.
   */
  private ItemCommodityPropertyChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etNumber, @NonNull TextView etUnitPrice, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlNumber, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.etUnitPrice = etUnitPrice;
    this.ivDelete = ivDelete;
    this.rlNumber = rlNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityPropertyChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityPropertyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attachment is done only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_commodity_property_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityPropertyChildBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is etNumber, etUnitPrice, ivDelete, rlNumber, tvName; a missing etUnitPrice
    // is reported even if later ids are missing too.
    missingId: {
      id = R.id.etNumber;
      TextView etNumber = (TextView) rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etUnitPrice;
      TextView etUnitPrice = (TextView) rootView.findViewById(id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = (RelativeLayout) rootView.findViewById(id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, otherwise a ClassCastException replaces the
      // return.
      return new ItemCommodityPropertyChildBinding((RelativeLayout) rootView, etNumber, etUnitPrice,
          ivDelete, rlNumber, tvName);
    }
    // Builds the message from the resource name of the id the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
