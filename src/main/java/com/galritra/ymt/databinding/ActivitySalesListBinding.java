/*
 * Binds the activity_sales_list layout to typed references: a root LinearLayout, a nested
 * ErrorNoDataLayoutBinding for the errorDataLayout view, an EditText, a HeadWhiteView, nine
 * TextViews and an XListView. inflate builds the tree and hands it to bind. bind looks up each ID
 * in a fixed order, builds the nested binding as soon as its view is found, and throws a
 * NullPointerException naming the first ID that is missing. An instance therefore exists only when
 * every reference resolved, and its final fields never change.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.xList.XListView;

// 销售订单列表界面
public final class ActivitySalesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ErrorNoDataLayoutBinding rather than View. bind wraps the view found under
   * R.id.errorDataLayout with that class's bind and stores the result here.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvALLOrder;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvNotApprovedNum;

  @NonNull
  public final TextView tvNotProceedsNum;

  @NonNull
  public final TextView tvNotWarehouseOutNum;

  @NonNull
  public final TextView tvProceeds;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWarehousedOut;

  @NonNull
  public final XListView xlv;

  /**
   * Private; bind is the only caller and passes the nested binding in place of the raw
   * errorDataLayout view.
   */
  private ActivitySalesListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvALLOrder, @NonNull TextView tvAll,
      @NonNull TextView tvApproved, @NonNull TextView tvNotApprovedNum,
      @NonNull TextView tvNotProceedsNum, @NonNull TextView tvNotWarehouseOutNum,
      @NonNull TextView tvProceeds, @NonNull TextView tvSearch, @NonNull TextView tvWarehousedOut,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.tvALLOrder = tvALLOrder;
    this.tvAll = tvAll;
    this.tvApproved = tvApproved;
    this.tvNotApprovedNum = tvNotApprovedNum;
    this.tvNotProceedsNum = tvNotProceedsNum;
    this.tvNotWarehouseOutNum = tvNotWarehouseOutNum;
    this.tvProceeds = tvProceeds;
    this.tvSearch = tvSearch;
    this.tvWarehousedOut = tvWarehousedOut;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used only for layout params here. The addView below attaches the
    // root when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so breaking out leaves the failing ID in id
    // for the message below.
    missingId: {
      id = R.id.errorDataLayout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the remaining lookups.
      // Anything it throws therefore surfaces ahead of a missing etKey or any later view.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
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

      id = R.id.tvApproved;
      TextView tvApproved = rootView.findViewById(id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tvNotApprovedNum;
      TextView tvNotApprovedNum = rootView.findViewById(id);
      if (tvNotApprovedNum == null) {
        break missingId;
      }

      id = R.id.tvNotProceedsNum;
      TextView tvNotProceedsNum = rootView.findViewById(id);
      if (tvNotProceedsNum == null) {
        break missingId;
      }

      id = R.id.tvNotWarehouseOutNum;
      TextView tvNotWarehouseOutNum = rootView.findViewById(id);
      if (tvNotWarehouseOutNum == null) {
        break missingId;
      }

      id = R.id.tvProceeds;
      TextView tvProceeds = rootView.findViewById(id);
      if (tvProceeds == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvWarehousedOut;
      TextView tvWarehousedOut = rootView.findViewById(id);
      if (tvWarehousedOut == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivitySalesListBinding((LinearLayout) rootView, binding_errorDataLayout, etKey,
          head, tvALLOrder, tvAll, tvApproved, tvNotApprovedNum, tvNotProceedsNum,
          tvNotWarehouseOutNum, tvProceeds, tvSearch, tvWarehousedOut, xlv);
    }
    // For example, with xlv absent and everything else present, getResourceName yields a name
    // ending in ":id/xlv". The exception message is then "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
