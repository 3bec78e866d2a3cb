/*
 * Wraps the activity_apply_details_info view tree and holds direct references to its header, five
 * LinearLayout sections, five NoScollerGridView grids and six TextViews. Either inflate overload
 * builds the tree and hands it to bind. bind finds each required child by id once and passes the
 * views to the private constructor, so callers read the public final fields instead of searching
 * the tree again. A layout that lacks any of these ids fails in bind with a NullPointerException
 * naming the first missing id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerGridView;

/**
 * Instances come only from bind, because the constructor is private. Every field is assigned once
 * there and never reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityApplyDetailsInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llHouseProperty;

  @NonNull
  public final LinearLayout llHousehold;

  @NonNull
  public final LinearLayout llIdentityCard;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llMarriage;

  /**
   * The binding sets no adapter or data on any of the grids, so callers must supply them after
   * bind.
   */
  @NonNull
  public final NoScollerGridView nslvHouseProperty;

  @NonNull
  public final NoScollerGridView nslvHousehold;

  @NonNull
  public final NoScollerGridView nslvIdentityCard;

  @NonNull
  public final NoScollerGridView nslvLicense;

  @NonNull
  public final NoScollerGridView nslvMarriage;

  @NonNull
  public final TextView tvBusinessRecord;

  @NonNull
  public final TextView tvCreditProve;

  @NonNull
  public final TextView tvLeaseContract;

  @NonNull
  public final TextView tvSalesContract;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouseOutContract;

  private ActivityApplyDetailsInfoBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llHouseProperty, @NonNull LinearLayout llHousehold,
      @NonNull LinearLayout llIdentityCard, @NonNull LinearLayout llLicense,
      @NonNull LinearLayout llMarriage, @NonNull NoScollerGridView nslvHouseProperty,
      @NonNull NoScollerGridView nslvHousehold, @NonNull NoScollerGridView nslvIdentityCard,
      @NonNull NoScollerGridView nslvLicense, @NonNull NoScollerGridView nslvMarriage,
      @NonNull TextView tvBusinessRecord, @NonNull TextView tvCreditProve,
      @NonNull TextView tvLeaseContract, @NonNull TextView tvSalesContract, @NonNull TextView tvTitle,
      @NonNull TextView tvWarehouseOutContract) {
    this.rootView = rootView;
    this.head = head;
    this.llHouseProperty = llHouseProperty;
    this.llHousehold = llHousehold;
    this.llIdentityCard = llIdentityCard;
    this.llLicense = llLicense;
    this.llMarriage = llMarriage;
    this.nslvHouseProperty = nslvHouseProperty;
    this.nslvHousehold = nslvHousehold;
    this.nslvIdentityCard = nslvIdentityCard;
    this.nslvLicense = nslvLicense;
    this.nslvMarriage = nslvMarriage;
    this.tvBusinessRecord = tvBusinessRecord;
    this.tvCreditProve = tvCreditProve;
    this.tvLeaseContract = tvLeaseContract;
    this.tvSalesContract = tvSalesContract;
    this.tvTitle = tvTitle;
    this.tvWarehouseOutContract = tvWarehouseOutContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_apply_details_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite @Nullable, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyDetailsInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the code below the block
    // knows which view was missing.
    int id;
    // Every failed check breaks to the shared error path after this block. Only the return at its
    // end skips that path.
    missingId: {
      id = R.id.head;
      // Lookups run in field order and stop at the first null. For example, if head and
      // llHouseProperty are found but llHousehold is not, id ends as R.id.llHousehold and later
      // ids are never searched.
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llHouseProperty;
      LinearLayout llHouseProperty = rootView.findViewById(id);
      if (llHouseProperty == null) {
        break missingId;
      }

      id = R.id.llHousehold;
      LinearLayout llHousehold = rootView.findViewById(id);
      if (llHousehold == null) {
        break missingId;
      }

      id = R.id.llIdentityCard;
      LinearLayout llIdentityCard = rootView.findViewById(id);
      if (llIdentityCard == null) {
        break missingId;
      }

      id = R.id.llLicense;
      LinearLayout llLicense = rootView.findViewById(id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.llMarriage;
      LinearLayout llMarriage = rootView.findViewById(id);
      if (llMarriage == null) {
        break missingId;
      }

      id = R.id.nslvHouseProperty;
      NoScollerGridView nslvHouseProperty = rootView.findViewById(id);
      if (nslvHouseProperty == null) {
        break missingId;
      }

      id = R.id.nslvHousehold;
      NoScollerGridView nslvHousehold = rootView.findViewById(id);
      if (nslvHousehold == null) {
        break missingId;
      }

      id = R.id.nslvIdentityCard;
      NoScollerGridView nslvIdentityCard = rootView.findViewById(id);
      if (nslvIdentityCard == null) {
        break missingId;
      }

      id = R.id.nslvLicense;
      NoScollerGridView nslvLicense = rootView.findViewById(id);
      if (nslvLicense == null) {
        break missingId;
      }

      id = R.id.nslvMarriage;
      NoScollerGridView nslvMarriage = rootView.findViewById(id);
      if (nslvMarriage == null) {
        break missingId;
      }

      id = R.id.tvBusinessRecord;
      TextView tvBusinessRecord = rootView.findViewById(id);
      if (tvBusinessRecord == null) {
        break missingId;
      }

      id = R.id.tvCreditProve;
      TextView tvCreditProve = rootView.findViewById(id);
      if (tvCreditProve == null) {
        break missingId;
      }

      id = R.id.tvLeaseContract;
      TextView tvLeaseContract = rootView.findViewById(id);
      if (tvLeaseContract == null) {
        break missingId;
      }

      id = R.id.tvSalesContract;
      TextView tvSalesContract = rootView.findViewById(id);
      if (tvSalesContract == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarehouseOutContract;
      TextView tvWarehouseOutContract = rootView.findViewById(id);
      if (tvWarehouseOutContract == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new ActivityApplyDetailsInfoBinding((LinearLayout) rootView, head, llHouseProperty,
          llHousehold, llIdentityCard, llLicense, llMarriage, nslvHouseProperty, nslvHousehold,
          nslvIdentityCard, nslvLicense, nslvMarriage, tvBusinessRecord, tvCreditProve,
          tvLeaseContract, tvSalesContract, tvTitle, tvWarehouseOutContract);
    }
    // getResourceName gives the full package:type/entry name, so the llHousehold case above
    // reports a name ending in id/llHousehold.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a binding with a null field.
    // Only the first missing id is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
