/*
 * Inflates or wraps the item_finance_home layout and keeps direct references to its three text
 * views, so callers need not look them up again. Both inflate overloads end in bind. bind finds
 * each child by id under the given root and builds the binding only if all three are found;
 * otherwise it throws, naming the first id it could not find. The root must be a RelativeLayout,
 * because bind casts it.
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

public final class ItemFinanceHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOutstandingAmount;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private ItemFinanceHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvOutstandingAmount) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvOutstandingAmount = tvOutstandingAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; a non-null
    // parent only supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_finance_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOutstandingAmount;
      TextView tvOutstandingAmount = rootView.findViewById(id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      return new ItemFinanceHomeBinding((RelativeLayout) rootView, tvName, tvNext,
          tvOutstandingAmount);
    }
    // getResourceName turns the id into its package:type/entry name for the message. The id is the
    // last one tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
