/*
 * Binds the fragment_logistics_manage_list layout, which has a RelativeLayout root, to final typed
 * fields. One of those fields is a binding for an included layout rather than a plain view.
 * inflate builds the tree and calls bind, which checks each ID in order and wraps the included
 * layout's view in ErrorNoDataLayoutBinding before moving on. Any missing ID stops binding with an
 * exception that names it.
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
import com.galritra.ymt.view.xList.XListView;

public final class FragmentLogisticsManageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding instead of a View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final XListView xlv;

  private FragmentLogisticsManageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvOne, @NonNull TextView tvSearch, @NonNull TextView tvTwo,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.llEdit = llEdit;
    this.llTop = llTop;
    this.rlBottom = rlBottom;
    this.tvOne = tvOne;
    this.tvSearch = tvSearch;
    this.tvTwo = tvTwo;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticsManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticsManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value so bind searches from it; the root is
    // attached afterwards only when requested, and parent is used only in that case.
    View root = inflater.inflate(R.layout.fragment_logistics_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticsManageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.errorDataLayout;
      // Looked up as a plain View, because only the nested binding's bind uses the included
      // layout's own view types.
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // Runs after the null check, so ErrorNoDataLayoutBinding.bind receives a non-null view, and
      // before etKey is checked, so it runs ahead of the remaining lookups.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw view; the cast requires the layout root to
      // be a RelativeLayout.
      return new FragmentLogisticsManageListBinding((RelativeLayout) rootView,
          binding_errorDataLayout, etKey, llEdit, llTop, rlBottom, tvOne, tvSearch, tvTwo, xlv);
    }
    // id holds the ID searched just before the break, for example xlv if every earlier view was
    // found, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
