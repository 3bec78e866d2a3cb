/*
 * Binds the activity_apply_post_success layout, resolving a HeadWhiteView (head) and two TextViews
 * (tvClose, tvNext) under a LinearLayout root. inflate creates the view tree and passes it to
 * bind, which checks the ids in that order and stops at the first missing one. The binding only
 * holds references, so any click handling on tvClose or tvNext is attached by the caller.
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

public final class ActivityApplyPostSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNext;

  private ActivityApplyPostSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head, @NonNull TextView tvClose, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.head = head;
    this.tvClose = tvClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyPostSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyPostSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the layout's own LinearLayout. When
    // attachToParent is true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_apply_post_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyPostSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityApplyPostSuccessBinding((LinearLayout) rootView, head, tvClose, tvNext);
    }
    // The id left by the failed lookup becomes its resource name for the message, ending in
    // id/tvNext when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
