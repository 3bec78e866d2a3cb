/*
 * Binds the views of the logistics search-details layout, including a nested error layout, to
 * typed, non-null fields. inflate inflates R.layout.activity_logistics_search_details without
 * attaching it and passes the root to bind. bind checks seven ids in order and builds the object
 * only when all are present. Otherwise it throws, naming the first id it could not find. The root
 * must be a LinearLayout.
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

public final class ActivityLogisticsSearchDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under R.id.error_data_layout. That id is spelled with underscores, unlike
   * R.id.errorDataLayout in the order list binding, so the two layouts must use their own
   * spellings.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  /**
   * Typed as EditText here, so the view under R.id.etKey must be an EditText or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchMore;

  @NonNull
  public final XListView xlv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityLogisticsSearchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvCount, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchMore, @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.tvCount = tvCount;
    this.tvSearch = tvSearch;
    this.tvSearchMore = tvSearchMore;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is always the layout's own root, then
    // attaches by hand only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_logistics_search_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in may itself carry one of the ids, since findViewById also checks the view it
   * is called on. If tvCount is absent, the check after head breaks, and the message names
   * tvCount.
   */
  @NonNull
  public static ActivityLogisticsSearchDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.error_data_layout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // Anything ErrorNoDataLayoutBinding.bind throws surfaces here, before etKey or any later id
      // is checked.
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

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchMore;
      TextView tvSearchMore = rootView.findViewById(id);
      if (tvSearchMore == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      return new ActivityLogisticsSearchDetailsBinding((LinearLayout) rootView,
          binding_errorDataLayout, etKey, head, tvCount, tvSearch, tvSearchMore, xlv);
    }
    // Only reached through a break, with id holding the absent view's id, which is turned into a
    // readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
