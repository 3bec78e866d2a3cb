/*
 * Binds the six views of the activity_report_purchase_details layout to fields: a header, a
 * RelativeLayout, three text views and an XListView, under a LinearLayout root. inflate creates
 * the hierarchy and delegates to bind, which searches the root for each id in turn and builds the
 * object only if all are present. Any absent id ends in a NullPointerException that names it.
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
import com.galritra.ymt.view.xList.XListView;

public final class ActivityReportPurchaseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final XListView xlv;

  /**
   * Private; bind is the sole caller and passes views it has already checked.
   */
  private ActivityReportPurchaseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head, @NonNull RelativeLayout rlSelectCategory,
      @NonNull TextView tvMoney, @NonNull TextView tvSelectTime, @NonNull TextView tvTypeName,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvMoney = tvMoney;
    this.tvSelectTime = tvSelectTime;
    this.tvTypeName = tvTypeName;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is always this layout's root. When attachToParent
    // is set, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_report_purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPurchaseDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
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

      id = R.id.xlv;
      // findViewById is generic, so a view with this id that is not an XListView throws
      // ClassCastException on assignment instead of reaching the null check.
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The three TextView parameters look alike to
      // type checking, so a swap would compile and bind the wrong views.
      return new ActivityReportPurchaseDetailsBinding((LinearLayout) rootView, head,
          rlSelectCategory, tvMoney, tvSelectTime, tvTypeName, xlv);
    }
    // If xlv is the missing view, all five earlier lookups have passed and id still holds
    // R.id.xlv, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
