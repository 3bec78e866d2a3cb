/*
 * Binds the activity_sales_search layout to typed references: a root LinearLayout, the EditText
 * etKey, a HeadWhiteView and eight TextViews. inflate creates the tree and passes it to bind. bind
 * resolves the ten child IDs in a fixed order, stops at the first missing one and throws a
 * NullPointerException naming it. Only a fully resolved set reaches the private constructor, so
 * every public field of a returned instance is non-null and final.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

/**
 * 订单搜索界面
 */
public final class ActivitySalesSearchBinding implements ViewBinding {
  /**
   * Private; getRoot hands out this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProceedsState;

  @NonNull
  public final TextView tvProceedsStateMsg;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWarehouseOutState;

  @NonNull
  public final TextView tvWarehouseOutStateMsg;

  /**
   * Arguments arrive in the same order bind looks them up, each already checked against null.
   */
  private ActivitySalesSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvEndTime, @NonNull TextView tvNext,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvProceedsState,
      @NonNull TextView tvProceedsStateMsg, @NonNull TextView tvStartTime,
      @NonNull TextView tvWarehouseOutState, @NonNull TextView tvWarehouseOutStateMsg) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.head = head;
    this.tvEndTime = tvEndTime;
    this.tvNext = tvNext;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProceedsState = tvProceedsState;
    this.tvProceedsStateMsg = tvProceedsStateMsg;
    this.tvStartTime = tvStartTime;
    this.tvWarehouseOutState = tvWarehouseOutState;
    this.tvWarehouseOutStateMsg = tvWarehouseOutStateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivitySalesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only informs layout params. The
    // addView below attaches the root when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sales_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives one exit for every missing view. id always holds the ID last searched, which
    // on a break is the one not found.
    missingId: {
      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvProceedsState;
      TextView tvProceedsState = rootView.findViewById(id);
      if (tvProceedsState == null) {
        break missingId;
      }

      id = R.id.tvProceedsStateMsg;
      TextView tvProceedsStateMsg = rootView.findViewById(id);
      if (tvProceedsStateMsg == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvWarehouseOutState;
      TextView tvWarehouseOutState = rootView.findViewById(id);
      if (tvWarehouseOutState == null) {
        break missingId;
      }

      id = R.id.tvWarehouseOutStateMsg;
      TextView tvWarehouseOutStateMsg = rootView.findViewById(id);
      if (tvWarehouseOutStateMsg == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element is of
      // another type.
      return new ActivitySalesSearchBinding((LinearLayout) rootView, etKey, head, tvEndTime, tvNext,
          tvOrderStatus, tvProceedsState, tvProceedsStateMsg, tvStartTime, tvWarehouseOutState,
          tvWarehouseOutStateMsg);
    }
    // Converts id to a name such as package:id/tvStartTime. If tvStartTime and tvWarehouseOutState
    // are both absent, the lookup order stops at tvStartTime, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
