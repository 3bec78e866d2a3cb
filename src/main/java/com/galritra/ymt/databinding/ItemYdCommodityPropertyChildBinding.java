/*
 * Binds the five child views of the item_yd_commodity_property_child layout, whose root must be a
 * RelativeLayout, into final typed fields. inflate creates the tree and passes its root to bind.
 * bind checks each id in field order and throws on the first absent one; the private constructor
 * only stores what bind found.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemYdCommodityPropertyChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the cast in bind accepts a TextView or any subclass at this id, and
   * callers see only TextView methods.
   */
  @NonNull
  public final TextView etUnitPrice;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlMoney;

  /**
   * Typed as the platform android.widget.Switch, so the layout must use that class or a subclass
   * under this id.
   */
  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvName;

  private ItemYdCommodityPropertyChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etUnitPrice, @NonNull ImageView ivImage, @NonNull RelativeLayout rlMoney,
      @NonNull Switch sw, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etUnitPrice = etUnitPrice;
    this.ivImage = ivImage;
    this.rlMoney = rlMoney;
    this.sw = sw;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYdCommodityPropertyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYdCommodityPropertyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true, so inflate returns the new root rather
    // than parent. The explicit addView below then attaches it.
    View root = inflater.inflate(R.layout.item_yd_commodity_property_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYdCommodityPropertyChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.etUnitPrice;
      TextView etUnitPrice = (TextView) rootView.findViewById(id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rlMoney;
      RelativeLayout rlMoney = (RelativeLayout) rootView.findViewById(id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.sw;
      Switch sw = (Switch) rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ItemYdCommodityPropertyChildBinding((RelativeLayout) rootView, etUnitPrice, ivImage,
          rlMoney, sw, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
