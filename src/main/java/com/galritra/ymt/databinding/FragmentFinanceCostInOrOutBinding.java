/*
 * Gives typed references to eleven child views of the fragment_finance_cost_in_or_out layout and
 * to its LinearLayout root. Inflation flows from the one-argument inflate to the three-argument
 * one and then into bind. bind resolves each view by ID in declaration order, stops at the first
 * miss and reports it, or otherwise builds the immutable binding. Unlike the two back-order
 * bindings, etCustomer is typed EditText here, so that ID must resolve to an EditText in this
 * layout.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class FragmentFinanceCostInOrOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llAddCost;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlInNumber;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvNextAdd;

  @NonNull
  public final TextView tvNextClose;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind calls it only after all eleven lookups have returned non-null.
   */
  private FragmentFinanceCostInOrOutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomer, @NonNull EditText etDescription, @NonNull ImageView ivUser,
      @NonNull LinearLayout llAddCost, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlInNumber, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvAddItem, @NonNull TextView tvNextAdd, @NonNull TextView tvNextClose,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etCustomer = etCustomer;
    this.etDescription = etDescription;
    this.ivUser = ivUser;
    this.llAddCost = llAddCost;
    this.llBottom = llBottom;
    this.rlInNumber = rlInNumber;
    this.rlUser = rlUser;
    this.tvAddItem = tvAddItem;
    this.tvNextAdd = tvNextAdd;
    this.tvNextClose = tvNextClose;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceCostInOrOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceCostInOrOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which bind expects; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_finance_cost_in_or_out, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceCostInOrOutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its ID is reported.
    int id;
    // If llAddCost and tvType were both missing, the message names llAddCost, the earlier of the
    // two in lookup order.
    missingId: {
      id = R.id.etCustomer;
      // etCustomer must be an EditText here; a plain TextView under this ID throws
      // ClassCastException at this assignment rather than taking the missing-ID path.
      EditText etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llAddCost;
      LinearLayout llAddCost = rootView.findViewById(id);
      if (llAddCost == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlInNumber;
      RelativeLayout rlInNumber = rootView.findViewById(id);
      if (rlInNumber == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvAddItem;
      TextView tvAddItem = rootView.findViewById(id);
      if (tvAddItem == null) {
        break missingId;
      }

      id = R.id.tvNextAdd;
      TextView tvNextAdd = rootView.findViewById(id);
      if (tvNextAdd == null) {
        break missingId;
      }

      id = R.id.tvNextClose;
      TextView tvNextClose = rootView.findViewById(id);
      if (tvNextClose == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a LinearLayout root.
      return new FragmentFinanceCostInOrOutBinding((LinearLayout) rootView, etCustomer,
          etDescription, ivUser, llAddCost, llBottom, rlInNumber, rlUser, tvAddItem, tvNextAdd,
          tvNextClose, tvType);
    }
    // A missing tvNextClose, for example, leaves id at R.id.tvNextClose and gives a message ending
    // in id/tvNextClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
