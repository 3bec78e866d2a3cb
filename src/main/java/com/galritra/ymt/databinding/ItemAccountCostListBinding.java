/*
 * Binds the view tree of R.layout.item_account_cost_list, rooted at a RelativeLayout, to four
 * TextViews. The inflate overloads build the tree and call bind. bind finds each TextView by ID in
 * a fixed order and constructs the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemAccountCostListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to it; reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ItemAccountCostListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false makes the inflater return the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.item_account_cost_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCostListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.tvCreateTime;
      // The cast throws ClassCastException, rather than reaching the missing-ID error, when a view
      // with this ID is not a TextView.
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the layout root must be a RelativeLayout for
      // the cast.
      return new ItemAccountCostListBinding((RelativeLayout) rootView, tvCreateTime, tvCustomerName,
          tvMoney, tvName);
    }
    // Example: if tvMoney is absent, id holds R.id.tvMoney, and the message ends with
    // package:id/tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
