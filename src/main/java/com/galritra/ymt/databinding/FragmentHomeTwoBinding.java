/*
 * Gives typed access to the twenty child views of the fragment_home_two layout, whose root is a
 * LinearLayout: two ImageViews, eight RelativeLayouts, a SwipeRefreshLayout and nine TextViews.
 * Both inflate overloads produce a view tree and pass it to bind. bind resolves every ID in turn
 * and then calls the private constructor once with the results. The fields are final and assigned
 * only there, so a binding never changes after creation. A missing ID ends in an exception rather
 * than a partial object.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class FragmentHomeTwoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind fills it by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaceToOrder;

  @NonNull
  public final ImageView ivQueryOrder;

  /**
   * All eight RelativeLayout fields share one type, so the compiler cannot catch them being passed
   * to the constructor in the wrong positions. The argument list in bind must keep the parameter
   * order.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlDfh;

  @NonNull
  public final RelativeLayout rlDfk;

  @NonNull
  public final RelativeLayout rlDqr;

  @NonNull
  public final RelativeLayout rlPlaceOrder;

  @NonNull
  public final RelativeLayout rlQueryOrder;

  @NonNull
  public final RelativeLayout rlYqs;

  @NonNull
  public final RelativeLayout rlYsz;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvHaulageingCount;

  @NonNull
  public final TextView tvNoPaymentCount;

  @NonNull
  public final TextView tvNotShippedCount;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrderTotalAmount;

  @NonNull
  public final TextView tvOrderTotalCount;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvUntreatedCount;

  /**
   * Assigns each argument to the field of the same name without checks of its own; the non-null
   * guarantee comes entirely from the lookups in bind.
   */
  private FragmentHomeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlaceToOrder, @NonNull ImageView ivQueryOrder,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlDfh, @NonNull RelativeLayout rlDfk,
      @NonNull RelativeLayout rlDqr, @NonNull RelativeLayout rlPlaceOrder,
      @NonNull RelativeLayout rlQueryOrder, @NonNull RelativeLayout rlYqs,
      @NonNull RelativeLayout rlYsz, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvHaulageingCount, @NonNull TextView tvNoPaymentCount,
      @NonNull TextView tvNotShippedCount, @NonNull TextView tvOne,
      @NonNull TextView tvOrderTotalAmount, @NonNull TextView tvOrderTotalCount,
      @NonNull TextView tvSelectTime, @NonNull TextView tvTwo,
      @NonNull TextView tvUntreatedCount) {
    this.rootView = rootView;
    this.ivPlaceToOrder = ivPlaceToOrder;
    this.ivQueryOrder = ivQueryOrder;
    this.rlAll = rlAll;
    this.rlDfh = rlDfh;
    this.rlDfk = rlDfk;
    this.rlDqr = rlDqr;
    this.rlPlaceOrder = rlPlaceOrder;
    this.rlQueryOrder = rlQueryOrder;
    this.rlYqs = rlYqs;
    this.rlYsz = rlYsz;
    this.swipe = swipe;
    this.tvHaulageingCount = tvHaulageingCount;
    this.tvNoPaymentCount = tvNoPaymentCount;
    this.tvNotShippedCount = tvNotShippedCount;
    this.tvOne = tvOne;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.tvOrderTotalCount = tvOrderTotalCount;
    this.tvSelectTime = tvSelectTime;
    this.tvTwo = tvTwo;
    this.tvUntreatedCount = tvUntreatedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and has no layout parameters from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself. With true it would
    // return parent, and bind would then search from, and cast, the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    // parent is dereferenced only here, so it may be null whenever attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps past the return to the code after this block, with id still set to
    // the ID just searched. For example, if rlDfh is absent, ivPlaceToOrder, ivQueryOrder and
    // rlAll have already been found, and the error reports rlDfh.
    missingId: {
      id = R.id.ivPlaceToOrder;
      ImageView ivPlaceToOrder = rootView.findViewById(id);
      if (ivPlaceToOrder == null) {
        break missingId;
      }

      id = R.id.ivQueryOrder;
      ImageView ivQueryOrder = rootView.findViewById(id);
      if (ivQueryOrder == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlDfh;
      RelativeLayout rlDfh = rootView.findViewById(id);
      if (rlDfh == null) {
        break missingId;
      }

      id = R.id.rlDfk;
      RelativeLayout rlDfk = rootView.findViewById(id);
      if (rlDfk == null) {
        break missingId;
      }

      id = R.id.rlDqr;
      RelativeLayout rlDqr = rootView.findViewById(id);
      if (rlDqr == null) {
        break missingId;
      }

      id = R.id.rlPlaceOrder;
      RelativeLayout rlPlaceOrder = rootView.findViewById(id);
      if (rlPlaceOrder == null) {
        break missingId;
      }

      id = R.id.rlQueryOrder;
      RelativeLayout rlQueryOrder = rootView.findViewById(id);
      if (rlQueryOrder == null) {
        break missingId;
      }

      id = R.id.rlYqs;
      RelativeLayout rlYqs = rootView.findViewById(id);
      if (rlYqs == null) {
        break missingId;
      }

      id = R.id.rlYsz;
      RelativeLayout rlYsz = rootView.findViewById(id);
      if (rlYsz == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvHaulageingCount;
      TextView tvHaulageingCount = rootView.findViewById(id);
      if (tvHaulageingCount == null) {
        break missingId;
      }

      id = R.id.tvNoPaymentCount;
      TextView tvNoPaymentCount = rootView.findViewById(id);
      if (tvNoPaymentCount == null) {
        break missingId;
      }

      id = R.id.tvNotShippedCount;
      TextView tvNotShippedCount = rootView.findViewById(id);
      if (tvNotShippedCount == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalAmount;
      TextView tvOrderTotalAmount = rootView.findViewById(id);
      if (tvOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalCount;
      TextView tvOrderTotalCount = rootView.findViewById(id);
      if (tvOrderTotalCount == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvUntreatedCount;
      TextView tvUntreatedCount = rootView.findViewById(id);
      if (tvUntreatedCount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentHomeTwoBinding((LinearLayout) rootView, ivPlaceToOrder, ivQueryOrder,
          rlAll, rlDfh, rlDfk, rlDqr, rlPlaceOrder, rlQueryOrder, rlYqs, rlYsz, swipe,
          tvHaulageingCount, tvNoPaymentCount, tvNotShippedCount, tvOne, tvOrderTotalAmount,
          tvOrderTotalCount, tvSelectTime, tvTwo, tvUntreatedCount);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; no binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
