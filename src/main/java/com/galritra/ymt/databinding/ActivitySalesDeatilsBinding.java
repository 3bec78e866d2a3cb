/*
 * Gives field access to the nineteen views of the activity_sales_deatils layout under its
 * RelativeLayout root: a header, two LinearLayouts, a NoScollerListView and fifteen text views.
 * inflate builds the hierarchy and passes the root to bind, and bind can also be used on its own
 * with a root inflated elsewhere. bind tries every id in a fixed order and stops at the first one
 * not found. It builds the instance only when all nineteen succeed, so the public fields are never
 * null.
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
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerListView;

public final class ActivitySalesDeatilsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvProceedsState;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWarehouseOutState;

  /**
   * Fifteen of the twenty parameters are TextView, so type checking cannot catch two of them
   * passed in swapped order. The call in bind has to follow this list exactly.
   */
  private ActivitySalesDeatilsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llAuditStatus,
      @NonNull LinearLayout llBottom, @NonNull NoScollerListView nslv,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvCode, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvOne, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvPayType, @NonNull TextView tvProceedsState,
      @NonNull TextView tvShippingAddress, @NonNull TextView tvThree,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTwo,
      @NonNull TextView tvWarehouseOutState) {
    this.rootView = rootView;
    this.head = head;
    this.llAuditStatus = llAuditStatus;
    this.llBottom = llBottom;
    this.nslv = nslv;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvDescription = tvDescription;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvOne = tvOne;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayType = tvPayType;
    this.tvProceedsState = tvProceedsState;
    this.tvShippingAddress = tvShippingAddress;
    this.tvThree = tvThree;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTwo = tvTwo;
    this.tvWarehouseOutState = tvWarehouseOutState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout parameters generated
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout parameters even though attach is false. The add
    // below is separate so that bind always receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_sales_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesDeatilsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // One labeled block serves every check: each failed lookup breaks to the same reporting code
    // after the block.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so these ids only need to sit
      // somewhere below the root, not be direct children.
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
      // findViewById is generic, so a view with this id of another type throws ClassCastException
      // at this assignment rather than yielding null.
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

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      // tvPayType is the thirteenth of nineteen lookups. If it and tvTwo are both absent, the
      // break here skips the last six steps, so only tvPayType is named in the exception.
      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvProceedsState;
      TextView tvProceedsState = rootView.findViewById(id);
      if (tvProceedsState == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextView tvShippingAddress = rootView.findViewById(id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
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

      // This is the last lookup. Passing it means all nineteen views exist, so the return below is
      // reached only with no null argument.
      id = R.id.tvWarehouseOutState;
      TextView tvWarehouseOutState = rootView.findViewById(id);
      if (tvWarehouseOutState == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of any other type.
      return new ActivitySalesDeatilsBinding((RelativeLayout) rootView, head, llAuditStatus,
          llBottom, nslv, tvAuditStatus, tvCode, tvCreateTime, tvCustomerName, tvDescription,
          tvDiscountAmount, tvOne, tvOrderAmount, tvPayType, tvProceedsState, tvShippingAddress,
          tvThree, tvTotalAmount, tvTwo, tvWarehouseOutState);
    }
    // Runs only after a break. getResourceName converts the saved numeric id into a readable
    // resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
