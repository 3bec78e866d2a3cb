/*
 * Gathers the nine child views of the item_yd_order_list layout into final typed fields behind a
 * LinearLayout root, so an order row can be filled through plain field access. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id in field order and
 * throws NullPointerException naming the first missing id; otherwise it builds the binding through
 * the private constructor. Instances share nothing: each binding refers only to the tree it was
 * built from.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemYdOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed RelativeLayout, while every other field is a TextView, so this id must
   * map to a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  private ItemYdOrderListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvClose, @NonNull TextView tvCode, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvOrderAmount, @NonNull TextView tvPay,
      @NonNull TextView tvStatus, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.rlClose = rlClose;
    this.tvClose = tvClose;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPay = tvPay;
    this.tvStatus = tvStatus;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYdOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and the layout params from its root element are
    // not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYdOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of parent, which is the
    // view bind needs. When attachToParent is true, the root is added in the next step.
    View root = inflater.inflate(R.layout.item_yd_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYdOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // On a missing view, the break lands after the return and id names the lookup that failed. If
    // rlClose and tvStore are both missing, rlClose is reported because it is checked first.
    missingId: {
      id = R.id.rlClose;
      RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = (TextView) rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = (TextView) rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      return new ItemYdOrderListBinding((LinearLayout) rootView, rlClose, tvClose, tvCode,
          tvCreateTime, tvCustomerName, tvOrderAmount, tvPay, tvStatus, tvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
