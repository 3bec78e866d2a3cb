/*
 * Binds the dialog_loading layout, whose root LinearLayout is itself exposed as loadingLayout, so
 * getRoot and loadingLayout return the same object. bind searches only for the loading_img
 * ImageView and throws, naming that ID, if it is absent. inflate creates the tree and passes it to
 * bind.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final LinearLayout loadingLayout;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingImg,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its ID is reported.
    int id;
    missingId: {
      // loading_img is the only lookup, so it is the only ID the exception below can ever name.
      id = R.id.loading_img;
      ImageView loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      // No search here: the root serves as loadingLayout, and a root of any other class throws
      // ClassCastException.
      LinearLayout loadingLayout = (LinearLayout) rootView;

      return new DialogLoadingBinding((LinearLayout) rootView, loadingImg, loadingLayout);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/loading_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
