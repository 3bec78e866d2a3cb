/*
 * Binds the activity_cost_search layout to eight typed fields: an EditText, a head view and six
 * TextViews. Either inflate overload inflates the layout and passes the root to bind, and bind
 * also works on an already inflated view. The object is built only after every id is found under
 * the root. Otherwise a NullPointerException names the first missing id.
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
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityCostSearchBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvCostCategoryType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarehouseOutStateMsg;

  /**
   * Called only by bind after all eight lookups succeed, so no field is ever null.
   */
  private ActivityCostSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvCostCategoryType,
      @NonNull TextView tvEndTime, @NonNull TextView tvNext, @NonNull TextView tvStartTime,
      @NonNull TextView tvType, @NonNull TextView tvWarehouseOutStateMsg) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.head = head;
    this.tvCostCategoryType = tvCostCategoryType;
    this.tvEndTime = tvEndTime;
    this.tvNext = tvNext;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
    this.tvWarehouseOutStateMsg = tvWarehouseOutStateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cost_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup. If only tvStartTime is missing, the block breaks on the sixth
    // lookup with id equal to R.id.tvStartTime.
    missingId: {
      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvCostCategoryType;
      TextView tvCostCategoryType = rootView.findViewById(id);
      if (tvCostCategoryType == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWarehouseOutStateMsg;
      TextView tvWarehouseOutStateMsg = rootView.findViewById(id);
      if (tvWarehouseOutStateMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type throws
      // ClassCastException here.
      return new ActivityCostSearchBinding((LinearLayout) rootView, etKey, head, tvCostCategoryType,
          tvEndTime, tvNext, tvStartTime, tvType, tvWarehouseOutStateMsg);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
