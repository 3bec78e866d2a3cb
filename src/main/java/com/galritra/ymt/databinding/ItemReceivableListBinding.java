/*
 * Binds one item_receivable_list row whose root is a LinearLayout holding six text views: tvCode,
 * tvCreateTime, tvCustomerName, tvNext, tvStatus and tvTotalAmount. inflate inflates the layout
 * and passes the root to bind. bind finds each text view by ID and stops at the first one absent;
 * otherwise it returns a binding whose fields are all set.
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

public final class ItemReceivableListBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this one casts its root to LinearLayout, so getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalAmount;

  private ItemReceivableListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName, @NonNull TextView tvNext,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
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
  public static ItemReceivableListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that inflate returns this row's root; a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_receivable_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivableListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Breaking from this block skips the return and leaves id set to the lookup that found
    // nothing.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemReceivableListBinding((LinearLayout) rootView, tvCode, tvCreateTime,
          tvCustomerName, tvNext, tvStatus, tvTotalAmount);
    }
    // With tvCode and tvCreateTime present and tvCustomerName absent, id equals
    // R.id.tvCustomerName and the message ends in its resource name, id/tvCustomerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
