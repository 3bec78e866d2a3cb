/*
 * Inflates or attaches the public list search layout and holds its search field, header, two text
 * views, list and the nested error/no-data layout in final fields. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so any object returned holds every
 * view. If a required ID is absent under the root, bind throws instead of returning a partial
 * object.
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

public final class ActivityPublicListSearchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast. bind casts the root it is given, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the included error/no-data view, not the raw View that bind
   * found.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchMore;

  @NonNull
  public final XListView xlv;

  private ActivityPublicListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvSearch, @NonNull TextView tvSearchMore,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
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
  public static ActivityPublicListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so the parent still supplies
   * layout parameters for the root. Passing true with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static ActivityPublicListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicListSearchBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.error_data_layout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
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

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchMore;
      TextView tvSearchMore = (TextView) rootView.findViewById(id);
      if (tvSearchMore == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = (XListView) rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      return new ActivityPublicListSearchBinding((LinearLayout) rootView, binding_errorDataLayout,
          etKey, head, tvSearch, tvSearchMore, xlv);
    }
    // If tvSearch is absent, for example, the message ends with a resource name of the form
    // package:id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
