/*
 * Binds the item_commodity_details_product_list row layout to typed references for seven child
 * views under a RelativeLayout root. Both inflate overloads end in bind. bind looks up each child
 * by id from the root and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it builds the holder through the private constructor. Callers then read the public
 * final fields instead of calling findViewById again, and every field points into the same view
 * tree that getRoot returns.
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

public final class ItemCommodityDetailsProductListBinding implements ViewBinding {
  /**
   * Root of the bound row, kept private and exposed through getRoot; its RelativeLayout type
   * relies on the cast in bind having succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantityNumber;

  @NonNull
  public final TextView tvStockQuantity;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so every instance comes from bind, after all seven child lookups have returned
   * non-null views.
   */
  private ItemCommodityDetailsProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivImage, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantityNumber,
      @NonNull TextView tvStockQuantity, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivImage = ivImage;
    this.rlImage = rlImage;
    this.tvProductName = tvProductName;
    this.tvQuantityNumber = tvQuantityNumber;
    this.tvStockQuantity = tvStockQuantity;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityDetailsProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityDetailsProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only for layout params.
    // Attaching happens by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_commodity_details_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityDetailsProductListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id being searched. For example, if ivDown is found but ivImage is not, the exception
    // names ivImage and no later lookup runs.
    missingId: {
      id = R.id.ivDown;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantityNumber;
      TextView tvQuantityNumber = (TextView) rootView.findViewById(id);
      if (tvQuantityNumber == null) {
        break missingId;
      }

      id = R.id.tvStockQuantity;
      TextView tvStockQuantity = (TextView) rootView.findViewById(id);
      if (tvStockQuantity == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the view passed in is not a
      // RelativeLayout.
      return new ItemCommodityDetailsProductListBinding((RelativeLayout) rootView, ivDown, ivImage,
          rlImage, tvProductName, tvQuantityNumber, tvStockQuantity, tvTotalAmount);
    }
    // Turns the failing numeric id into a readable resource name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
