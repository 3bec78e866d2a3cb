/*
 * Binds the view tree of R.layout.head_view_white, rooted at a RelativeLayout, to two ImageViews,
 * a RelativeLayout and two TextViews. It uses the same R.id constants and lookup order as
 * HeadViewBinding; only the inflated layout differs. The inflate overloads pass the new root to
 * bind. bind collects the five views before calling the private constructor, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class HeadViewWhiteBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout to match the cast in bind; getRoot returns this same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headBack;

  @NonNull
  public final ImageView headRightImg;

  /**
   * Found by ID. It matches rootView only if the root itself carries R.id.head_right_layout,
   * because findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout headRightLayout;

  @NonNull
  public final TextView headRightTxt;

  @NonNull
  public final TextView headTitle;

  private HeadViewWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headBack,
      @NonNull ImageView headRightImg, @NonNull RelativeLayout headRightLayout,
      @NonNull TextView headRightTxt, @NonNull TextView headTitle) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headRightImg = headRightImg;
    this.headRightLayout = headRightLayout;
    this.headRightTxt = headRightTxt;
    this.headTitle = headTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-built layout params, so its layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot false keeps the returned view as
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.head_view_white, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewWhiteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // The fixed order decides which ID the error names when more than one is absent: the first
      // one in this sequence.
      id = R.id.head_back;
      ImageView headBack = (ImageView) rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_right_img;
      ImageView headRightImg = (ImageView) rootView.findViewById(id);
      if (headRightImg == null) {
        break missingId;
      }

      id = R.id.head_right_layout;
      RelativeLayout headRightLayout = (RelativeLayout) rootView.findViewById(id);
      if (headRightLayout == null) {
        break missingId;
      }

      id = R.id.head_right_txt;
      TextView headRightTxt = (TextView) rootView.findViewById(id);
      if (headRightTxt == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = (TextView) rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      // Reached once all five lookups return views; the layout root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new HeadViewWhiteBinding((RelativeLayout) rootView, headBack, headRightImg,
          headRightLayout, headRightTxt, headTitle);
    }
    // Example: if head_right_txt is absent, id holds R.id.head_right_txt, and the message ends
    // with package:id/head_right_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
