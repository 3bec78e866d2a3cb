/*
 * Holds typed references to the views of the activity_store_in_list layout so that callers do not
 * need to repeat findViewById lookups. Both inflate overloads build the views and pass the root to
 * bind. bind finds each required ID once and throws a NullPointerException that names the first ID
 * it cannot find. The included error_data_layout is wrapped in its own ErrorNoDataLayoutBinding
 * instead of being kept as a plain View. Every field is final and is set only in the private
 * constructor, so bind is the only way to create an instance.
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

public final class ActivityStoreInListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout rlSelectCategory;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final XListView xlv;

  private ActivityStoreInListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull LinearLayout rlSelectCategory, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvSearch, @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSearch = tvSearch;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller places it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is always false here, so the call returns the layout's own root view and not
    // the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_store_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so breaking out of this labeled block
    // leaves id on the first view that was not found. The checks run in field order and stop at
    // the first gap.
    missingId: {
      id = R.id.error_data_layout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The included view is wrapped at once, so anything thrown by ErrorNoDataLayoutBinding.bind
      // leaves this method before the later lookups run.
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
      LinearLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityStoreInListBinding((LinearLayout) rootView, binding_errorDataLayout, etKey,
          head, rlSelectCategory, tvLeft, tvRight, tvSearch, xlv);
    }
    // Example: if etKey were absent, id would still equal R.id.etKey, so the message would end
    // with the resource name ending in :id/etKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
