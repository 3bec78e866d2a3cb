/*
 * Binds the view tree of R.layout.fragment_store_add_out to eighteen typed fields: two EditTexts,
 * an ImageView, a LinearLayout, a NoScollerListView, four RelativeLayouts, a Switch and eight
 * TextViews. It has the same fields, R.id constants and lookup order as FragmentStoreAddInBinding;
 * only the inflated layout differs. The inflate overloads build the tree and pass the root to
 * bind, which finds every view before calling the private constructor. A view that cannot be found
 * stops bind with a NullPointerException that names its ID.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.NoScollerListView;

public final class FragmentStoreAddOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etRemak;

  @NonNull
  public final ImageView ivUser;

  /**
   * Found by ID under the root. It is the root itself only if the root carries R.id.llBottom,
   * since findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NoScollerListView lv;

  @NonNull
  public final RelativeLayout rlCommodity;

  @NonNull
  public final RelativeLayout rlInNumber;

  @NonNull
  public final RelativeLayout rlIsCopeWith;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * Typed as the platform android.widget.Switch, so the layout must use exactly that class or the
   * cast in bind fails.
   */
  @NonNull
  public final Switch swIsCopeWith;

  @NonNull
  public final TextView tvNextAdd;

  @NonNull
  public final TextView tvNextClose;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so bind is the sole creator, and every argument has already passed a null check
   * there.
   */
  private FragmentStoreAddOutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustomer,
      @NonNull EditText etRemak, @NonNull ImageView ivUser, @NonNull LinearLayout llBottom,
      @NonNull NoScollerListView lv, @NonNull RelativeLayout rlCommodity,
      @NonNull RelativeLayout rlInNumber, @NonNull RelativeLayout rlIsCopeWith,
      @NonNull RelativeLayout rlUser, @NonNull Switch swIsCopeWith, @NonNull TextView tvNextAdd,
      @NonNull TextView tvNextClose, @NonNull TextView tvNumber, @NonNull TextView tvOne,
      @NonNull TextView tvSelect, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.etCustomer = etCustomer;
    this.etRemak = etRemak;
    this.ivUser = ivUser;
    this.llBottom = llBottom;
    this.lv = lv;
    this.rlCommodity = rlCommodity;
    this.rlInNumber = rlInNumber;
    this.rlIsCopeWith = rlIsCopeWith;
    this.rlUser = rlUser;
    this.swIsCopeWith = swIsCopeWith;
    this.tvNextAdd = tvNextAdd;
    this.tvNextClose = tvNextClose;
    this.tvNumber = tvNumber;
    this.tvOne = tvOne;
    this.tvSelect = tvSelect;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreAddOutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root from the parent, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreAddOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. attachToRoot false makes the inflater return
    // the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_store_add_out, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreAddOutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are absent: the first one missing
      // in this sequence wins, such as etCustomer over rlUser.
      id = R.id.etCustomer;
      EditText etCustomer = (EditText) rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.etRemak;
      EditText etRemak = (EditText) rootView.findViewById(id);
      if (etRemak == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = (ImageView) rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv;
      // findViewById searches the root and all its descendants. If two views share this ID, the
      // first one found in the search is taken.
      NoScollerListView lv = (NoScollerListView) rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.rlCommodity;
      RelativeLayout rlCommodity = (RelativeLayout) rootView.findViewById(id);
      if (rlCommodity == null) {
        break missingId;
      }

      id = R.id.rlInNumber;
      RelativeLayout rlInNumber = (RelativeLayout) rootView.findViewById(id);
      if (rlInNumber == null) {
        break missingId;
      }

      id = R.id.rlIsCopeWith;
      RelativeLayout rlIsCopeWith = (RelativeLayout) rootView.findViewById(id);
      if (rlIsCopeWith == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = (RelativeLayout) rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.swIsCopeWith;
      // A view with this ID that is not an android.widget.Switch fails this cast with
      // ClassCastException rather than reaching the missing-ID message.
      Switch swIsCopeWith = (Switch) rootView.findViewById(id);
      if (swIsCopeWith == null) {
        break missingId;
      }

      id = R.id.tvNextAdd;
      TextView tvNextAdd = (TextView) rootView.findViewById(id);
      if (tvNextAdd == null) {
        break missingId;
      }

      id = R.id.tvNextClose;
      TextView tvNextClose = (TextView) rootView.findViewById(id);
      if (tvNextClose == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = (TextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = (TextView) rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = (TextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = (TextView) rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only after all eighteen views are found; the root must itself be a LinearLayout
      // for this cast to succeed.
      return new FragmentStoreAddOutBinding((LinearLayout) rootView, etCustomer, etRemak, ivUser,
          llBottom, lv, rlCommodity, rlInNumber, rlIsCopeWith, rlUser, swIsCopeWith, tvNextAdd,
          tvNextClose, tvNumber, tvOne, tvSelect, tvThree, tvTwo, tvWarehouse);
    }
    // Example: if tvNumber is absent, id still holds R.id.tvNumber, and the message ends with its
    // resource name in package:id/tvNumber form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
