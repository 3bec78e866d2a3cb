/*
 * Binds the item_back_order_list_select layout, a LinearLayout root holding three text views for a
 * code, a customer name and a total amount. inflate creates the view tree, optionally adds it to a
 * parent, and passes it to bind. bind finds the three views in order; only when all exist does it
 * call the private constructor, otherwise it throws with the missing view's resource name.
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

public final class ItemBackOrderListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvTotalAmount;

  private ItemBackOrderListSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvCustomerName, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCustomerName = tvCustomerName;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackOrderListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackOrderListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_back_order_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackOrderListSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id on the failing
    // view.
    missingId: {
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

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemBackOrderListSelectBinding((LinearLayout) rootView, tvCode, tvCustomerName,
          tvTotalAmount);
    }
    // For a root missing only tvTotalAmount, the first two lookups pass and the message names
    // tvTotalAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
