/*
 * Binds the activity_apply_money_list layout, whose LinearLayout root must contain a HeadWhiteView
 * with id head, a ViewPager with id mViewPager and a TabLayout with id tabs. inflate creates the
 * tree and calls bind. bind resolves the three views in that order and either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityApplyMoneyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  /**
   * The pager and tabs are only held here; no adapter is set and the two are not linked, so
   * callers connect them after bind.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TabLayout tabs;

  private ActivityApplyMoneyListBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull ViewPager mViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.head = head;
    this.mViewPager = mViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own LinearLayout. When
    // attachToParent is true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_apply_money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyMoneyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityApplyMoneyListBinding((LinearLayout) rootView, head, mViewPager, tabs);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a layout
    // without tabs reports a name ending in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
