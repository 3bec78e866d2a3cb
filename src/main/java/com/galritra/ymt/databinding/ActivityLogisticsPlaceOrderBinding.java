/*
 * Binds the views of the logistics place-order layout to typed, non-null fields so callers can
 * reach them without repeated id lookups. Both inflate overloads inflate
 * R.layout.activity_logistics_place_order without attaching it and then hand the root to bind.
 * Callers with an existing tree can also call bind directly. bind checks each required id in turn
 * and builds the object only when all are present; otherwise it throws with the first id it could
 * not find. The root must be a RelativeLayout.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerListView;

/**
 * Holds 24 view references plus the root, all final and assigned once in the private constructor.
 */
public final class ActivityLogisticsPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final ImageView ivJ;

  @NonNull
  public final ImageView ivS;

  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlInUser;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final RelativeLayout rlOutUser;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvJinjianren;

  @NonNull
  public final TextView tvJinjianrenAddress;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSalesOrder;

  @NonNull
  public final TextView tvShoujianren;

  @NonNull
  public final TextView tvShoujianrenAddress;

  @NonNull
  public final TextView tvThirdExpress;

  /**
   * Many parameters share the type TextView, so swapping two arguments still compiles but binds
   * fields to the wrong views. The argument order in bind must match this list.
   */
  private ActivityLogisticsPlaceOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etRemark, @NonNull HeadWhiteView head, @NonNull ImageView ivJ,
      @NonNull ImageView ivS, @NonNull NoScollerListView nslv, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlInUser, @NonNull RelativeLayout rlNumber,
      @NonNull RelativeLayout rlOutUser, @NonNull TextView tvAdd, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvIn, @NonNull TextView tvJinjianren,
      @NonNull TextView tvJinjianrenAddress, @NonNull TextView tvMsg, @NonNull TextView tvNext,
      @NonNull TextView tvNumber, @NonNull TextView tvOut, @NonNull TextView tvPayType,
      @NonNull TextView tvSalesOrder, @NonNull TextView tvShoujianren,
      @NonNull TextView tvShoujianrenAddress, @NonNull TextView tvThirdExpress) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.head = head;
    this.ivJ = ivJ;
    this.ivS = ivS;
    this.nslv = nslv;
    this.rlBottom = rlBottom;
    this.rlInUser = rlInUser;
    this.rlNumber = rlNumber;
    this.rlOutUser = rlOutUser;
    this.tvAdd = tvAdd;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsNum = tvGoodsNum;
    this.tvIn = tvIn;
    this.tvJinjianren = tvJinjianren;
    this.tvJinjianrenAddress = tvJinjianrenAddress;
    this.tvMsg = tvMsg;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvOut = tvOut;
    this.tvPayType = tvPayType;
    this.tvSalesOrder = tvSalesOrder;
    this.tvShoujianren = tvShoujianren;
    this.tvShoujianrenAddress = tvShoujianrenAddress;
    this.tvThirdExpress = tvThirdExpress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received, whose descendants the fields reference.
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the layout's own top view. It is attached
    // by hand afterwards only when asked, so bind always gets the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_logistics_place_order, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in name order, from etRemark through tvThirdExpress. When several views are absent,
   * only the first in that order is reported: if tvMsg and tvPayType are both absent, the loop
   * breaks at tvMsg and the message names tvMsg.
   */
  @NonNull
  public static ActivityLogisticsPlaceOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivJ;
      ImageView ivJ = rootView.findViewById(id);
      if (ivJ == null) {
        break missingId;
      }

      id = R.id.ivS;
      ImageView ivS = rootView.findViewById(id);
      if (ivS == null) {
        break missingId;
      }

      id = R.id.nslv;
      // NoScollerListView is a project view type, so the view under R.id.nslv must be that class
      // or a subclass for this assignment to succeed.
      NoScollerListView nslv = rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlInUser;
      RelativeLayout rlInUser = rootView.findViewById(id);
      if (rlInUser == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = rootView.findViewById(id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.rlOutUser;
      RelativeLayout rlOutUser = rootView.findViewById(id);
      if (rlOutUser == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvGoodsAmount;
      TextView tvGoodsAmount = rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvIn;
      TextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tvJinjianren;
      TextView tvJinjianren = rootView.findViewById(id);
      if (tvJinjianren == null) {
        break missingId;
      }

      id = R.id.tvJinjianrenAddress;
      TextView tvJinjianrenAddress = rootView.findViewById(id);
      if (tvJinjianrenAddress == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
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

      id = R.id.tvOut;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvSalesOrder;
      TextView tvSalesOrder = rootView.findViewById(id);
      if (tvSalesOrder == null) {
        break missingId;
      }

      id = R.id.tvShoujianren;
      TextView tvShoujianren = rootView.findViewById(id);
      if (tvShoujianren == null) {
        break missingId;
      }

      id = R.id.tvShoujianrenAddress;
      TextView tvShoujianrenAddress = rootView.findViewById(id);
      if (tvShoujianrenAddress == null) {
        break missingId;
      }

      id = R.id.tvThirdExpress;
      TextView tvThirdExpress = rootView.findViewById(id);
      if (tvThirdExpress == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when the layout's top element
      // has another type, even if all 24 lookups succeeded.
      return new ActivityLogisticsPlaceOrderBinding((RelativeLayout) rootView, etRemark, head, ivJ,
          ivS, nslv, rlBottom, rlInUser, rlNumber, rlOutUser, tvAdd, tvGoodsAmount, tvGoodsNum, tvIn,
          tvJinjianren, tvJinjianrenAddress, tvMsg, tvNext, tvNumber, tvOut, tvPayType, tvSalesOrder,
          tvShoujianren, tvShoujianrenAddress, tvThirdExpress);
    }
    // Runs only after a break, so id is the absent view's id. getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException because the required lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
