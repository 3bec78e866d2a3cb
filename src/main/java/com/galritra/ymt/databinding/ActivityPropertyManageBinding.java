/*
 * Binds the property management layout under a RelativeLayout root. It holds an included no-data
 * layout wrapped in its own binding, an ExpandableListView, a header view, a bottom RelativeLayout
 * and a text view. bind checks each id in order. For the included layout, it first finds the
 * include's root view and then hands it to ErrorNoDataLayoutBinding.bind, so its inner views are
 * reached through errorDataLayout.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityPropertyManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, built from the root view of the include.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvNext;

  private ActivityPropertyManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout,
      @NonNull ExpandableListView expandList, @NonNull HeadWhiteView head,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.expandList = expandList;
    this.head = head;
    this.rlBottom = rlBottom;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_property_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.error_data_layout;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind call.
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. It is therefore called even when,
      // say, expandList turns out to be missing and this binding is never built.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.expandList;
      ExpandableListView expandList = rootView.findViewById(id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached once the include and the four other views have been found.
      return new ActivityPropertyManageBinding((RelativeLayout) rootView, binding_errorDataLayout,
          expandList, head, rlBottom, tvNext);
    }
    // Converts the last id tried into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
