/*
 * Holds typed references to the twenty-seven child views of the fragment_home_one_new_test layout,
 * which has a RelativeLayout root, so callers can read and update those views without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required view by ID and passes all of them to the private constructor in one call. Every field
 * is final and set once there, so an instance never changes and stays tied to the tree it was
 * bound from. A layout that lacks any listed ID makes bind throw instead of returning a partly
 * filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galritra.ymt.R;
import com.galritra.ymt.view.NoScollerGridView;

public final class FragmentHomeOneNewTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llYd;

  /**
   * This field has the app's own NoScollerGridView type, so if the layout puts a different class
   * under this ID, the assignment in bind fails with a ClassCastException rather than at the null
   * check.
   */
  @NonNull
  public final NoScollerGridView rgMenu;

  @NonNull
  public final NestedScrollView sv;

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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the argument list in bind exactly: many parameters
   * share the TextView type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentHomeOneNewTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivShare, @NonNull LinearLayout llYd,
      @NonNull NoScollerGridView rgMenu, @NonNull NestedScrollView sv,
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
    this.appbar = appbar;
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
    // Returns the same view that was passed to bind on every call, not a new one.
    return rootView;
  }

  @NonNull
  public static FragmentHomeOneNewTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and stays
    // detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOneNewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root and returning the parent instead,
    // because bind needs the inflated root itself. When parent is not null it still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_one_new_test, parent, false);
    // Attachment is done by hand after inflation, and parent is dereferenced only in this branch,
    // so parent may be null whenever attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOneNewTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block gives every failure a single exit. Each lookup writes its ID into id
    // before searching, so breaking out leaves id holding the first missing ID in the order
    // checked here. For example, if appbar through swipe are found but tvCaiGou is not, the error
    // names tvCaiGou.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView itself and all its descendants, and its generic result is
      // cast to the declared type at this assignment.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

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
      NoScollerGridView rgMenu = rootView.findViewById(id);
      if (rgMenu == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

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

      // Reached only when all twenty-seven lookups returned non-null. The cast assumes the
      // layout's top element is a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentHomeOneNewTestBinding((RelativeLayout) rootView, appbar, ivShare, llYd,
          rgMenu, sv, swipe, tvCaiGou, tvCaiWu, tvCommodityNumber, tvCostAmount, tvKunCun,
          tvNumber, tvPaidAmount, tvProfitAmount, tvProfitRate, tvPurchase, tvPurchaseAmount,
          tvPurchaseNum, tvQuantityNumber, tvReceivableAmount, tvSalesAmount, tvSelectTime, tvSell,
          tvShare, tvTitle, tvTotalAmount, tvXiaoShou);
    }
    // Turns the numeric ID into its full resource name, so the error identifies the view in the
    // layout file rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so a caller gets either a fully populated binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
