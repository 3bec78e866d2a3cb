/*
 * Holds typed references to the views of the activity_back_order_list layout, whose root is a
 * LinearLayout. The inflate methods create the tree and pass it to bind, which finds each view by
 * id in a fixed order and builds the instance through the private constructor. errorDataLayout is
 * not a plain view but a nested ErrorNoDataLayoutBinding built from an included subtree, so its
 * children are reached through that object. A missing view stops binding with a
 * NullPointerException that names it.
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

public final class ActivityBackOrderListBinding implements ViewBinding {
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

  private ActivityBackOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull LinearLayout rlSelectCategory,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvSearch,
      @NonNull XListView xlv) {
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
  public static ActivityBackOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_back_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming the missing view, so the code after the
    // block can report it.
    missingId: {
      id = R.id.error_data_layout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // Calls the nested binding's bind on the found subtree before the lookups below run, so any
      // exception from it surfaces before etKey and the later views are checked.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityBackOrderListBinding((LinearLayout) rootView, binding_errorDataLayout,
          etKey, head, rlSelectCategory, tvLeft, tvRight, tvSearch, xlv);
    }
    // Example: if xlv is absent, id still holds R.id.xlv, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
