/*
 * Binds the views of the logistics order list layout to typed, non-null fields so callers can
 * reach each view without looking it up by id again. A caller either calls inflate, which inflates
 * R.layout.activity_logistics_order_list and passes its root to bind, or calls bind on a view tree
 * it already holds. bind looks up each required id in a fixed order and wraps the nested error
 * layout in its own binding. It constructs the object only when every view is found, and otherwise
 * throws naming the first id it could not find. The instance holds nothing but these final
 * references.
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
import com.galritra.ymt.view.xList.XListView;

/**
 * Every field is final and set once by the private constructor, so the references stay fixed for
 * the life of the binding; the class sets no listeners or content of its own.
 */
public final class ActivityLogisticsOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final TextView etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvALLOrder;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAuditStatus0;

  @NonNull
  public final TextView tvAuditStatus1;

  @NonNull
  public final TextView tvAuditStatus2;

  @NonNull
  public final TextView tvAuditStatus3;

  @NonNull
  public final TextView tvHaulageingCount;

  @NonNull
  public final TextView tvNotPayment;

  @NonNull
  public final TextView tvNotPaymentCount;

  @NonNull
  public final TextView tvNotShippedCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUntreatedCount;

  @NonNull
  public final XListView xlv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ActivityLogisticsOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull TextView etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvALLOrder, @NonNull TextView tvAll,
      @NonNull TextView tvAuditStatus0, @NonNull TextView tvAuditStatus1,
      @NonNull TextView tvAuditStatus2, @NonNull TextView tvAuditStatus3,
      @NonNull TextView tvHaulageingCount, @NonNull TextView tvNotPayment,
      @NonNull TextView tvNotPaymentCount, @NonNull TextView tvNotShippedCount,
      @NonNull TextView tvSearch, @NonNull TextView tvUntreatedCount, @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.tvALLOrder = tvALLOrder;
    this.tvAll = tvAll;
    this.tvAuditStatus0 = tvAuditStatus0;
    this.tvAuditStatus1 = tvAuditStatus1;
    this.tvAuditStatus2 = tvAuditStatus2;
    this.tvAuditStatus3 = tvAuditStatus3;
    this.tvHaulageingCount = tvHaulageingCount;
    this.tvNotPayment = tvNotPayment;
    this.tvNotPaymentCount = tvNotPaymentCount;
    this.tvNotShippedCount = tvNotShippedCount;
    this.tvSearch = tvSearch;
    this.tvUntreatedCount = tvUntreatedCount;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, the top of the tree whose descendants the
    // fields reference.
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so root is the
    // layout's own top view and not parent, which LayoutInflater would return if its third
    // argument were true. parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_logistics_order_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree, including the view itself, contains every required id, and the
   * view itself must be a LinearLayout. Lookups run in name order. For example, if only tvSearch
   * and xlv are absent, the checks pass through tvNotShippedCount, the tvSearch check breaks out,
   * and the message names tvSearch and not xlv.
   */
  @NonNull
  public static ActivityLogisticsOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.errorDataLayout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so anything
      // ErrorNoDataLayoutBinding.bind throws comes out of here before any later id is checked.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.etKey;
      TextView etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvALLOrder;
      TextView tvALLOrder = rootView.findViewById(id);
      if (tvALLOrder == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus0;
      TextView tvAuditStatus0 = rootView.findViewById(id);
      if (tvAuditStatus0 == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus1;
      TextView tvAuditStatus1 = rootView.findViewById(id);
      if (tvAuditStatus1 == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus2;
      TextView tvAuditStatus2 = rootView.findViewById(id);
      if (tvAuditStatus2 == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus3;
      TextView tvAuditStatus3 = rootView.findViewById(id);
      if (tvAuditStatus3 == null) {
        break missingId;
      }

      id = R.id.tvHaulageingCount;
      TextView tvHaulageingCount = rootView.findViewById(id);
      if (tvHaulageingCount == null) {
        break missingId;
      }

      id = R.id.tvNotPayment;
      TextView tvNotPayment = rootView.findViewById(id);
      if (tvNotPayment == null) {
        break missingId;
      }

      id = R.id.tvNotPaymentCount;
      TextView tvNotPaymentCount = rootView.findViewById(id);
      if (tvNotPaymentCount == null) {
        break missingId;
      }

      id = R.id.tvNotShippedCount;
      TextView tvNotShippedCount = rootView.findViewById(id);
      if (tvNotShippedCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUntreatedCount;
      TextView tvUntreatedCount = rootView.findViewById(id);
      if (tvUntreatedCount == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityLogisticsOrderListBinding((LinearLayout) rootView, binding_errorDataLayout,
          etKey, head, tvALLOrder, tvAll, tvAuditStatus0, tvAuditStatus1, tvAuditStatus2, tvAuditStatus3,
          tvHaulageingCount, tvNotPayment, tvNotPaymentCount, tvNotShippedCount, tvSearch,
          tvUntreatedCount, xlv);
    }
    // Reached only after a break, when id holds the absent view's id. getResourceName turns it
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
