/*
 * Binds the item_customer_list_all row, whose root is a LinearLayout holding four required
 * children, including a RelativeLayout container. inflate builds the tree from the layout resource
 * and passes its root to bind. bind resolves the children in a fixed order and throws on the first
 * missing one. Otherwise it returns a holder whose final fields all point into that tree.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemCustomerListAllBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout, unlike the RelativeLayout child rlUser; getRoot returns this
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvContactsTelephone;

  @NonNull
  public final TextView tvName;

  /**
   * Private; every instance comes from bind after all four lookups succeed.
   */
  private ItemCustomerListAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnable,
      @NonNull RelativeLayout rlUser, @NonNull TextView tvContactsTelephone,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEnable = ivEnable;
    this.rlUser = rlUser;
    this.tvContactsTelephone = tvContactsTelephone;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerListAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row root as the return value. The later addView attaches it only on
    // request, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerListAllBinding bind(@NonNull View rootView) {
    int id;
    // The check order is ivEnable, rlUser, tvContactsTelephone, tvName, and only the first missing
    // id reaches the exception.
    missingId: {
      id = R.id.ivEnable;
      ImageView ivEnable = (ImageView) rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.rlUser;
      // Cast throws ClassCastException if this id is attached to a view that is not a
      // RelativeLayout.
      RelativeLayout rlUser = (RelativeLayout) rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvContactsTelephone;
      TextView tvContactsTelephone = (TextView) rootView.findViewById(id);
      if (tvContactsTelephone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; binding a view of any other root type throws here.
      return new ItemCustomerListAllBinding((LinearLayout) rootView, ivEnable, rlUser,
          tvContactsTelephone, tvName);
    }
    // id still holds the lookup that failed, so its resource name identifies the exact absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
