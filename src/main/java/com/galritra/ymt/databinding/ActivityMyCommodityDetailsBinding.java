/*
 * Binds the views of the commodity details layout, a header, a pager, an indicator row, a list and
 * several labels, to typed, non-null fields. Both inflate overloads inflate
 * R.layout.activity_my_commodity_details unattached and then call bind. bind can also be used on
 * an existing tree whose root is a RelativeLayout. It checks eight ids in order and builds the
 * object only when every one resolves. Otherwise it throws, naming the first absent id.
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

public final class ActivityMyCommodityDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  /**
   * Only the container view is bound here, so any children inside it are not held by this binding.
   */
  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final TextView tvMeasureName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPropertyNameMeasureName;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Uses the androidx ViewPager class, so the view under R.id.vp must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which guarantee
   * non-null arguments.
   */
  private ActivityMyCommodityDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llIndicator,
      @NonNull NoScollerListView nslv, @NonNull TextView tvMeasureName,
      @NonNull TextView tvProductName, @NonNull TextView tvPropertyNameMeasureName,
      @NonNull TextView tvSalePrice, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.head = head;
    this.llIndicator = llIndicator;
    this.nslv = nslv;
    this.tvMeasureName = tvMeasureName;
    this.tvProductName = tvProductName;
    this.tvPropertyNameMeasureName = tvPropertyNameMeasureName;
    this.tvSalePrice = tvSalePrice;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMyCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so root is always the layout's top view. It is added to
    // parent afterwards only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_commodity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in name order from head to vp, so the reported id is the earliest absent one. If
   * both tvSalePrice and vp are absent, the check after tvPropertyNameMeasureName breaks at
   * tvSalePrice and the message names it.
   */
  @NonNull
  public static ActivityMyCommodityDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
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
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // eight lookups have succeeded.
      return new ActivityMyCommodityDetailsBinding((RelativeLayout) rootView, head, llIndicator,
          nslv, tvMeasureName, tvProductName, tvPropertyNameMeasureName, tvSalePrice, vp);
    }
    // Reached only after a break, so id holds the absent view's id, and getResourceName gives the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
