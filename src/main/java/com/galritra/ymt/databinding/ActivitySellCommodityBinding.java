/*
 * Binds the activity_sell_commodity layout, whose root is a RelativeLayout, to thirteen typed
 * child references. inflate turns the layout into a view tree and hands its root to bind. bind
 * searches for each child in turn and, only when all thirteen are present, passes them to the
 * private constructor, which sets every final field once. There are no nested bindings here, so
 * each field is the raw widget found under the root.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivitySellCommodityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to RelativeLayout
   * for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProceedsState;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etDiscountAmount;

  @NonNull
  public final EditText etRemak;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so the only way in is through bind, which supplies the fourteen arguments in the same
   * order as the fields.
   */
  private ActivitySellCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbProceedsState, @NonNull EditText etCustomer,
      @NonNull EditText etDiscountAmount, @NonNull EditText etRemak, @NonNull HeadWhiteView head,
      @NonNull ImageView ivUser, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull ListView lv, @NonNull TextView tvNext, @NonNull TextView tvNumber,
      @NonNull TextView tvSelect, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.cbProceedsState = cbProceedsState;
    this.etCustomer = etCustomer;
    this.etDiscountAmount = etDiscountAmount;
    this.etRemak = etRemak;
    this.head = head;
    this.ivUser = ivUser;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.lv = lv;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvSelect = tvSelect;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the root is left without layout
   * parameters from a container.
   */
  @NonNull
  public static ActivitySellCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so it returns the layout's own root instead of the
   * parent. The parent, if given, only shapes layout parameters, and attaching happens afterward
   * by hand.
   */
  @NonNull
  public static ActivitySellCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sell_commodity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellCommodityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. If only llTop were absent, the seven
    // lookups from cbProceedsState through llBottom succeed, id is then set to llTop, and the five
    // later views are never searched.
    missingId: {
      id = R.id.cbProceedsState;
      // findViewById infers CheckBox from the assignment, so a view with this id but another class
      // throws ClassCastException here rather than reaching the break below.
      CheckBox cbProceedsState = rootView.findViewById(id);
      if (cbProceedsState == null) {
        break missingId;
      }

      id = R.id.etCustomer;
      EditText etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.etDiscountAmount;
      EditText etDiscountAmount = rootView.findViewById(id);
      if (etDiscountAmount == null) {
        break missingId;
      }

      id = R.id.etRemak;
      EditText etRemak = rootView.findViewById(id);
      if (etRemak == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout, matching the type getRoot returns.
      return new ActivitySellCommodityBinding((RelativeLayout) rootView, cbProceedsState, etCustomer,
          etDiscountAmount, etRemak, head, ivUser, llBottom, llTop, lv, tvNext, tvNumber, tvSelect,
          tvUnitPrice);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
