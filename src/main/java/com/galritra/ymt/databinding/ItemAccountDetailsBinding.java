/*
 * Wraps the item_account_details layout, whose root is a RelativeLayout, and keeps direct
 * references to its four text views so callers skip repeated lookups. Both inflate overloads end
 * in bind, the only caller of the private constructor, so every instance has all four views
 * resolved. bind looks the views up in a fixed order and throws on the first one it cannot find.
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

public final class ItemAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAfterMoney;

  @NonNull
  public final TextView tvBillTypeText;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  private ItemAccountDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAfterMoney, @NonNull TextView tvBillTypeText,
      @NonNull TextView tvCreateTime, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvAfterMoney = tvAfterMoney;
    this.tvBillTypeText = tvBillTypeText;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; a given
    // parent still supplies layout params for the root. Passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A view that is found falls through to the next lookup; one that is missing jumps past the
    // return to the throw below.
    missingId: {
      id = R.id.tvAfterMoney;
      TextView tvAfterMoney = rootView.findViewById(id);
      if (tvAfterMoney == null) {
        break missingId;
      }

      id = R.id.tvBillTypeText;
      TextView tvBillTypeText = rootView.findViewById(id);
      if (tvBillTypeText == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemAccountDetailsBinding((RelativeLayout) rootView, tvAfterMoney, tvBillTypeText,
          tvCreateTime, tvMoney);
    }
    // Lookups stop at the first miss, so if both tvBillTypeText and tvMoney are absent, the
    // message names tvBillTypeText, in the package:id/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
