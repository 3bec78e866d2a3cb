/*
 * Holds typed references to the views of the commodity edit layout, so callers reach each input,
 * label and the grid without their own lookups. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated root to bind. Both routes end in bind, which
 * resolves all thirteen child ids and only then builds the object. Every reference is final and
 * set once, so a binding stays tied to the single view tree it was made from.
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

public final class ActivityMyCommodityEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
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
   * Private so that instances come only from bind, which has checked every argument for null
   * first.
   */
  private ActivityMyCommodityEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBrandName, @NonNull EditText etDescription,
      @NonNull EditText etMeasureName, @NonNull EditText etName, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llProperty, @NonNull NoScollerGridView nlgv,
      @NonNull TextView tvAddSpecificationMsg, @NonNull TextView tvAllPrice,
      @NonNull TextView tvCategory, @NonNull TextView tvMeasureNameMsg, @NonNull TextView tvNameMsg,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etBrandName = etBrandName;
    this.etDescription = etDescription;
    this.etMeasureName = etMeasureName;
    this.etName = etName;
    this.head = head;
    this.llProperty = llProperty;
    this.nlgv = nlgv;
    this.tvAddSpecificationMsg = tvAddSpecificationMsg;
    this.tvAllPrice = tvAllPrice;
    this.tvCategory = tvCategory;
    this.tvMeasureNameMsg = tvMeasureNameMsg;
    this.tvNameMsg = tvNameMsg;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommodityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommodityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below when asked. This way bind
    // always receives the inflated root itself, while a given parent still lets the root's layout
    // parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_my_commodity_edit, parent, false);
    // If attachToParent is true, the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommodityEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Views are looked up in a fixed order, and the first missing one stops the search. For
      // example, if etBrandName, etDescription and etMeasureName are found but etName is not, id
      // still holds R.id.etName at the break and the nine later views are never searched.
      id = R.id.etBrandName;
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

      // Reached only when all thirteen lookups succeeded.
      return new ActivityMyCommodityEditBinding((LinearLayout) rootView, etBrandName, etDescription,
          etMeasureName, etName, head, llProperty, nlgv, tvAddSpecificationMsg, tvAllPrice,
          tvCategory, tvMeasureNameMsg, tvNameMsg, tvNext);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
