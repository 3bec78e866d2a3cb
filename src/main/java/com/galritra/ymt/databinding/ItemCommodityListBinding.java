/*
 * Wraps the item_commodity_list row layout, whose RelativeLayout root holds nine required
 * children: four image views, an image container and four text views. inflate creates the view
 * tree from the layout resource and hands it to bind. bind resolves each child in a fixed order
 * and either returns a fully populated holder or throws on the first absent id. The fields are
 * final and set once, so a holder always reflects the single view tree it was bound to.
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

public final class ItemCommodityListBinding implements ViewBinding {
  /**
   * Backing value for getRoot; never reassigned after construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCopyAdd;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPropertyNameMeasureName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Only reachable from bind, so no field can be null even though the constructor itself does no
   * checking.
   */
  private ItemCommodityListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCopyAdd,
      @NonNull ImageView ivDown, @NonNull ImageView ivEdit, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvProductName,
      @NonNull TextView tvPropertyNameMeasureName, @NonNull TextView tvQuantity,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivCopyAdd = ivCopyAdd;
    this.ivDown = ivDown;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.rlImage = rlImage;
    this.tvProductName = tvProductName;
    this.tvPropertyNameMeasureName = tvPropertyNameMeasureName;
    this.tvQuantity = tvQuantity;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately keeps parent-derived layout params while
    // giving the caller control over attachment. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivCopyAdd, ivDown, ivEdit, ivImage, rlImage, then the four text
    // views, and only the first missing one is reported. If both ivEdit and tvQuantity are absent,
    // the message names ivEdit.
    missingId: {
      id = R.id.ivCopyAdd;
      // findViewById also matches the root itself and returns a plain View; the cast throws
      // ClassCastException if this id belongs to a widget of another type.
      ImageView ivCopyAdd = (ImageView) rootView.findViewById(id);
      if (ivCopyAdd == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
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

      id = R.id.tvPropertyNameMeasureName;
      TextView tvPropertyNameMeasureName = (TextView) rootView.findViewById(id);
      if (tvPropertyNameMeasureName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = (TextView) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = (TextView) rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast requires the bound view to be
      // a RelativeLayout.
      return new ItemCommodityListBinding((RelativeLayout) rootView, ivCopyAdd, ivDown, ivEdit,
          ivImage, rlImage, tvProductName, tvPropertyNameMeasureName, tvQuantity, tvUnitPrice);
    }
    // id still holds the value of the lookup that broke out of the block, so the message points at
    // that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
