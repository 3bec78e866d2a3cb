/*
 * Wraps the c_item_banner layout, whose root is itself a PhotoView. bind therefore needs no child
 * lookup, and getRoot and iv both return that same PhotoView. inflate creates the view and passes
 * it to bind.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.galritra.ymt.R;

public final class CItemBannerBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView iv;

  private CItemBannerBinding(@NonNull PhotoView rootView, @NonNull PhotoView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static CItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CItemBannerBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would reach the constructor and
    // leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given to bind is not a PhotoView.
    PhotoView iv = (PhotoView) rootView;

    return new CItemBannerBinding((PhotoView) rootView, iv);
  }
}
