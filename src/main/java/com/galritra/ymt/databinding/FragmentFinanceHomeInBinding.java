/*
 * Wraps the fragment_finance_home_in layout: a key EditText, three TextViews, an XListView and an
 * included error/no-data section that gets its own nested binding. inflate builds the tree and
 * hands the root to bind. bind resolves the six ids in a fixed order and builds the binding only
 * when all are present, so callers can use every field without null checks.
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
import com.galritra.ymt.view.xList.XListView;

public final class FragmentFinanceHomeInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final TextView tvCustomerNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final XListView xlv;

  /**
   * Private, so bind is the only way in and no instance can hold a missing view.
   */
  private FragmentFinanceHomeInBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull TextView tvCustomerNum, @NonNull TextView tvSearch, @NonNull TextView tvTotalAmount,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.tvCustomerNum = tvCustomerNum;
    this.tvSearch = tvSearch;
    this.tvTotalAmount = tvTotalAmount;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceHomeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceHomeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching waits for addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finance_home_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceHomeInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first: if this include and a later view are both absent, the error names
      // errorDataLayout.
      id = R.id.errorDataLayout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The found container goes to ErrorNoDataLayoutBinding.bind, which resolves that section's
      // own children, and the field stores this nested binding, not the raw view.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tvCustomerNum;
      TextView tvCustomerNum = rootView.findViewById(id);
      if (tvCustomerNum == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      return new FragmentFinanceHomeInBinding((LinearLayout) rootView, binding_errorDataLayout,
          etKey, tvCustomerNum, tvSearch, tvTotalAmount, xlv);
    }
    // id holds whatever was assigned just before the break; with etKey and tvCustomerNum found but
    // tvSearch absent it is R.id.tvSearch, and the message ends in :id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
