/*
 * Inflates or attaches the purchase commodity layout and gathers two edit fields, the header, two
 * linear containers, a ListView and six text views into final public fields. inflate builds the
 * view tree and hands it to bind. bind looks up each ID under the root in a fixed order and builds
 * the object only once all twelve are found. The private constructor sets the fields once and
 * nothing reassigns them, so callers can keep the references for as long as the view tree lives.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityPurchaseCommodityBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is held as a RelativeLayout, bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDiscountAmount;

  @NonNull
  public final EditText etRemak;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so bind's null checks always stand between callers and a partly filled object.
   */
  private ActivityPurchaseCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDiscountAmount, @NonNull EditText etRemak, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop, @NonNull ListView lv,
      @NonNull TextView tvCustomer, @NonNull TextView tvNext, @NonNull TextView tvNumber,
      @NonNull TextView tvSelect, @NonNull TextView tvUnitPrice, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.etDiscountAmount = etDiscountAmount;
    this.etRemak = etRemak;
    this.head = head;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.lv = lv;
    this.tvCustomer = tvCustomer;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvSelect = tvSelect;
    this.tvUnitPrice = tvUnitPrice;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root element are not turned
   * into layout parameters.
   */
  @NonNull
  public static ActivityPurchaseCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens through addView below, and
    // the parent argument only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_purchase_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown and stop at the first missing ID, so only that ID is reported
    // even when several are absent.
    missingId: {
      id = R.id.etDiscountAmount;
      // findViewById searches the root and its descendants. If the ID sat on a view of another
      // type, the cast would throw ClassCastException before the null check is reached.
      EditText etDiscountAmount = (EditText) rootView.findViewById(id);
      if (etDiscountAmount == null) {
        break missingId;
      }

      id = R.id.etRemak;
      EditText etRemak = (EditText) rootView.findViewById(id);
      if (etRemak == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = (HeadWhiteView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = (ListView) rootView.findViewById(id);
      // A null here means llTop and the earlier views were found but go unused, because the break
      // discards them.
      if (lv == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = (TextView) rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = (TextView) rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = (TextView) rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      return new ActivityPurchaseCommodityBinding((RelativeLayout) rootView, etDiscountAmount,
          etRemak, head, llBottom, llTop, lv, tvCustomer, tvNext, tvNumber, tvSelect, tvUnitPrice,
          tvWarehouse);
    }
    // getResourceName turns the saved id into a readable name. If only tvWarehouse is missing, for
    // example, the message names package:id/tvWarehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
