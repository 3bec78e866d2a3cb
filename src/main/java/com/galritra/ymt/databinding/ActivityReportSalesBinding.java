/*
 * Exposes a header, a FrameLayout, a LinearLayout and two text views from the
 * activity_report_sales layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * which locates each view by id and constructs the object only when none is missing.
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

public final class ActivityReportSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final FrameLayout homeFlContent;

  /**
   * Typed as LinearLayout, and bind assigns its lookup to that type, so the view with this id must
   * be a LinearLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSelectCategory;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so instances exist only after bind has checked all five views.
   */
  private ActivityReportSalesBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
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
  public static ActivityReportSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout parameters; the separate add below keeps bind
    // working on this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_report_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSalesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the id before searching, so the id in hand at a break is always the one
    // that came back null.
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

      return new ActivityReportSalesBinding((LinearLayout) rootView, head, homeFlContent,
          rlSelectCategory, tvLeft, tvRight);
    }
    // For a missing tvRight, the four earlier lookups succeed and the thrown message ends with the
    // resource name of tvRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
