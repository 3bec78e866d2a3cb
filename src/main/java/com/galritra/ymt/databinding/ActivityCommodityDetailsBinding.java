/*
 * Binds the activity_commodity_details layout, whose root is a RelativeLayout, to eleven typed
 * public fields. Either inflate overload inflates the layout and passes the root to bind, and bind
 * may also be applied to an existing view. bind looks each id up in a fixed order and builds the
 * object only after all of them are found, so the fields are never null. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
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
import androidx.viewpager.widget.ViewPager;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerListView;

public final class ActivityCommodityDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a RelativeLayout, the same type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMeasureName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPropertyNameMeasureName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final ViewPager vp;

  /**
   * Reachable only from bind, so every argument has passed a null check before the fields are
   * assigned once and never changed.
   */
  private ActivityCommodityDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llBottom, @NonNull LinearLayout llIndicator,
      @NonNull NoScollerListView nslv, @NonNull TextView tvAdd, @NonNull TextView tvEdit,
      @NonNull TextView tvMeasureName, @NonNull TextView tvProductName,
      @NonNull TextView tvPropertyNameMeasureName, @NonNull TextView tvSalePrice,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.head = head;
    this.llBottom = llBottom;
    this.llIndicator = llIndicator;
    this.nslv = nslv;
    this.tvAdd = tvAdd;
    this.tvEdit = tvEdit;
    this.tvMeasureName = tvMeasureName;
    this.tvProductName = tvProductName;
    this.tvPropertyNameMeasureName = tvPropertyNameMeasureName;
    this.tvSalePrice = tvSalePrice;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the new view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives. A
    // parent, when given, still supplies layout params. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_commodity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first failure. If head exists but llBottom does not, the block breaks
    // after two lookups and id is R.id.llBottom.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.nslv;
      NoScollerListView nslv = rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvMeasureName;
      TextView tvMeasureName = rootView.findViewById(id);
      if (tvMeasureName == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPropertyNameMeasureName;
      TextView tvPropertyNameMeasureName = rootView.findViewById(id);
      if (tvPropertyNameMeasureName == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.vp;
      // The pager is found like any other view; it is the last lookup, so a missing pager is
      // reported only after all ten earlier views were found.
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommodityDetailsBinding((RelativeLayout) rootView, head, llBottom,
          llIndicator, nslv, tvAdd, tvEdit, tvMeasureName, tvProductName, tvPropertyNameMeasureName,
          tvSalePrice, vp);
    }
    // Converts the stored id into its resource name so that the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
