/*
 * Binds the nine required views of the activity_yd_order_search layout, whose root is a
 * LinearLayout. inflate builds the tree and delegates to bind, which looks up each child id in
 * turn and constructs the binding only when every one is found. Otherwise bind throws a
 * NullPointerException naming the first id that failed. The fields include the text input etKey
 * and the TextViews tvStartTime and tvEndTime.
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

public final class ActivityYdOrderSearchBinding implements ViewBinding {
  /**
   * Private top view, reached only through getRoot, typed as LinearLayout.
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
  public final TextView tvPayType;

  @NonNull
  public final TextView tvProceedsState;

  @NonNull
  public final TextView tvProceedsStateMsg;

  @NonNull
  public final TextView tvStartTime;

  private ActivityYdOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvEndTime, @NonNull TextView tvNext,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayType,
      @NonNull TextView tvProceedsState, @NonNull TextView tvProceedsStateMsg,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.head = head;
    this.tvEndTime = tvEndTime;
    this.tvNext = tvNext;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayType = tvPayType;
    this.tvProceedsState = tvProceedsState;
    this.tvProceedsStateMsg = tvProceedsStateMsg;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView. Passing parent without attaching only
   * shapes the root's layout params.
   */
  @NonNull
  public static ActivityYdOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. Attaching, if asked for, is
    // done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_yd_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves etKey, head, tvEndTime, tvNext, tvOrderStatus, tvPayType, tvProceedsState,
   * tvProceedsStateMsg and tvStartTime, in that order. The root must be a LinearLayout, or the
   * cast at construction throws.
   */
  @NonNull
  public static ActivityYdOrderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null result breaks here with id naming the failed lookup. Success returns from inside,
    // so only failure reaches the lines after the block.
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

      // Reached only after all nine lookups succeed.
      return new ActivityYdOrderSearchBinding((LinearLayout) rootView, etKey, head, tvEndTime,
          tvNext, tvOrderStatus, tvPayType, tvProceedsState, tvProceedsStateMsg, tvStartTime);
    }
    // Example: if both tvProceedsState and tvProceedsStateMsg are absent, the walk stops at
    // tvProceedsState and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
