/*
 * Holds typed references to the views of the activity_back_order_details_edit layout, whose root
 * is a RelativeLayout. The two inflate methods build the view tree and hand it to bind. A caller
 * that already has the tree can call bind directly. bind looks up eleven views by id in a fixed
 * order and passes them to the private constructor, so every public field is set once and is never
 * null afterwards. getRoot returns the top view, which is what a caller hands to setContentView or
 * to a container.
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

public final class ActivityBackOrderDetailsEditBinding implements ViewBinding {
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
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances only come from bind, which has already checked each argument for
   * null before calling here.
   */
  private ActivityBackOrderDetailsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llAuditStatus,
      @NonNull LinearLayout llBottom, @NonNull NoScollerListView nslv,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvDescription, @NonNull TextView tvMsg,
      @NonNull TextView tvNumber, @NonNull TextView tvOrderAmount, @NonNull TextView tvTwo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.head = head;
    this.llAuditStatus = llAuditStatus;
    this.llBottom = llBottom;
    this.nslv = nslv;
    this.tvAuditStatus = tvAuditStatus;
    this.tvDescription = tvDescription;
    this.tvMsg = tvMsg;
    this.tvNumber = tvNumber;
    this.tvOrderAmount = tvOrderAmount;
    this.tvTwo = tvTwo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackOrderDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackOrderDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use it to build the root's
    // layout parameters. Adding to the parent is done separately below. A null parent is accepted
    // at this step.
    View root = inflater.inflate(R.layout.activity_back_order_details_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackOrderDetailsEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // which skips the return. If several views are missing, only the first in this order is
    // reported; for example, with both tvMsg and tvType absent, the message names tvMsg.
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

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBackOrderDetailsEditBinding((RelativeLayout) rootView, head, llAuditStatus,
          llBottom, nslv, tvAuditStatus, tvDescription, tvMsg, tvNumber, tvOrderAmount, tvTwo,
          tvType);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view, such as the entry for tvNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
