/*
 * Holds typed references to the fourteen child views of the item_yd_commodity_list layout, whose
 * root must be a LinearLayout, so a caller can fill a commodity row without repeating id lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds each child by
 * id, throws on the first one that is missing, and otherwise hands all of them to the private
 * constructor. Every field is final and set once, so a binding always points at the views of the
 * one tree it was built from.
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

public final class ItemYdCommodityListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its LinearLayout type comes from the cast in
   * bind, so a layout with any other root fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvAddRecommend;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPropertyNameMeasureName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvUpOrDown;

  /**
   * Private, so bind is the only caller. bind passes each argument only after its null check,
   * which is what makes the NonNull markers on the public fields hold.
   */
  private ItemYdCommodityListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivImage, @NonNull ImageView ivNew, @NonNull ImageView ivRecommend,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlImage, @NonNull TextView tvAddNew,
      @NonNull TextView tvAddRecommend, @NonNull TextView tvEdit, @NonNull TextView tvProductName,
      @NonNull TextView tvPropertyNameMeasureName, @NonNull TextView tvQuantity,
      @NonNull TextView tvUnitPrice, @NonNull TextView tvUpOrDown) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivImage = ivImage;
    this.ivNew = ivNew;
    this.ivRecommend = ivRecommend;
    this.llTitle = llTitle;
    this.rlImage = rlImage;
    this.tvAddNew = tvAddNew;
    this.tvAddRecommend = tvAddRecommend;
    this.tvEdit = tvEdit;
    this.tvProductName = tvProductName;
    this.tvPropertyNameMeasureName = tvPropertyNameMeasureName;
    this.tvQuantity = tvQuantity;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUpOrDown = tvUpOrDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ItemYdCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYdCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching here would make
    // inflate return parent instead of the new root, and bind would then search the wrong view.
    // Passing parent still gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.item_yd_commodity_list, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException after the
    // tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. Lookups run in
   * field order, so if both ivNew and tvEdit are absent, the message names ivNew, the third id
   * checked. A view of the wrong class under one of the ids throws ClassCastException at its cast.
   */
  @NonNull
  public static ItemYdCommodityListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the id
    // that was not found.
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

      id = R.id.ivNew;
      ImageView ivNew = (ImageView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = (ImageView) rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = (TextView) rootView.findViewById(id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvAddRecommend;
      TextView tvAddRecommend = (TextView) rootView.findViewById(id);
      if (tvAddRecommend == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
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

      id = R.id.tvUpOrDown;
      TextView tvUpOrDown = (TextView) rootView.findViewById(id);
      if (tvUpOrDown == null) {
        break missingId;
      }

      return new ItemYdCommodityListBinding((LinearLayout) rootView, ivDown, ivImage, ivNew,
          ivRecommend, llTitle, rlImage, tvAddNew, tvAddRecommend, tvEdit, tvProductName,
          tvPropertyNameMeasureName, tvQuantity, tvUnitPrice, tvUpOrDown);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvQuantity appears as
    // com.galritra.ymt:id/tvQuantity in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
