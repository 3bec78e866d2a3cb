/*
 * Binds error_no_data_layout, whose only bound view is its LinearLayout root, exposed both through
 * getRoot and as errorDataLayout. inflate creates the view and bind wraps it without any child
 * lookup.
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

public final class ErrorNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorDataLayout;

  private ErrorNoDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorDataLayout) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoDataLayoutBinding bind(@NonNull View rootView) {
    // No lookup runs that would fail on null first, and a cast of null succeeds, so without this
    // check a null root would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // errorDataLayout is the root itself; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout errorDataLayout = (LinearLayout) rootView;

    return new ErrorNoDataLayoutBinding((LinearLayout) rootView, errorDataLayout);
  }
}
