/*
 * Provides final, typed fields for twelve child views of the fragment_back_order_add_in layout
 * plus its LinearLayout root. Control goes from either inflate overload to bind, which resolves
 * the children in a fixed order. bind then either builds the binding through the private
 * constructor or throws, naming the first missing ID. The binding keeps no other state, and a
 * caller with an existing view tree may call bind alone.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.NoScollerListView;

public final class FragmentBackOrderAddInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView whatever its prefix, so the view under this ID may be any TextView, an
   * EditText included.
   */
  @NonNull
  public final TextView etCustomer;

  @NonNull
  public final EditText etRemak;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NoScollerListView lv;

  @NonNull
  public final RelativeLayout rlCommodity;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvNextAdd;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private: bind is the only caller, and it passes nothing until all twelve lookups have
   * succeeded.
   */
  private FragmentBackOrderAddInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etCustomer, @NonNull EditText etRemak, @NonNull LinearLayout llBottom,
      @NonNull NoScollerListView lv, @NonNull RelativeLayout rlCommodity,
      @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlUser, @NonNull TextView tvCode,
      @NonNull TextView tvNextAdd, @NonNull TextView tvNumber, @NonNull TextView tvSelect,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.etCustomer = etCustomer;
    this.etRemak = etRemak;
    this.llBottom = llBottom;
    this.lv = lv;
    this.rlCommodity = rlCommodity;
    this.rlOrder = rlOrder;
    this.rlUser = rlUser;
    this.tvCode = tvCode;
    this.tvNextAdd = tvNextAdd;
    this.tvNumber = tvNumber;
    this.tvSelect = tvSelect;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackOrderAddInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackOrderAddInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root instead of parent, which bind
    // needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_back_order_add_in, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the one-argument inflate passes false
      // and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackOrderAddInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.id.etCustomer;
      // The local's declared type decides the cast, so an etCustomer view that is not a TextView
      // throws ClassCastException here rather than taking the missing-ID path.
      TextView etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.etRemak;
      EditText etRemak = rootView.findViewById(id);
      if (etRemak == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv;
      // By the same unchecked cast, the view under lv must be a NoScollerListView or a subclass of
      // it.
      NoScollerListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.rlCommodity;
      RelativeLayout rlCommodity = rootView.findViewById(id);
      if (rlCommodity == null) {
        break missingId;
      }

      id = R.id.rlOrder;
      RelativeLayout rlOrder = rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvNextAdd;
      TextView tvNextAdd = rootView.findViewById(id);
      if (tvNextAdd == null) {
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

      id = R.id.tvWarehouse;
      TextView tvWarehouse = rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; casting rootView assumes the layout's root
      // is a LinearLayout.
      return new FragmentBackOrderAddInBinding((LinearLayout) rootView, etCustomer, etRemak,
          llBottom, lv, rlCommodity, rlOrder, rlUser, tvCode, tvNextAdd, tvNumber, tvSelect,
          tvWarehouse);
    }
    // With tvWarehouse absent and the others present, id still holds R.id.tvWarehouse here, and
    // the message ends in id/tvWarehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
