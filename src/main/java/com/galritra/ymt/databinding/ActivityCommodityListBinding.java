/*
 * Binds the activity_commodity_list layout to typed fields, including a nested binding for an
 * included error layout. The inflate overloads inflate the layout and call bind, which can also be
 * used alone on an inflated view. bind resolves the eight required entries in order and constructs
 * the object only when all are present. A missing id throws a NullPointerException carrying its
 * resource name.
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

public final class ActivityCommodityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for the included sub-layout rather than a raw view, so its inner views
   * are reached through this field.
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
  public final TextView tvClean;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final XListView xlv;

  /**
   * Private; bind is the single path that supplies these non-null references.
   */
  private ActivityCommodityListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull RelativeLayout rlSelectCategory,
      @NonNull TextView tvClean, @NonNull TextView tvSearch, @NonNull TextView tvSelectCategory,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvClean = tvClean;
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
  public static ActivityCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not the parent; a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.errorDataLayout;
      // Looked up as a plain View first, so the null check reports this id before any inner
      // binding is attempted.
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The nested binding is built right away from the found view, before the remaining lookups
      // run.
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

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // The LinearLayout cast assumes that type for the layout root and throws ClassCastException
      // if the root differs.
      return new ActivityCommodityListBinding((LinearLayout) rootView, binding_errorDataLayout,
          etKey, head, rlSelectCategory, tvClean, tvSearch, tvSelectCategory, xlv);
    }
    // The id left by the break, for example R.id.xlv when only the last lookup fails, becomes a
    // full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
