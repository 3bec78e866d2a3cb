/*
 * Holds typed references to the views of the activity_base_data layout, whose root is a
 * LinearLayout. It binds ten views: the header, llTop, seven RelativeLayout entries from rlBrand
 * to rlSuppler, and tvCustomer. The inflate methods build the tree and hand it to bind. bind
 * checks each id in a fixed order and then calls the private constructor. A missing view ends
 * binding with a NullPointerException that carries the view's resource name.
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

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityBaseDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type must match the layout's actual root or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBrand;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlCostCategory;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlMeasure;

  @NonNull
  public final RelativeLayout rlProperty;

  @NonNull
  public final RelativeLayout rlSuppler;

  @NonNull
  public final TextView tvCustomer;

  /**
   * Arguments arrive positionally from bind in field order. Several share the type RelativeLayout,
   * so reordering them here without changing the call in bind would still compile but assign the
   * wrong views.
   */
  private ActivityBaseDataBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBrand,
      @NonNull RelativeLayout rlCategory, @NonNull RelativeLayout rlCostCategory,
      @NonNull RelativeLayout rlCustomer, @NonNull RelativeLayout rlMeasure,
      @NonNull RelativeLayout rlProperty, @NonNull RelativeLayout rlSuppler,
      @NonNull TextView tvCustomer) {
    this.rootView = rootView;
    this.head = head;
    this.llTop = llTop;
    this.rlBrand = rlBrand;
    this.rlCategory = rlCategory;
    this.rlCostCategory = rlCostCategory;
    this.rlCustomer = rlCustomer;
    this.rlMeasure = rlMeasure;
    this.rlProperty = rlProperty;
    this.rlSuppler = rlSuppler;
    this.tvCustomer = tvCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the inflater as false so the root is added only once, in the step
    // below, when requested.
    View root = inflater.inflate(R.layout.activity_base_data, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the code after this block, where id still names
    // the view that was not found.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlBrand;
      RelativeLayout rlBrand = rootView.findViewById(id);
      if (rlBrand == null) {
        break missingId;
      }

      id = R.id.rlCategory;
      RelativeLayout rlCategory = rootView.findViewById(id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rlCostCategory;
      RelativeLayout rlCostCategory = rootView.findViewById(id);
      if (rlCostCategory == null) {
        break missingId;
      }

      id = R.id.rlCustomer;
      RelativeLayout rlCustomer = rootView.findViewById(id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rlMeasure;
      RelativeLayout rlMeasure = rootView.findViewById(id);
      if (rlMeasure == null) {
        break missingId;
      }

      id = R.id.rlProperty;
      RelativeLayout rlProperty = rootView.findViewById(id);
      if (rlProperty == null) {
        break missingId;
      }

      id = R.id.rlSuppler;
      RelativeLayout rlSuppler = rootView.findViewById(id);
      if (rlSuppler == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBaseDataBinding((LinearLayout) rootView, head, llTop, rlBrand, rlCategory,
          rlCostCategory, rlCustomer, rlMeasure, rlProperty, rlSuppler, tvCustomer);
    }
    // If several rows are missing, only the first in lookup order is named; for example, with
    // rlBrand and rlSuppler both absent, the message names rlBrand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
