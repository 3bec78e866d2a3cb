/*
 * Binds the activity_yd_order_search_details layout, rooted at a LinearLayout, whose
 * errorDataLayout child is wrapped in its own ErrorNoDataLayoutBinding rather than held as a plain
 * view. inflate builds the tree and hands it to bind, which resolves four ids in order and builds
 * the instance only if all are present. Otherwise bind throws with the missing id's name.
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
import com.galritra.ymt.view.xList.XListView;

public final class ActivityYdOrderSearchDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the subtree found under R.id.errorDataLayout, made by
   * ErrorNoDataLayoutBinding.bind during this class's bind.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final XListView xlv;

  private ActivityYdOrderSearchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull HeadWhiteView head,
      @NonNull TextView tvCount, @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.head = head;
    this.tvCount = tvCount;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdOrderSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityYdOrderSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yd_order_search_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdOrderSearchDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorDataLayout;
      // Looked up as a plain View, because its children are resolved by the nested binding rather
      // than here.
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method as it is, without passing
      // through the missing-id path below.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // Reached only when the nested binding, head, tvCount and xlv are all in place.
      return new ActivityYdOrderSearchDetailsBinding((LinearLayout) rootView,
          binding_errorDataLayout, head, tvCount, xlv);
    }
    // Only the first missing id in lookup order is named. For example, if errorDataLayout is
    // absent, the remaining lookups are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
