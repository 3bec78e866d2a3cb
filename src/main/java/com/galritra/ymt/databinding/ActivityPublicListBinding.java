/*
 * Wraps the public list layout in final fields: a LinearLayout holding an included no-data layout,
 * a header view and an XListView. Both inflate paths end in bind. bind finds the include and binds
 * it through ErrorNoDataLayoutBinding, then checks head and xlv, throwing a NullPointerException
 * named after the first absent id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.xList.XListView;

public final class ActivityPublicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the include, not a view.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final XListView xlv;

  private ActivityPublicListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull HeadWhiteView head,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.head = head;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_public_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.error_data_layout;
      // If the include is absent, the break comes before the nested bind, and the error names
      // error_data_layout.
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree with another root type fails here.
      return new ActivityPublicListBinding((LinearLayout) rootView, binding_errorDataLayout, head,
          xlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
