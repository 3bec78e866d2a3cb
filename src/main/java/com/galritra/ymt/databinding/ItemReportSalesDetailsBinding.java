/*
 * Binds the item_report_sales_details layout, whose root is a LinearLayout, to four text views,
 * tvCostAmount, tvDate, tvProfitRate and tvTotalAmount. inflate creates the view tree and forwards
 * to bind, which resolves the four ids in that order and builds the instance through the private
 * constructor only once each lookup has returned a view. A missing view ends binding with a
 * NullPointerException naming the first id that failed.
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

public final class ItemReportSalesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvTotalAmount;

  private ItemReportSalesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCostAmount, @NonNull TextView tvDate, @NonNull TextView tvProfitRate,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvCostAmount = tvCostAmount;
    this.tvDate = tvDate;
    this.tvProfitRate = tvProfitRate;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSalesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSalesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false inside the inflater so the returned view is this layout's root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_report_sales_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSalesDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvCostAmount;
      TextView tvCostAmount = rootView.findViewById(id);
      if (tvCostAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProfitRate;
      TextView tvProfitRate = rootView.findViewById(id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast fails with a ClassCastException if the
      // root is not a LinearLayout.
      return new ItemReportSalesDetailsBinding((LinearLayout) rootView, tvCostAmount, tvDate,
          tvProfitRate, tvTotalAmount);
    }
    // Example: tvCostAmount and tvDate found, tvProfitRate absent, so id is tvProfitRate's and
    // tvTotalAmount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
