/*
 * Wraps the fragment_home_one_new layout, whose root is a RelativeLayout, and exposes 26 views: an
 * ImageView, a LinearLayout, a NoScollerGridView, a ScrollView, a SwipeRefreshLayout and 21
 * TextViews. Both inflate overloads pass the inflated root to bind, which looks up the ids in
 * alphabetical order of name. bind builds the binding only after all 26 are found; the first
 * absent one stops the search and is reported by name in a NullPointerException. The constructor
 * is private and only bind calls it, so every public field of a built binding is non-null.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.NoScollerGridView;

public final class FragmentHomeOneNewBinding implements ViewBinding {
  /**
   * Kept private with its concrete type; getRoot returns it as a RelativeLayout, so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivShare and tvShare are separate ids, each looked up on its own, and bind fails if either is
   * absent.
   */
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llYd;

  /**
   * Typed as the com.galritra.ymt.view NoScollerGridView, so bind casts the found view to that
   * class; a view of any other class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final NoScollerGridView rgMenu;

  @NonNull
  public final ScrollView sv;

  /**
   * Typed as the androidx SwipeRefreshLayout, so callers reach its refresh methods without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvCaiGou;

  @NonNull
  public final TextView tvCaiWu;

  @NonNull
  public final TextView tvCommodityNumber;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvKunCun;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvProfitAmount;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView tvPurchaseNum;

  @NonNull
  public final TextView tvQuantityNumber;

  @NonNull
  public final TextView tvReceivableAmount;

  @NonNull
  public final TextView tvSalesAmount;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvXiaoShou;

  /**
   * Twenty-one of these parameters are TextViews, so the argument list at the end of bind must
   * follow this order exactly; swapping two would compile and silently attach fields to the wrong
   * views.
   */
  private FragmentHomeOneNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShare,
      @NonNull LinearLayout llYd, @NonNull NoScollerGridView rgMenu, @NonNull ScrollView sv,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvCaiGou, @NonNull TextView tvCaiWu,
      @NonNull TextView tvCommodityNumber, @NonNull TextView tvCostAmount,
      @NonNull TextView tvKunCun, @NonNull TextView tvNumber, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvProfitAmount, @NonNull TextView tvProfitRate,
      @NonNull TextView tvPurchase, @NonNull TextView tvPurchaseAmount,
      @NonNull TextView tvPurchaseNum, @NonNull TextView tvQuantityNumber,
      @NonNull TextView tvReceivableAmount, @NonNull TextView tvSalesAmount,
      @NonNull TextView tvSelectTime, @NonNull TextView tvSell, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount, @NonNull TextView tvXiaoShou) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llYd = llYd;
    this.rgMenu = rgMenu;
    this.sv = sv;
    this.swipe = swipe;
    this.tvCaiGou = tvCaiGou;
    this.tvCaiWu = tvCaiWu;
    this.tvCommodityNumber = tvCommodityNumber;
    this.tvCostAmount = tvCostAmount;
    this.tvKunCun = tvKunCun;
    this.tvNumber = tvNumber;
    this.tvPaidAmount = tvPaidAmount;
    this.tvProfitAmount = tvProfitAmount;
    this.tvProfitRate = tvProfitRate;
    this.tvPurchase = tvPurchase;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvPurchaseNum = tvPurchaseNum;
    this.tvQuantityNumber = tvQuantityNumber;
    this.tvReceivableAmount = tvReceivableAmount;
    this.tvSalesAmount = tvSalesAmount;
    this.tvSelectTime = tvSelectTime;
    this.tvSell = tvSell;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvXiaoShou = tvXiaoShou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind was given, so lookups from it find the same views the fields hold.
    return rootView;
  }

  @NonNull
  public static FragmentHomeOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build LayoutParams from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_one_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOneNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // findViewById searches rootView and every descendant, so each view may be nested at any
      // depth.
      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llYd;
      LinearLayout llYd = rootView.findViewById(id);
      if (llYd == null) {
        break missingId;
      }

      id = R.id.rgMenu;
      // The generic result is cast to NoScollerGridView at this assignment, before the null check
      // runs.
      NoScollerGridView rgMenu = rootView.findViewById(id);
      if (rgMenu == null) {
        break missingId;
      }

      id = R.id.sv;
      // sv is checked before swipe, so a layout missing both reports sv.
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      // From here to tvXiaoShou each TextView step repeats one pattern: set id, find, break on
      // null. Adding a view means a new step, a field, a constructor parameter and an argument in
      // matching position.
      id = R.id.tvCaiGou;
      TextView tvCaiGou = rootView.findViewById(id);
      if (tvCaiGou == null) {
        break missingId;
      }

      id = R.id.tvCaiWu;
      TextView tvCaiWu = rootView.findViewById(id);
      if (tvCaiWu == null) {
        break missingId;
      }

      id = R.id.tvCommodityNumber;
      TextView tvCommodityNumber = rootView.findViewById(id);
      if (tvCommodityNumber == null) {
        break missingId;
      }

      id = R.id.tvCostAmount;
      TextView tvCostAmount = rootView.findViewById(id);
      if (tvCostAmount == null) {
        break missingId;
      }

      id = R.id.tvKunCun;
      TextView tvKunCun = rootView.findViewById(id);
      if (tvKunCun == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = rootView.findViewById(id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvProfitAmount;
      TextView tvProfitAmount = rootView.findViewById(id);
      if (tvProfitAmount == null) {
        break missingId;
      }

      id = R.id.tvProfitRate;
      TextView tvProfitRate = rootView.findViewById(id);
      if (tvProfitRate == null) {
        break missingId;
      }

      // tvPurchase, tvPurchaseAmount and tvPurchaseNum are three distinct ids, and each must be
      // present.
      id = R.id.tvPurchase;
      TextView tvPurchase = rootView.findViewById(id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmount;
      TextView tvPurchaseAmount = rootView.findViewById(id);
      if (tvPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.tvPurchaseNum;
      TextView tvPurchaseNum = rootView.findViewById(id);
      if (tvPurchaseNum == null) {
        break missingId;
      }

      id = R.id.tvQuantityNumber;
      TextView tvQuantityNumber = rootView.findViewById(id);
      if (tvQuantityNumber == null) {
        break missingId;
      }

      id = R.id.tvReceivableAmount;
      TextView tvReceivableAmount = rootView.findViewById(id);
      if (tvReceivableAmount == null) {
        break missingId;
      }

      id = R.id.tvSalesAmount;
      TextView tvSalesAmount = rootView.findViewById(id);
      if (tvSalesAmount == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvXiaoShou;
      TextView tvXiaoShou = rootView.findViewById(id);
      if (tvXiaoShou == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and the 26 view arguments follow the
      // constructor's parameter order one for one.
      return new FragmentHomeOneNewBinding((RelativeLayout) rootView, ivShare, llYd, rgMenu, sv,
          swipe, tvCaiGou, tvCaiWu, tvCommodityNumber, tvCostAmount, tvKunCun, tvNumber,
          tvPaidAmount, tvProfitAmount, tvProfitRate, tvPurchase, tvPurchaseAmount, tvPurchaseNum,
          tvQuantityNumber, tvReceivableAmount, tvSalesAmount, tvSelectTime, tvSell, tvShare,
          tvTitle, tvTotalAmount, tvXiaoShou);
    }
    // For example, if every view through tvShare is found but tvTitle is absent, id is
    // R.id.tvTitle and the message ends in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
