/*
 * Binds the item_grid_image layout, whose root must be a LinearLayout, to its two image views. The
 * inflate overloads build the view tree and hand it to bind. bind looks up iv and then ivChacha by
 * id, and throws naming the first one that is absent.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemGridImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivChacha;

  private ItemGridImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivChacha) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivChacha = ivChacha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view; when parent is
    // non-null, it still supplies the layout params.
    View root = inflater.inflate(R.layout.item_grid_image, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null. Because attaching happens before
      // bind, a bind failure leaves root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivChacha;
      ImageView ivChacha = rootView.findViewById(id);
      if (ivChacha == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, even
      // when both children were found.
      return new ItemGridImageBinding((LinearLayout) rootView, iv, ivChacha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
