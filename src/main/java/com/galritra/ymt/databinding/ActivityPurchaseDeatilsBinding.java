/*
 * Inflates or attaches the purchase details layout and resolves eighteen views into final fields:
 * the header, two linear containers, a NoScollerListView and fourteen text views. The inflate
 * overloads produce a view tree and pass it to bind, which checks each ID in turn and calls the
 * private constructor only when none is missing. The object does no work of its own after
 * construction; callers read the public fields and getRoot to fill and show the screen. A missing
 * ID surfaces as a NullPointerException naming the resource, not as a null field later.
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

public final class ActivityPurchaseDeatilsBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the incoming view to RelativeLayout, so a layout
   * whose top element is another class fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null once the constructor finishes, so users need no null
   * checks.
   */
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
  public final TextView tvPayState;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityPurchaseDeatilsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llAuditStatus,
      @NonNull LinearLayout llBottom, @NonNull NoScollerListView nslv,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvCode, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvOne, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvPayState, @NonNull TextView tvThree, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTwo, @NonNull TextView tvWarehouseName) {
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
    this.tvPayState = tvPayState;
    this.tvThree = tvThree;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTwo = tvTwo;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload with no parent and no attaching. The caller must add getRoot to a
   * hierarchy or set it as content.
   */
  @NonNull
  public static ActivityPurchaseDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView dereferences
   * it.
   */
  @NonNull
  public static ActivityPurchaseDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the view is not added twice. The explicit
    // addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.activity_purchase_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of an inflated activity_purchase_deatils layout or an equivalent
   * tree, since every lookup searches only within it.
   */
  @NonNull
  public static ActivityPurchaseDeatilsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it holds the ID that just returned null.
    int id;
    // Any break inside this block jumps past the constructor call to the throw that follows the
    // block.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = (HeadWhiteView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llAuditStatus;
      LinearLayout llAuditStatus = (LinearLayout) rootView.findViewById(id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nslv;
      // Example: if head, llAuditStatus and llBottom are found but nslv is not, id is R.id.nslv
      // when the break runs and the three views found so far are dropped.
      NoScollerListView nslv = (NoScollerListView) rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus;
      TextView tvAuditStatus = (TextView) rootView.findViewById(id);
      if (tvAuditStatus == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = (TextView) rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = (TextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = (TextView) rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = (TextView) rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = (TextView) rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = (TextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvWarehouseName;
      TextView tvWarehouseName = (TextView) rootView.findViewById(id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Arguments follow the same order as the constructor's parameters. They share types, so a
      // reordering here would compile and wire the wrong TextView into a field.
      return new ActivityPurchaseDeatilsBinding((RelativeLayout) rootView, head, llAuditStatus,
          llBottom, nslv, tvAuditStatus, tvCode, tvCreateTime, tvCustomerName, tvDescription,
          tvDiscountAmount, tvOne, tvOrderAmount, tvPayState, tvThree, tvTotalAmount, tvTwo,
          tvWarehouseName);
    }
    // getResourceName resolves the failing id against the root's resources, giving a name of the
    // form package:id/tvWarehouseName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
