/*
 * Binds the item_logistics_order_list layout, a LinearLayout root carrying ten text views, and
 * exposes each as a final field. Both inflate overloads create the tree with attachToRoot false
 * and pass its root to bind. bind resolves the ten views by id in declaration order. The first id
 * that findViewById cannot resolve ends the search and is reported in a NullPointerException. Only
 * a tree holding all ten, under a LinearLayout root, yields a binding.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

/**
 * Holds view references only and keeps no other state.
 */
public final class ItemLogisticsOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReceiveGoodsName;

  @NonNull
  public final TextView tvReceiveGoodsRegion;

  @NonNull
  public final TextView tvSendGoodsName;

  @NonNull
  public final TextView tvSendGoodsRegion;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Called only from bind, once every argument is known to be non-null.
   */
  private ItemLogisticsOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvClose, @NonNull TextView tvCode,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvPay,
      @NonNull TextView tvReceiveGoodsName, @NonNull TextView tvReceiveGoodsRegion,
      @NonNull TextView tvSendGoodsName, @NonNull TextView tvSendGoodsRegion,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvAuditStatus = tvAuditStatus;
    this.tvClose = tvClose;
    this.tvCode = tvCode;
    this.tvGoodsNum = tvGoodsNum;
    this.tvPay = tvPay;
    this.tvReceiveGoodsName = tvReceiveGoodsName;
    this.tvReceiveGoodsRegion = tvReceiveGoodsRegion;
    this.tvSendGoodsName = tvSendGoodsName;
    this.tvSendGoodsRegion = tvSendGoodsRegion;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are not turned into layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own LinearLayout, which the cast in bind needs; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_logistics_order_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvAuditStatus;
      // Lookups run in this fixed order; when several ids are missing, only the first is reported.
      TextView tvAuditStatus = rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvReceiveGoodsName;
      TextView tvReceiveGoodsName = rootView.findViewById(id);
      if (tvReceiveGoodsName == null) {
        break missingId;
      }

      id = R.id.tvReceiveGoodsRegion;
      TextView tvReceiveGoodsRegion = rootView.findViewById(id);
      if (tvReceiveGoodsRegion == null) {
        break missingId;
      }

      id = R.id.tvSendGoodsName;
      TextView tvSendGoodsName = rootView.findViewById(id);
      if (tvSendGoodsName == null) {
        break missingId;
      }

      id = R.id.tvSendGoodsRegion;
      TextView tvSendGoodsRegion = rootView.findViewById(id);
      if (tvSendGoodsRegion == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      // Tenth and last lookup; after it, every local is non-null.
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all ten children
      // were found.
      return new ItemLogisticsOrderListBinding((LinearLayout) rootView, tvAuditStatus, tvClose,
          tvCode, tvGoodsNum, tvPay, tvReceiveGoodsName, tvReceiveGoodsRegion, tvSendGoodsName,
          tvSendGoodsRegion, tvTotalAmount);
    }
    // For example, if only tvPay is absent, the first four lookups pass, id is left at R.id.tvPay,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
