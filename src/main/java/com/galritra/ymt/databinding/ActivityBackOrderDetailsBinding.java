/*
 * Binds the activity_back_order_details layout, whose root is a RelativeLayout, to a header, two
 * LinearLayout sections, a NoScollerListView and twelve TextViews. inflate builds the view tree
 * unattached and passes it to bind. bind looks up all sixteen children in field order and either
 * builds the binding or throws a NullPointerException naming the first missing id. The binding
 * sets no text, visibility or adapter; callers fill the views themselves.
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

public final class ActivityBackOrderDetailsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type and bind casts the passed view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Held without an adapter; rows are supplied by whoever uses the binding.
   */
  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvProceedsState;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarehousingState;

  @NonNull
  public final TextView tvWarehousingStateMsg;

  private ActivityBackOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llAuditStatus,
      @NonNull LinearLayout llBottom, @NonNull NoScollerListView nslv,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvDescription, @NonNull TextView tvMsg,
      @NonNull TextView tvNumber, @NonNull TextView tvOne, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvProceedsState, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull TextView tvType, @NonNull TextView tvWarehousingState,
      @NonNull TextView tvWarehousingStateMsg) {
    this.rootView = rootView;
    this.head = head;
    this.llAuditStatus = llAuditStatus;
    this.llBottom = llBottom;
    this.nslv = nslv;
    this.tvAuditStatus = tvAuditStatus;
    this.tvDescription = tvDescription;
    this.tvMsg = tvMsg;
    this.tvNumber = tvNumber;
    this.tvOne = tvOne;
    this.tvOrderAmount = tvOrderAmount;
    this.tvProceedsState = tvProceedsState;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvType = tvType;
    this.tvWarehousingState = tvWarehousingState;
    this.tvWarehousingStateMsg = tvWarehousingStateMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so layout_* attributes on the root get no
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. When
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.activity_back_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block. The only
    // way past it without an error is the return at its end.
    missingId: {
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

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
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

      id = R.id.tvProceedsState;
      TextView tvProceedsState = rootView.findViewById(id);
      if (tvProceedsState == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWarehousingState;
      TextView tvWarehousingState = rootView.findViewById(id);
      if (tvWarehousingState == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call below means all sixteen ids
      // resolved. If tvOne and tvType were both missing, only tvOne would be reported, since it is
      // searched first.
      id = R.id.tvWarehousingStateMsg;
      TextView tvWarehousingStateMsg = rootView.findViewById(id);
      if (tvWarehousingStateMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBackOrderDetailsBinding((RelativeLayout) rootView, head, llAuditStatus,
          llBottom, nslv, tvAuditStatus, tvDescription, tvMsg, tvNumber, tvOne, tvOrderAmount,
          tvProceedsState, tvThree, tvTwo, tvType, tvWarehousingState, tvWarehousingStateMsg);
    }
    // getResourceName turns the failed id into its full package:type/entry name, for example one
    // ending in id/tvOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
