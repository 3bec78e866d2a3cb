/*
 * Keeps typed references to the views of the activity_commodity_add layout, so callers use fields
 * instead of repeated lookups. Control enters through either inflate overload, which inflates the
 * layout and passes the root to bind. bind can also be called on its own for a view that is
 * already inflated. bind resolves all fourteen required ids under the root and only then calls the
 * private constructor, so a built instance has no null field. The first id it cannot find ends
 * binding with a NullPointerException that names that id.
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
import com.galritra.ymt.view.NoScollerGridView;

public final class ActivityCommodityAddBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBrandName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etMeasureName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llProperty;

  @NonNull
  public final NoScollerGridView nlgv;

  @NonNull
  public final TextView tvAddSpecification;

  @NonNull
  public final TextView tvAddSpecificationMsg;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMeasureNameMsg;

  @NonNull
  public final TextView tvNameMsg;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityCommodityAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etBrandName,
      @NonNull EditText etDescription, @NonNull EditText etMeasureName, @NonNull EditText etName,
      @NonNull HeadWhiteView head, @NonNull LinearLayout llProperty,
      @NonNull NoScollerGridView nlgv, @NonNull TextView tvAddSpecification,
      @NonNull TextView tvAddSpecificationMsg, @NonNull TextView tvAllPrice,
      @NonNull TextView tvCategory, @NonNull TextView tvMeasureNameMsg,
      @NonNull TextView tvNameMsg, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etBrandName = etBrandName;
    this.etDescription = etDescription;
    this.etMeasureName = etMeasureName;
    this.etName = etName;
    this.head = head;
    this.llProperty = llProperty;
    this.nlgv = nlgv;
    this.tvAddSpecification = tvAddSpecification;
    this.tvAddSpecificationMsg = tvAddSpecificationMsg;
    this.tvAllPrice = tvAllPrice;
    this.tvCategory = tvCategory;
    this.tvMeasureNameMsg = tvMeasureNameMsg;
    this.tvNameMsg = tvNameMsg;
    this.tvNext = tvNext;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityCommodityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityCommodityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with a parent, the inflater still
    // applies the parent's layout params, and the call returns the layout root itself rather than
    // the parent, so bind receives the right view. The view is then added by hand when requested.
    View root = inflater.inflate(R.layout.activity_commodity_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if only etMeasureName is absent, the block breaks at the third lookup
    // with id equal to R.id.etMeasureName.
    missingId: {
      id = R.id.etBrandName;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth of the layout.
      EditText etBrandName = rootView.findViewById(id);
      if (etBrandName == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etMeasureName;
      EditText etMeasureName = rootView.findViewById(id);
      if (etMeasureName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llProperty;
      LinearLayout llProperty = rootView.findViewById(id);
      if (llProperty == null) {
        break missingId;
      }

      id = R.id.nlgv;
      NoScollerGridView nlgv = rootView.findViewById(id);
      if (nlgv == null) {
        break missingId;
      }

      id = R.id.tvAddSpecification;
      TextView tvAddSpecification = rootView.findViewById(id);
      if (tvAddSpecification == null) {
        break missingId;
      }

      id = R.id.tvAddSpecificationMsg;
      TextView tvAddSpecificationMsg = rootView.findViewById(id);
      if (tvAddSpecificationMsg == null) {
        break missingId;
      }

      id = R.id.tvAllPrice;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvMeasureNameMsg;
      TextView tvMeasureNameMsg = rootView.findViewById(id);
      if (tvMeasureNameMsg == null) {
        break missingId;
      }

      id = R.id.tvNameMsg;
      TextView tvNameMsg = rootView.findViewById(id);
      if (tvNameMsg == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCommodityAddBinding((LinearLayout) rootView, etBrandName, etDescription,
          etMeasureName, etName, head, llProperty, nlgv, tvAddSpecification, tvAddSpecificationMsg,
          tvAllPrice, tvCategory, tvMeasureNameMsg, tvNameMsg, tvNext);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // message is readable without mapping the number by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
