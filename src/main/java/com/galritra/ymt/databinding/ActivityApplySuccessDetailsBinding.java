/*
 * Binds the activity_apply_success_details layout, whose LinearLayout root must hold a
 * HeadWhiteView (head) and TextViews tvMsg and tvTime. Either inflate overload inflates the layout
 * without attaching it and passes the root to bind. bind finds the three views in that order and
 * builds the binding, or throws a NullPointerException for the first id that is absent.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityApplySuccessDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private ActivityApplySuccessDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.head = head;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplySuccessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams, and with attachToParent false the
    // view is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplySuccessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_success_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplySuccessDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the code after this block, so the error path is written once.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root lets getRoot return a LinearLayout; a layout whose root is another type
      // fails here with ClassCastException.
      return new ActivityApplySuccessDetailsBinding((LinearLayout) rootView, head, tvMsg, tvTime);
    }
    // id still names the failed lookup, so a missing tvTime yields a name ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
