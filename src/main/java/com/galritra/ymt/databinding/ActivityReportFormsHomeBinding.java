/*
 * Wraps the activity_report_forms_home layout: a LinearLayout root holding a header and three
 * LinearLayouts, llBoss, llPurchase and llSales. inflate creates the views and passes the root to
 * bind, which finds all four by id before building the instance. A layout lacking any of them
 * therefore fails at bind time, not when a field is first used.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityReportFormsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llBoss;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llSales;

  /**
   * Reachable only from bind, so every stored view has already passed its null check.
   */
  private ActivityReportFormsHomeBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llBoss, @NonNull LinearLayout llPurchase,
      @NonNull LinearLayout llSales) {
    this.rootView = rootView;
    this.head = head;
    this.llBoss = llBoss;
    this.llPurchase = llPurchase;
    this.llSales = llSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportFormsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportFormsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done separately
    // so that bind is always handed this layout's own root.
    View root = inflater.inflate(R.layout.activity_report_forms_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportFormsHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With llPurchase absent, head and llBoss are found and id is left at R.id.llPurchase. The
    // break then skips the llSales lookup and the return.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llBoss;
      LinearLayout llBoss = rootView.findViewById(id);
      if (llBoss == null) {
        break missingId;
      }

      id = R.id.llPurchase;
      LinearLayout llPurchase = rootView.findViewById(id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.llSales;
      LinearLayout llSales = rootView.findViewById(id);
      if (llSales == null) {
        break missingId;
      }

      return new ActivityReportFormsHomeBinding((LinearLayout) rootView, head, llBoss, llPurchase,
          llSales);
    }
    // Converts the id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
