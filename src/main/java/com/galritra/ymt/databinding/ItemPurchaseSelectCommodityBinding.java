/*
 * Binds one item_purchase_select_commodity row: the ivImage and ivSelect icons and the four labels
 * tvProductName, tvPropertyNameMeasureName, tvQuantity and tvUnitPrice. Each inflate overload
 * inflates the layout and calls bind, and bind can also wrap a view inflated elsewhere. bind
 * resolves all six children before constructing, so a returned binding never holds a null view.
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

public final class ItemPurchaseSelectCommodityBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPropertyNameMeasureName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Reachable only from bind, once every child has been found.
   */
  private ItemPurchaseSelectCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelect, @NonNull TextView tvProductName,
      @NonNull TextView tvPropertyNameMeasureName, @NonNull TextView tvQuantity,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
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
  public static ItemPurchaseSelectCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseSelectCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToRoot true it would return the parent, and
    // bind would then search and cast the parent instead of the row root.
    View root = inflater.inflate(R.layout.item_purchase_select_commodity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent cannot be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseSelectCommodityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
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

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      return new ItemPurchaseSelectCommodityBinding((RelativeLayout) rootView, ivImage, ivSelect,
          tvProductName, tvPropertyNameMeasureName, tvQuantity, tvUnitPrice);
    }
    // id keeps the ID of the failed lookup. If ivImage and ivSelect are found but tvProductName is
    // not, the message names id/tvProductName and the last three IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
