/*
 * Collects the seven views of the photo viewing layout behind final fields: a header view, three
 * buttons, a nested RelativeLayout, a position label and a ViewPager. Callers inflate through one
 * of the inflate methods or call bind on a ready tree. bind resolves every id before the
 * constructor runs, so a returned binding never holds a null view. The root itself is kept
 * separately and handed out by getRoot.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityPhotoLookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final Button photoBtDel;

  @NonNull
  public final Button photoBtEnter;

  @NonNull
  public final Button photoBtExit;

  /**
   * A RelativeLayout inside the layout, distinct from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout photoRelativeLayout;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes the root and the seven views in the order bind found them.
   */
  private ActivityPhotoLookBinding(@NonNull RelativeLayout rootView, @NonNull HeadWhiteView head,
      @NonNull Button photoBtDel, @NonNull Button photoBtEnter, @NonNull Button photoBtExit,
      @NonNull RelativeLayout photoRelativeLayout, @NonNull TextView tvPosition,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.head = head;
    this.photoBtDel = photoBtDel;
    this.photoBtEnter = photoBtEnter;
    this.photoBtExit = photoBtExit;
    this.photoRelativeLayout = photoRelativeLayout;
    this.tvPosition = tvPosition;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. The view is added below instead, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_photo_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // Resource ids here use underscores while field names use camel case. The error message
      // reports the resource name, such as photo_bt_del, not the field name.
      id = R.id.photo_bt_del;
      Button photoBtDel = rootView.findViewById(id);
      if (photoBtDel == null) {
        break missingId;
      }

      id = R.id.photo_bt_enter;
      Button photoBtEnter = rootView.findViewById(id);
      if (photoBtEnter == null) {
        break missingId;
      }

      id = R.id.photo_bt_exit;
      Button photoBtExit = rootView.findViewById(id);
      if (photoBtExit == null) {
        break missingId;
      }

      id = R.id.photo_relativeLayout;
      RelativeLayout photoRelativeLayout = rootView.findViewById(id);
      if (photoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to RelativeLayout here.
      return new ActivityPhotoLookBinding((RelativeLayout) rootView, head, photoBtDel,
          photoBtEnter, photoBtExit, photoRelativeLayout, tvPosition, viewpager);
    }
    // The message ends in the full resource name of the form package:id/name. For example, it ends
    // in id/viewpager when only the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
