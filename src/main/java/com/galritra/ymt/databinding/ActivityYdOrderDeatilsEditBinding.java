/*
 * Binds the 16 required views of the activity_yd_order_deatils_edit layout, rooted at a
 * RelativeLayout, so callers can use typed fields instead of repeated lookups. The layout resource
 * is turned into a tree by inflate, and bind resolves each child by id in declaration order before
 * calling the private constructor. A missing child aborts bind with a NullPointerException that
 * names it, so no partly filled instance can exist. This layout carries an EditText under
 * etDiscountAmount and the TextViews tvEdit and tvNumber.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerListView;

public final class ActivityYdOrderDeatilsEditBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDiscountAmount;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTwo;

  /**
   * Reachable only from bind, after every argument has passed its null check. Fields are assigned
   * once and never reassigned, since all are final.
   */
  private ActivityYdOrderDeatilsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDiscountAmount, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llAuditStatus, @NonNull LinearLayout llBottom,
      @NonNull NoScollerListView nslv, @NonNull TextView tvAuditStatus, @NonNull TextView tvCode,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDescription, @NonNull TextView tvEdit, @NonNull TextView tvNumber,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvShippingAddress,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.etDiscountAmount = etDiscountAmount;
    this.head = head;
    this.llAuditStatus = llAuditStatus;
    this.llBottom = llBottom;
    this.nslv = nslv;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvNumber = tvNumber;
    this.tvOrderAmount = tvOrderAmount;
    this.tvShippingAddress = tvShippingAddress;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. The caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityYdOrderDeatilsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent may not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityYdOrderDeatilsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent only supplies layout params here, and
    // adding the view is done explicitly below when requested.
    View root = inflater.inflate(R.layout.activity_yd_order_deatils_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks etDiscountAmount first and tvTwo last, 16 ids in all. The cast of rootView to
   * RelativeLayout happens only at construction, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public static ActivityYdOrderDeatilsEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup returned null, and id then holds that lookup's
    // id. Falling off the end cannot happen because the return sits inside.
    missingId: {
      id = R.id.etDiscountAmount;
      // The assignment casts the found view to EditText. A view under this id of an unrelated
      // class throws ClassCastException instead of taking the break.
      EditText etDiscountAmount = rootView.findViewById(id);
      if (etDiscountAmount == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llAuditStatus;
      LinearLayout llAuditStatus = rootView.findViewById(id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nslv;
      NoScollerListView nslv = rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus;
      TextView tvAuditStatus = rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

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

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextView tvShippingAddress = rootView.findViewById(id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // The one place an instance is made. It is reached only when none of the 16 lookups returned
      // null.
      return new ActivityYdOrderDeatilsEditBinding((RelativeLayout) rootView, etDiscountAmount,
          head, llAuditStatus, llBottom, nslv, tvAuditStatus, tvCode, tvCreateTime, tvCustomerName,
          tvDescription, tvEdit, tvNumber, tvOrderAmount, tvShippingAddress, tvTotalAmount, tvTwo);
    }
    // Example: with both tvEdit and tvNumber absent, the walk stops at tvEdit, so the message
    // names tvEdit alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
