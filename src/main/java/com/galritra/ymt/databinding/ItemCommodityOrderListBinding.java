/*
 * Holds typed handles for the item_commodity_order_list row: a RelativeLayout root with two image
 * views, an image container and five text views. The inflate path builds the tree from the layout
 * resource and passes its root to bind. bind walks the eight required ids in declaration order and
 * stops at the first one missing. The resulting object is immutable, and getRoot gives the same
 * root view that the fields were resolved from.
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

public final class ItemCommodityOrderListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout so callers can add the row without casting.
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
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPropertyNameMeasureName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * All parameters are assigned as given; bind is the only caller and has already rejected null
   * lookups.
   */
  private ItemCommodityOrderListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlImage, @NonNull TextView tvNum,
      @NonNull TextView tvProductName, @NonNull TextView tvPropertyNameMeasureName,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivImage = ivImage;
    this.rlImage = rlImage;
    this.tvNum = tvNum;
    this.tvProductName = tvProductName;
    this.tvPropertyNameMeasureName = tvPropertyNameMeasureName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; layout params default to what the inflater produces without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row root itself rather than the parent,
    // which bind needs. Attaching is then done by addView only when requested.
    View root = inflater.inflate(R.layout.item_commodity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break from any point leaves id equal to
    // the view that was not found.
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

      id = R.id.tvNum;
      // The cast to TextView throws ClassCastException if the layout attaches this id to a widget
      // that is not a TextView or a subclass of it.
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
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

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = (TextView) rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied root to be a RelativeLayout; any other
      // root type throws here.
      return new ItemCommodityOrderListBinding((RelativeLayout) rootView, ivDown, ivImage, rlImage,
          tvNum, tvProductName, tvPropertyNameMeasureName, tvTotalAmount, tvUnitPrice);
    }
    // Resolves the numeric id to its resource name of the form package:id/entry, so the thrown
    // message reads, for example, Missing required view with ID: followed by package:id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
