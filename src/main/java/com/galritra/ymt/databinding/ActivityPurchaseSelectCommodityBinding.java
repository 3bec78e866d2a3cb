/*
 * Inflates or attaches the purchase commodity selection layout and exposes its search field,
 * header, category row, three text views, list and the nested error/no-data layout. inflate
 * produces the view tree and passes it to bind, which finds each ID under the root and calls the
 * private constructor only when all are present. The included error layout is found as a plain
 * View and handed to ErrorNoDataLayoutBinding.bind, whose result is stored in place of the raw
 * view.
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

public final class ActivityPurchaseSelectCommodityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind's cast requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding object for the included error/no-data view, not the View itself.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final XListView xlv;

  private ActivityPurchaseSelectCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull RelativeLayout rlSelectCategory,
      @NonNull TextView tvNext, @NonNull TextView tvSearch, @NonNull TextView tvSelectCategory,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvNext = tvNext;
    this.tvSearch = tvSearch;
    this.tvSelectCategory = tvSelectCategory;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSelectCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so layout parameters still come from parent, then adds the view
   * only if asked. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityPurchaseSelectCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_select_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSelectCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block to the shared throw, and only a full pass reaches
    // the return.
    missingId: {
      id = R.id.error_data_layout;
      // Fetched as a plain View because it is wrapped by another binding rather than cast to a
      // widget type.
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside ErrorNoDataLayoutBinding.bind is
      // raised before etKey and the later IDs are checked.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.etKey;
      EditText etKey = (EditText) rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = (HeadWhiteView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rlSelectCategory;
      // The cast fails with ClassCastException if this ID belongs to a view that is not a
      // RelativeLayout.
      RelativeLayout rlSelectCategory = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = (TextView) rootView.findViewById(id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = (XListView) rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      return new ActivityPurchaseSelectCommodityBinding((LinearLayout) rootView,
          binding_errorDataLayout, etKey, head, rlSelectCategory, tvNext, tvSearch,
          tvSelectCategory, xlv);
    }
    // If, say, xlv alone is missing, id still holds R.id.xlv here and the message ends with
    // package:id/xlv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
