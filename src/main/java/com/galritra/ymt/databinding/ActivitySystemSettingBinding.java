/*
 * Holds typed references to the views of the activity_system_setting layout: a HeadWhiteView and
 * ten android.widget.Switch views under a root LinearLayout. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each of the eleven IDs in a fixed order and stops
 * with a NullPointerException that names the first one it cannot find. Each Switch is exposed as a
 * public final field, so callers read or change its checked state directly. The private
 * constructor is the only place the fields are set, and it runs only after every lookup has
 * succeeded.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  /**
   * Each Switch field is assigned from findViewById in bind, so the view under its ID must be an
   * android.widget.Switch or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final Switch swPaymentAuditStatus;

  @NonNull
  public final Switch swProceedsAuditStatus;

  @NonNull
  public final Switch swPurchaseAuditStatus;

  /**
   * The field name matches R.id.swPurchaseReturnAudiStatus exactly as written, so renaming the ID
   * in the layout requires changing the lookup in bind as well.
   */
  @NonNull
  public final Switch swPurchaseReturnAudiStatus;

  @NonNull
  public final Switch swSalesAuditStatus;

  @NonNull
  public final Switch swSalesReturnAuditStatus;

  @NonNull
  public final Switch swWarehouseOutAuditStatus;

  @NonNull
  public final Switch swWarehouseOutReturnAuditStatus;

  @NonNull
  public final Switch swWarehousingAuditStatus;

  @NonNull
  public final Switch swWarehousingReturnAuditStatus;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull Switch swPaymentAuditStatus, @NonNull Switch swProceedsAuditStatus,
      @NonNull Switch swPurchaseAuditStatus, @NonNull Switch swPurchaseReturnAudiStatus,
      @NonNull Switch swSalesAuditStatus, @NonNull Switch swSalesReturnAuditStatus,
      @NonNull Switch swWarehouseOutAuditStatus, @NonNull Switch swWarehouseOutReturnAuditStatus,
      @NonNull Switch swWarehousingAuditStatus, @NonNull Switch swWarehousingReturnAuditStatus) {
    this.rootView = rootView;
    this.head = head;
    this.swPaymentAuditStatus = swPaymentAuditStatus;
    this.swProceedsAuditStatus = swProceedsAuditStatus;
    this.swPurchaseAuditStatus = swPurchaseAuditStatus;
    this.swPurchaseReturnAudiStatus = swPurchaseReturnAudiStatus;
    this.swSalesAuditStatus = swSalesAuditStatus;
    this.swSalesReturnAuditStatus = swSalesReturnAuditStatus;
    this.swWarehouseOutAuditStatus = swWarehouseOutAuditStatus;
    this.swWarehouseOutReturnAuditStatus = swWarehouseOutReturnAuditStatus;
    this.swWarehousingAuditStatus = swWarehousingAuditStatus;
    this.swWarehousingReturnAuditStatus = swWarehousingReturnAuditStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's root and not the parent. The
    // parent, when given, still provides layout params, and the root is added to it below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A failed check breaks out of this labeled block with
    // id still naming that view, skips the return and reaches the exception code. The lookup order
    // decides which ID is reported when several are absent.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.swPaymentAuditStatus;
      Switch swPaymentAuditStatus = rootView.findViewById(id);
      if (swPaymentAuditStatus == null) {
        break missingId;
      }

      id = R.id.swProceedsAuditStatus;
      Switch swProceedsAuditStatus = rootView.findViewById(id);
      if (swProceedsAuditStatus == null) {
        break missingId;
      }

      id = R.id.swPurchaseAuditStatus;
      Switch swPurchaseAuditStatus = rootView.findViewById(id);
      if (swPurchaseAuditStatus == null) {
        break missingId;
      }

      id = R.id.swPurchaseReturnAudiStatus;
      Switch swPurchaseReturnAudiStatus = rootView.findViewById(id);
      if (swPurchaseReturnAudiStatus == null) {
        break missingId;
      }

      id = R.id.swSalesAuditStatus;
      Switch swSalesAuditStatus = rootView.findViewById(id);
      if (swSalesAuditStatus == null) {
        break missingId;
      }

      id = R.id.swSalesReturnAuditStatus;
      Switch swSalesReturnAuditStatus = rootView.findViewById(id);
      if (swSalesReturnAuditStatus == null) {
        break missingId;
      }

      id = R.id.swWarehouseOutAuditStatus;
      Switch swWarehouseOutAuditStatus = rootView.findViewById(id);
      if (swWarehouseOutAuditStatus == null) {
        break missingId;
      }

      id = R.id.swWarehouseOutReturnAuditStatus;
      Switch swWarehouseOutReturnAuditStatus = rootView.findViewById(id);
      if (swWarehouseOutReturnAuditStatus == null) {
        break missingId;
      }

      id = R.id.swWarehousingAuditStatus;
      Switch swWarehousingAuditStatus = rootView.findViewById(id);
      if (swWarehousingAuditStatus == null) {
        break missingId;
      }

      // This is the last of the ten switches; once it is found, every constructor argument is
      // known to be non-null.
      id = R.id.swWarehousingReturnAuditStatus;
      Switch swWarehousingReturnAuditStatus = rootView.findViewById(id);
      if (swWarehousingReturnAuditStatus == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, which is the type getRoot returns.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, head, swPaymentAuditStatus,
          swProceedsAuditStatus, swPurchaseAuditStatus, swPurchaseReturnAudiStatus,
          swSalesAuditStatus, swSalesReturnAuditStatus, swWarehouseOutAuditStatus,
          swWarehouseOutReturnAuditStatus, swWarehousingAuditStatus,
          swWarehousingReturnAuditStatus);
    }
    // getResourceName gives the package:type/name form of the ID. For example, a missing
    // swSalesAuditStatus produces a message ending in :id/swSalesAuditStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
