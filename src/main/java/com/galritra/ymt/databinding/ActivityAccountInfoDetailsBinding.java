/*
 * Gives typed access to the views of the activity_account_info_details layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands it to bind; callers that already hold a
 * tree can call bind directly. bind looks up each required child by id and stops with a
 * NullPointerException at the first one that is absent. Otherwise it passes them all to the
 * private constructor, so every public field is set once and is never null.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.xrv.XRecyclerView;

public final class ActivityAccountInfoDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot as the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvExpenditure;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final XRecyclerView xrlv;

  /**
   * Private, so the only way to get an instance is through bind, which null-checks every argument
   * first.
   */
  private ActivityAccountInfoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HeadWhiteView head,
      @NonNull RelativeLayout rlSelectCategory, @NonNull TextView tvBalance,
      @NonNull TextView tvClean, @NonNull TextView tvExpenditure, @NonNull TextView tvIncome,
      @NonNull TextView tvMoney, @NonNull TextView tvTypeName, @NonNull XRecyclerView xrlv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvBalance = tvBalance;
    this.tvClean = tvClean;
    this.tvExpenditure = tvExpenditure;
    this.tvIncome = tvIncome;
    this.tvMoney = tvMoney;
    this.tvTypeName = tvTypeName;
    this.xrlv = xrlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done by hand. With attach set to true the inflater would return the parent rather than the
    // layout root, and bind needs the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check. So when the block is left early, id still
    // names the view that was missing. Lookups run in field order and only the first gap is
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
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

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvExpenditure;
      TextView tvExpenditure = rootView.findViewById(id);
      if (tvExpenditure == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.xrlv;
      XRecyclerView xrlv = rootView.findViewById(id);
      if (xrlv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityAccountInfoDetailsBinding((LinearLayout) rootView, appbar, head,
          rlSelectCategory, tvBalance, tvClean, tvExpenditure, tvIncome, tvMoney, tvTypeName,
          xrlv);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing tvClean shows up
    // as an id/tvClean entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
