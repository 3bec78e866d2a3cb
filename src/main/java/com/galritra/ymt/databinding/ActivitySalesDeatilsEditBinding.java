/*
 * Binds the activity_sales_deatils_edit layout to typed references. inflate builds the view tree
 * from that layout and hands the root to bind. bind looks up sixteen child views by ID in a fixed
 * order and passes them, with the root, to the private constructor. It stops at the first ID it
 * cannot find and throws a NullPointerException naming it, so an instance exists only when the
 * whole set resolved. Every public field is final and set once, and getRoot exposes the root as a
 * RelativeLayout.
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

/**
 * 修改销售单
 */
public final class ActivitySalesDeatilsEditBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the view it receives, so the layout's top
   * element must be a RelativeLayout or that cast throws ClassCastException.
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
   * Private so that bind is the only way to build an instance, which means every argument is a
   * view already confirmed non-null.
   */
  private ActivitySalesDeatilsEditBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySalesDeatilsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attach set to false lets the inflater build layout params from
   * parent, while attaching is left to the explicit addView below. When attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static ActivitySalesDeatilsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sales_deatils_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an ID is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Can be called directly on any already-inflated root. findViewById searches the whole subtree,
   * so each ID may sit at any depth under rootView.
   */
  @NonNull
  public static ActivitySalesDeatilsEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit. Each lookup stores its ID in id before
    // searching, so a break leaves id holding exactly the ID that was not found. Lookups run in
    // the order below, so if both tvCode and tvTwo are missing, the error names tvCode.
    missingId: {
      id = R.id.etDiscountAmount;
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

      // Reached only when all sixteen lookups succeeded. The cast to RelativeLayout is where a
      // root of another type would fail.
      return new ActivitySalesDeatilsEditBinding((RelativeLayout) rootView, etDiscountAmount, head,
          llAuditStatus, llBottom, nslv, tvAuditStatus, tvCode, tvCreateTime, tvCustomerName,
          tvDescription, tvEdit, tvNumber, tvOrderAmount, tvShippingAddress, tvTotalAmount, tvTwo);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. For
    // example, if tvCode is absent, the message ends with ":id/tvCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
