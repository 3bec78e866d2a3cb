/*
 * Holds typed references to the views of the activity_store_status_old layout, which are its root
 * LinearLayout and eleven required children. They include an included error_data_layout, a search
 * EditText, several TextViews and an XListView. The inflate overloads build the views and pass the
 * root to bind. bind checks each ID in field order and throws a NullPointerException with the
 * resource name of the first one it cannot find. The error_data_layout view is wrapped in an
 * ErrorNoDataLayoutBinding, so callers reach its children through that object. All fields are
 * final and are set only by the private constructor.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.xList.XListView;

public final class ActivityStoreStatusOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvProductMoney;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final XListView xlv;

  private ActivityStoreStatusOldBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull RelativeLayout rlSelectCategory,
      @NonNull TextView tvClean, @NonNull TextView tvProductMoney, @NonNull TextView tvProductNum,
      @NonNull TextView tvSearch, @NonNull TextView tvSelectCategory, @NonNull TextView tvWarehouse,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvClean = tvClean;
    this.tvProductMoney = tvProductMoney;
    this.tvProductNum = tvProductNum;
    this.tvSearch = tvSearch;
    this.tvSelectCategory = tvSelectCategory;
    this.tvWarehouse = tvWarehouse;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreStatusOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreStatusOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root for bind. The parent
    // is used only for layout params, and the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_store_status_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreStatusOldBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. A failed check breaks to the code
    // after this block, where id still names the view that was not found. Later views are not
    // searched for.
    missingId: {
      id = R.id.error_data_layout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, before etKey is looked up, so an exception from
      // ErrorNoDataLayoutBinding.bind comes before any check on the later views.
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

      id = R.id.rlSelectCategory;
      RelativeLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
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

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = rootView.findViewById(id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout.
      return new ActivityStoreStatusOldBinding((LinearLayout) rootView, binding_errorDataLayout,
          etKey, head, rlSelectCategory, tvClean, tvProductMoney, tvProductNum, tvSearch,
          tvSelectCategory, tvWarehouse, xlv);
    }
    // Example: if tvProductNum were absent, id would still equal R.id.tvProductNum, and the
    // message would end in :id/tvProductNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
