/*
 * Binds the view tree of R.layout.fragment_report_sales_year_month to typed fields: a
 * NoScollerListView and seven TextViews. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up each view by ID under that root and, only when all are found, hands
 * them with the root to the private constructor. Every field is final and set once there, so a
 * caller gets either a binding with no null views or a NullPointerException naming the first ID
 * that was not found.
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
import com.galritra.ymt.view.NoScollerListView;

public final class FragmentReportSalesYearMonthBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProfitAmount;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTypeName;

  private FragmentReportSalesYearMonthBinding(@NonNull LinearLayout rootView,
      @NonNull NoScollerListView nslv, @NonNull TextView tvCostAmount, @NonNull TextView tvMsg,
      @NonNull TextView tvProfitAmount, @NonNull TextView tvProfitRate,
      @NonNull TextView tvSelectTime, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.nslv = nslv;
    this.tvCostAmount = tvCostAmount;
    this.tvMsg = tvMsg;
    this.tvProfitAmount = tvProfitAmount;
    this.tvProfitRate = tvProfitRate;
    this.tvSelectTime = tvSelectTime;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSalesYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSalesYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. attachToRoot stays
    // false so that the inflater returns the layout root itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_report_sales_year_month, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSalesYearMonthBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.nslv;
      // findViewById checks the root and its descendants. The cast throws ClassCastException, not
      // the exception below, if a view with this ID exists but is some other class.
      NoScollerListView nslv = (NoScollerListView) rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.tvCostAmount;
      TextView tvCostAmount = (TextView) rootView.findViewById(id);
      if (tvCostAmount == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvProfitAmount;
      TextView tvProfitAmount = (TextView) rootView.findViewById(id);
      if (tvProfitAmount == null) {
        break missingId;
      }

      id = R.id.tvProfitRate;
      TextView tvProfitRate = (TextView) rootView.findViewById(id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = (TextView) rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the root itself to be a
      // LinearLayout.
      return new FragmentReportSalesYearMonthBinding((LinearLayout) rootView, nslv, tvCostAmount,
          tvMsg, tvProfitAmount, tvProfitRate, tvSelectTime, tvTotalAmount, tvTypeName);
    }
    // Example: if tvMsg is absent, id still holds R.id.tvMsg and the message ends with its full
    // resource name, in package:id/tvMsg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
