/*
 * Binds the item_customer_list layout: a LinearLayout root with ten required children, made up of
 * three image views, two RelativeLayout containers and five text views. inflate produces the tree
 * and hands it to bind. bind checks each id in turn and either constructs the holder or throws on
 * the first absent view. The holder's final fields are set once from a single tree, so they all
 * stay consistent with the view that getRoot returns.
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

public final class ItemCustomerListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which depends on the cast in bind succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefaultResult;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvContactsTelephone;

  @NonNull
  public final TextView tvDefaultName;

  /**
   * Name kept exactly as the layout id; renaming the field alone would break the R.id reference
   * used in bind.
   */
  @NonNull
  public final TextView tvDefaultReplaseOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplaseOrder;

  /**
   * Ten children plus the root, all assigned unchanged; bind is the only caller and has already
   * rejected nulls.
   */
  private ItemCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDefaultResult, @NonNull ImageView ivEnable,
      @NonNull ImageView ivResult, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlUser, @NonNull TextView tvContactsTelephone,
      @NonNull TextView tvDefaultName, @NonNull TextView tvDefaultReplaseOrder,
      @NonNull TextView tvName, @NonNull TextView tvReplaseOrder) {
    this.rootView = rootView;
    this.ivDefaultResult = ivDefaultResult;
    this.ivEnable = ivEnable;
    this.ivResult = ivResult;
    this.rlDefault = rlDefault;
    this.rlUser = rlUser;
    this.tvContactsTelephone = tvContactsTelephone;
    this.tvDefaultName = tvDefaultName;
    this.tvDefaultReplaseOrder = tvDefaultReplaseOrder;
    this.tvName = tvName;
    this.tvReplaseOrder = tvReplaseOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attachment is always off here, so the row root is returned; addView below attaches
    // it only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from ivDefaultResult through tvReplaseOrder. For example,
    // if rlDefault and tvName are both absent, the exception names rlDefault because it is checked
    // first.
    missingId: {
      id = R.id.ivDefaultResult;
      ImageView ivDefaultResult = (ImageView) rootView.findViewById(id);
      if (ivDefaultResult == null) {
        break missingId;
      }

      id = R.id.ivEnable;
      ImageView ivEnable = (ImageView) rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = (ImageView) rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      // Both RelativeLayout lookups throw ClassCastException rather than returning null if the id
      // belongs to another widget type.
      RelativeLayout rlDefault = (RelativeLayout) rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = (RelativeLayout) rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvContactsTelephone;
      TextView tvContactsTelephone = (TextView) rootView.findViewById(id);
      if (tvContactsTelephone == null) {
        break missingId;
      }

      id = R.id.tvDefaultName;
      TextView tvDefaultName = (TextView) rootView.findViewById(id);
      if (tvDefaultName == null) {
        break missingId;
      }

      id = R.id.tvDefaultReplaseOrder;
      TextView tvDefaultReplaseOrder = (TextView) rootView.findViewById(id);
      if (tvDefaultReplaseOrder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReplaseOrder;
      TextView tvReplaseOrder = (TextView) rootView.findViewById(id);
      if (tvReplaseOrder == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast requires rootView to be a
      // LinearLayout.
      return new ItemCustomerListBinding((LinearLayout) rootView, ivDefaultResult, ivEnable,
          ivResult, rlDefault, rlUser, tvContactsTelephone, tvDefaultName, tvDefaultReplaseOrder,
          tvName, tvReplaseOrder);
    }
    // Maps the failing id to a name of the form package:id/entry so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
