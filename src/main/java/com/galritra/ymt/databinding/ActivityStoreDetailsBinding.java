/*
 * Binds the activity_store_details layout to eleven typed children under a LinearLayout root:
 * head, three LinearLayout containers and seven TextViews. inflate builds the view tree and passes
 * its root to bind, which finds each child in a fixed order and calls the private constructor only
 * once all eleven exist, so every final field is non-null. A missing child ends bind with an
 * exception naming it.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityStoreDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given here after casting it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llStoreIn;

  @NonNull
  public final LinearLayout llStoreOut;

  @NonNull
  public final LinearLayout llStoreStatus;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotWarehoused;

  @NonNull
  public final TextView tvNotWarehousedOut;

  @NonNull
  public final TextView tvProductMoney;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvWarehoused;

  @NonNull
  public final TextView tvWarehousedOut;

  /**
   * Private; bind is its only caller and passes the twelve views in declaration order.
   */
  private ActivityStoreDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llStoreIn,
      @NonNull LinearLayout llStoreOut, @NonNull LinearLayout llStoreStatus,
      @NonNull TextView tvNext, @NonNull TextView tvNotWarehoused,
      @NonNull TextView tvNotWarehousedOut, @NonNull TextView tvProductMoney,
      @NonNull TextView tvProductNum, @NonNull TextView tvWarehoused,
      @NonNull TextView tvWarehousedOut) {
    this.rootView = rootView;
    this.head = head;
    this.llStoreIn = llStoreIn;
    this.llStoreOut = llStoreOut;
    this.llStoreStatus = llStoreStatus;
    this.tvNext = tvNext;
    this.tvNotWarehoused = tvNotWarehoused;
    this.tvNotWarehousedOut = tvNotWarehousedOut;
    this.tvProductMoney = tvProductMoney;
    this.tvProductNum = tvProductNum;
    this.tvWarehoused = tvWarehoused;
    this.tvWarehousedOut = tvWarehousedOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so it returns the layout root rather than parent. Attaching
   * follows by hand and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run head, then the three containers, then the TextViews. With tvProductNum and
    // tvWarehousedOut both absent, eight lookups succeed, id is set to tvProductNum, the ninth
    // fails, and only tvProductNum is reported.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llStoreIn;
      // The LinearLayout type is inferred from this assignment; a view with this id but another
      // class throws ClassCastException instead of taking the break.
      LinearLayout llStoreIn = rootView.findViewById(id);
      if (llStoreIn == null) {
        break missingId;
      }

      id = R.id.llStoreOut;
      LinearLayout llStoreOut = rootView.findViewById(id);
      if (llStoreOut == null) {
        break missingId;
      }

      id = R.id.llStoreStatus;
      LinearLayout llStoreStatus = rootView.findViewById(id);
      if (llStoreStatus == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNotWarehoused;
      TextView tvNotWarehoused = rootView.findViewById(id);
      if (tvNotWarehoused == null) {
        break missingId;
      }

      id = R.id.tvNotWarehousedOut;
      TextView tvNotWarehousedOut = rootView.findViewById(id);
      if (tvNotWarehousedOut == null) {
        break missingId;
      }

      id = R.id.tvProductMoney;
      TextView tvProductMoney = rootView.findViewById(id);
      if (tvProductMoney == null) {
        break missingId;
      }

      id = R.id.tvProductNum;
      TextView tvProductNum = rootView.findViewById(id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tvWarehoused;
      TextView tvWarehoused = rootView.findViewById(id);
      if (tvWarehoused == null) {
        break missingId;
      }

      id = R.id.tvWarehousedOut;
      TextView tvWarehousedOut = rootView.findViewById(id);
      if (tvWarehousedOut == null) {
        break missingId;
      }

      return new ActivityStoreDetailsBinding((LinearLayout) rootView, head, llStoreIn, llStoreOut,
          llStoreStatus, tvNext, tvNotWarehoused, tvNotWarehousedOut, tvProductMoney, tvProductNum,
          tvWarehoused, tvWarehousedOut);
    }
    // getResourceName gives the id's package:type/entry name, which is used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
