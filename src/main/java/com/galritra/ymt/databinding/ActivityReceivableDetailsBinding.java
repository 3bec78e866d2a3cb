/*
 * Gives typed access to the header and four text views of the activity_receivable_details layout,
 * whose root is a RelativeLayout. inflate builds the layout and hands its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind only constructs the object once all five
 * lookups succeed, so no public field is ever null.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityReceivableDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReturnMsg;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that bind is the only way in, which means each view was checked before being
   * stored.
   */
  private ActivityReceivableDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull TextView tvDescription, @NonNull TextView tvMsg,
      @NonNull TextView tvReturnMsg, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.head = head;
    this.tvDescription = tvDescription;
    this.tvMsg = tvMsg;
    this.tvReturnMsg = tvReturnMsg;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivableDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivableDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attaching is requested. A non-null parent still supplies
    // layout parameters, and because the add is done by hand below, bind gets this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_receivable_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivableDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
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

      id = R.id.tvReturnMsg;
      TextView tvReturnMsg = rootView.findViewById(id);
      if (tvReturnMsg == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityReceivableDetailsBinding((RelativeLayout) rootView, head, tvDescription,
          tvMsg, tvReturnMsg, tvType);
    }
    // Reached only by a break, with id still set to the failed lookup. If tvMsg were absent, the
    // message would end with a name of the form package:id/tvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
