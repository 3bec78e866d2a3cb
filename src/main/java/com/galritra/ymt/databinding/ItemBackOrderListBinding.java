/*
 * Binds the item_back_order_list layout, a LinearLayout root with six text views, and exposes each
 * as a public final field. Callers either inflate the layout, with optional attachment to a
 * parent, or bind an existing root. bind resolves the six views in declaration order before it
 * calls the private constructor, so no instance exists with a view missing. The first failed
 * lookup ends in a NullPointerException naming that id.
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

public final class ItemBackOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuditCompleteTime;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalAmount;

  private ItemBackOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAuditCompleteTime, @NonNull TextView tvCode,
      @NonNull TextView tvCustomerName, @NonNull TextView tvNext, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvAuditCompleteTime = tvAuditCompleteTime;
    this.tvCode = tvCode;
    this.tvCustomerName = tvCustomerName;
    this.tvNext = tvNext;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes the layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_back_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups run in sequence; any null result breaks straight to the error path, so later
    // views are not searched.
    missingId: {
      id = R.id.tvAuditCompleteTime;
      TextView tvAuditCompleteTime = rootView.findViewById(id);
      if (tvAuditCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // tvStatus is a TextView here; any status image would need its own lookup and field.
      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new ItemBackOrderListBinding((LinearLayout) rootView, tvAuditCompleteTime, tvCode,
          tvCustomerName, tvNext, tvStatus, tvTotalAmount);
    }
    // If tvCode and tvNext are both missing, the message names tvCode, since tvCode is looked up
    // earlier and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
