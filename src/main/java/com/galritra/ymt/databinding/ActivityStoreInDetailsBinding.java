/*
 * Binds the activity_store_in_details layout, rooted in a RelativeLayout, to sixteen typed
 * children: head, one ImageView, two LinearLayout containers, nslv and eleven TextViews. inflate
 * builds the tree from the layout and hands its root to bind, which finds the children one by one
 * in declaration order. Only when all sixteen are present does bind call the private constructor,
 * so no field of a returned instance is null; otherwise it throws with the first missing id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerListView;

public final class ActivityStoreInDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final ImageView ivAuditStatus;

  /**
   * Typed TextView, unlike ivAuditStatus above; bind's lookup for this id throws
   * ClassCastException if the view is of another class.
   */
  @NonNull
  public final TextView ivAuditStatusMsg;

  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed NoScollerListView, so the view under this id must be of that class or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvPurchaseCode;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Private; reached only from bind, which supplies the seventeen arguments in field order.
   */
  private ActivityStoreInDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull ImageView ivAuditStatus,
      @NonNull TextView ivAuditStatusMsg, @NonNull LinearLayout llAuditStatus,
      @NonNull LinearLayout llBottom, @NonNull NoScollerListView nslv, @NonNull TextView tvCode,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDescription, @NonNull TextView tvOne, @NonNull TextView tvProductCount,
      @NonNull TextView tvPurchaseCode, @NonNull TextView tvTotalAmount, @NonNull TextView tvTwo,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.head = head;
    this.ivAuditStatus = ivAuditStatus;
    this.ivAuditStatusMsg = ivAuditStatusMsg;
    this.llAuditStatus = llAuditStatus;
    this.llBottom = llBottom;
    this.nslv = nslv;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvDescription = tvDescription;
    this.tvOne = tvOne;
    this.tvProductCount = tvProductCount;
    this.tvPurchaseCode = tvPurchaseCode;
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
   * Inflates with no parent and no attach, so the root has no layout parameters from a container.
   */
  @NonNull
  public static ActivityStoreInDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view is the layout root and the
   * parent lends only layout parameters. addView afterward needs parent non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityStoreInDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_in_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id in it. If tvOne were
    // the only missing view, the ten lookups from head through tvDescription succeed, id becomes
    // tvOne, and the five views after it are never searched.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivAuditStatus;
      ImageView ivAuditStatus = rootView.findViewById(id);
      if (ivAuditStatus == null) {
        break missingId;
      }

      id = R.id.ivAuditStatusMsg;
      TextView ivAuditStatusMsg = rootView.findViewById(id);
      if (ivAuditStatusMsg == null) {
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

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCode;
      TextView tvPurchaseCode = rootView.findViewById(id);
      if (tvPurchaseCode == null) {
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

      id = R.id.tvWarehouseName;
      TextView tvWarehouseName = rootView.findViewById(id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // The RelativeLayout cast matches getRoot's return type and throws ClassCastException for
      // any other root class.
      return new ActivityStoreInDetailsBinding((RelativeLayout) rootView, head, ivAuditStatus,
          ivAuditStatusMsg, llAuditStatus, llBottom, nslv, tvCode, tvCreateTime, tvCustomerName,
          tvDescription, tvOne, tvProductCount, tvPurchaseCode, tvTotalAmount, tvTwo, tvWarehouseName);
    }
    // Runs only after a break; the message carries the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
