/*
 * Binds the activity_cost_details layout to twelve typed fields: a head view, a RelativeLayout and
 * ten TextViews. Callers obtain an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or by calling bind directly on an inflated view. bind checks
 * each id in a fixed order and calls the private constructor only when all are found. The first
 * absent view ends binding with a NullPointerException naming its id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityCostDetailsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCostAccountName;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private so that instances come only from bind, which guarantees that none of these references
   * is null.
   */
  private ActivityCostDetailsBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull RelativeLayout rlSelectCategory, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCode, @NonNull TextView tvCostAccountName, @NonNull TextView tvCreateBy,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDescription, @NonNull TextView tvMoney, @NonNull TextView tvType,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvCategoryName = tvCategoryName;
    this.tvCode = tvCode;
    this.tvCostAccountName = tvCostAccountName;
    this.tvCreateBy = tvCreateBy;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvDescription = tvDescription;
    this.tvMoney = tvMoney;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Returns the same root view on every call; the fields point into this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, while a
    // given parent still provides layout params. The root is added manually only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cost_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The twelve lookups run in field order. If, say, tvCode is the only missing view, the block
    // breaks on the fourth lookup with id set to R.id.tvCode, and the later views are never
    // searched.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rlSelectCategory;
      RelativeLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCostAccountName;
      TextView tvCostAccountName = rootView.findViewById(id);
      if (tvCostAccountName == null) {
        break missingId;
      }

      id = R.id.tvCreateBy;
      TextView tvCreateBy = rootView.findViewById(id);
      if (tvCreateBy == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ActivityCostDetailsBinding((LinearLayout) rootView, head, rlSelectCategory,
          tvCategoryName, tvCode, tvCostAccountName, tvCreateBy, tvCreateTime, tvCustomerName,
          tvDescription, tvMoney, tvType, tvTypeName);
    }
    // getResourceName maps the id to its full package, type and entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
