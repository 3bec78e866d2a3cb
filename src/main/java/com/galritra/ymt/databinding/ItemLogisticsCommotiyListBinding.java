/*
 * Binds the item_logistics_commotiy_list layout, a LinearLayout root with two image views and four
 * text views, and exposes each as a final field. Both inflate overloads end in bind. bind looks
 * the six children up by id in declaration order, stops at the first one not found and throws with
 * its resource name. A binding is returned only when every lookup succeeds and the root casts to
 * LinearLayout.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemLogisticsCommotiyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Parameter order matches the order in which bind resolves the views, which keeps the
   * constructor call in bind easy to check.
   */
  private ItemLogisticsCommotiyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvUnit, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsCommotiyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsCommotiyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, which the cast in bind requires; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_logistics_commotiy_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Adding happens before bind, so a bind
      // failure leaves root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsCommotiyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivDelete;
      // findViewById searches rootView and all its descendants; null means no view in that tree
      // carries the id.
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all six children
      // were found.
      return new ItemLogisticsCommotiyListBinding((LinearLayout) rootView, ivDelete, ivEdit, tvName,
          tvNum, tvUnit, tvUnitPrice);
    }
    // id still holds the failed lookup; for example, a layout lacking only tvUnit gets past the
    // first four and reports tvUnit's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
