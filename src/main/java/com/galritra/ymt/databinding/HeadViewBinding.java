/*
 * Binds the view tree of R.layout.head_view, whose root is a RelativeLayout, to five typed fields:
 * two ImageViews, a RelativeLayout and two TextViews. The inflate overloads build the tree and
 * pass the root to bind. bind finds each view by its snake_case ID, such as R.id.head_back for
 * headBack. It builds the binding only when all five views are present and otherwise throws a
 * NullPointerException naming the first ID that is absent.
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

public final class HeadViewBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headBack;

  @NonNull
  public final ImageView headRightImg;

  /**
   * A RelativeLayout found by ID under the root, separate from rootView unless the root itself
   * carries R.id.head_right_layout.
   */
  @NonNull
  public final RelativeLayout headRightLayout;

  @NonNull
  public final TextView headRightTxt;

  @NonNull
  public final TextView headTitle;

  private HeadViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headBack,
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
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot stays false so the inflater returns the
    // layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.head_view, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // IDs are checked in this order, so with several absent views the error names the earliest,
      // such as head_back before head_title.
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

      // Runs after all five lookups succeed; the root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new HeadViewBinding((RelativeLayout) rootView, headBack, headRightImg, headRightLayout,
          headRightTxt, headTitle);
    }
    // Example: if head_title is absent, id holds R.id.head_title, and the message ends with its
    // resource name in package:id/head_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
