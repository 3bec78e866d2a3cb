/*
 * Holds the views of the public list layout variant with divider10 in its resource name, under a
 * LinearLayout root. These are an included no-data layout bound through ErrorNoDataLayoutBinding,
 * a header view and an XListView. Its fields and lookup order match ActivityPublicListBinding;
 * only the layout resource it inflates differs.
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
import com.galritra.ymt.view.xList.XListView;

public final class ActivityPublicListDivider10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the root view of the include; its inner views are reached through this binding.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final XListView xlv;

  private ActivityPublicListDivider10Binding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull HeadWhiteView head,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.head = head;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicListDivider10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicListDivider10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Selects the divider10 layout. bind below still requires the same three ids, so that layout
    // must declare them all.
    View root = inflater.inflate(R.layout.activity_public_list_divider10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicListDivider10Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.error_data_layout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The include's binding is made before head and xlv are checked. It therefore exists even
      // when a later lookup fails and the whole bind throws.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      return new ActivityPublicListDivider10Binding((LinearLayout) rootView,
          binding_errorDataLayout, head, xlv);
    }
    // Names the id that was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
