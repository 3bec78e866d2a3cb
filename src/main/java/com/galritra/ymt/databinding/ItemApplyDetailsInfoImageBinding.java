/*
 * Binds the item_apply_details_info_image layout, a RelativeLayout root holding a single
 * RoundImageView. inflate builds the view tree and bind finds the image inside it; the private
 * constructor is reached only from bind, so the image field is never null. A missing image ends in
 * a NullPointerException that names the id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.RoundImageView;

public final class ItemApplyDetailsInfoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView image;

  private ItemApplyDetailsInfoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyDetailsInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyDetailsInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_apply_details_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyDetailsInfoImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only when the image lookup succeeded; the root cast assumes the layout's root is a
      // RelativeLayout.
      return new ItemApplyDetailsInfoImageBinding((RelativeLayout) rootView, image);
    }
    // Only one lookup exists, so reaching this line always means the image id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
