/*
 * Binds the activity_back_order_add layout: a LinearLayout root holding a HeadWhiteView, a
 * FrameLayout homeFlContent, a LinearLayout rlSelectCategory and two TextViews, tvLeft and
 * tvRight. inflate creates the tree and hands it to bind, which looks up the five ids in
 * declaration order and passes them to the private constructor. The first id that cannot be found
 * aborts binding with a NullPointerException naming it.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityBackOrderAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  /**
   * The binding adds nothing to this FrameLayout; any content shown in it is placed there by the
   * caller.
   */
  @NonNull
  public final FrameLayout homeFlContent;

  /**
   * Stored as a LinearLayout; if the layout declared this view as another type, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSelectCategory;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ActivityBackOrderAddBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull FrameLayout homeFlContent, @NonNull LinearLayout rlSelectCategory,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.head = head;
    this.homeFlContent = homeFlContent;
    this.rlSelectCategory = rlSelectCategory;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_back_order_add, parent, false);
    // Attaching is done by hand after inflating unattached, so bind always receives the layout's
    // root rather than parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackOrderAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.homeFlContent;
      FrameLayout homeFlContent = rootView.findViewById(id);
      if (homeFlContent == null) {
        break missingId;
      }

      id = R.id.rlSelectCategory;
      LinearLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActivityBackOrderAddBinding((LinearLayout) rootView, head, homeFlContent,
          rlSelectCategory, tvLeft, tvRight);
    }
    // Reached only after a break, with id holding the failed lookup. For example, it holds
    // R.id.rlSelectCategory when head and homeFlContent were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
