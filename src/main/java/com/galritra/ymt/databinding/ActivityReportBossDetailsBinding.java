/*
 * Holds the five views of the activity_report_boss_details layout: an expandable list, a header, a
 * RelativeLayout and two text views under a LinearLayout root. Both inflate paths end in bind,
 * which does the id lookups and builds the instance only when none is missing.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityReportBossDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTypeName;

  private ActivityReportBossDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandList, @NonNull HeadWhiteView head,
      @NonNull RelativeLayout rlSelectCategory, @NonNull TextView tvSelectTime,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.expandList = expandList;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvSelectTime = tvSelectTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBossDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBossDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the root's layout parameters while leaving
    // the add to the step below. When attachToParent is true, parent must be non-null for that
    // add.
    View root = inflater.inflate(R.layout.activity_report_boss_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBossDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first absent id. When several views are missing,
    // only the earliest is reported, for example expandList before head.
    missingId: {
      id = R.id.expandList;
      ExpandableListView expandList = rootView.findViewById(id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rlSelectCategory;
      RelativeLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityReportBossDetailsBinding((LinearLayout) rootView, expandList, head,
          rlSelectCategory, tvSelectTime, tvTypeName);
    }
    // getResourceName turns the numeric id left from the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
