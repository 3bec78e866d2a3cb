/*
 * Wraps one row layout, fragment_finance_cost_in_or_out_item, and exposes its money EditText and
 * account-name TextView as typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each id and calls the private constructor only when both views exist,
 * so the fields are never null on a built binding.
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

public final class FragmentFinanceCostInOrOutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView tvCostAccountName;

  private FragmentFinanceCostInOrOutItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMoney, @NonNull TextView tvCostAccountName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.tvCostAccountName = tvCostAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceCostInOrOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container from which to build LayoutParams for the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceCostInOrOutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment always waits for the addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_finance_cost_in_or_out_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceCostInOrOutItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.etMoney;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.tvCostAccountName;
      TextView tvCostAccountName = rootView.findViewById(id);
      if (tvCostAccountName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFinanceCostInOrOutItemBinding((LinearLayout) rootView, etMoney,
          tvCostAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
