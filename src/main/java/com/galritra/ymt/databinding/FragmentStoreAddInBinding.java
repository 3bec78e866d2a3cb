/*
 * Binds the view tree of R.layout.fragment_store_add_in to eighteen typed fields: two EditTexts,
 * an ImageView, a LinearLayout, a NoScollerListView, four RelativeLayouts, a Switch and eight
 * TextViews. Either inflate overload builds the tree and passes its root to bind. bind finds each
 * view by ID in a fixed order and stops at the first absent one. Only when every lookup succeeds
 * does the private constructor run, so a binding never holds a null view. Otherwise bind throws a
 * NullPointerException that names the absent ID.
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

public final class FragmentStoreAddInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etRemak;

  @NonNull
  public final ImageView ivUser;

  /**
   * Found by ID like the other fields. It is the root itself only if the root carries
   * R.id.llBottom, because findViewById also checks the view it is called on.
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
   * This is the platform android.widget.Switch, so the cast in bind fails for a view of any other
   * class, such as a compat switch, even if its ID matches.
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
   * Private, so bind is the only way to get an instance, and bind calls this only with views that
   * are all non-null.
   */
  private FragmentStoreAddInBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustomer,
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
  public static FragmentStoreAddInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreAddInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes resolve against it. attachToRoot is
    // false so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_store_add_in, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreAddInBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the
      // earliest one. For example, it names etRemak rather than tvWarehouse if both are gone.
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
      // A view with this ID that is not a LinearLayout makes this cast throw ClassCastException
      // instead of reaching the missing-ID error.
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv;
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
      // The cast is to android.widget.Switch exactly, so a view of another class with this ID
      // fails with ClassCastException.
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

      // Runs only once all eighteen lookups have found a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentStoreAddInBinding((LinearLayout) rootView, etCustomer, etRemak, ivUser,
          llBottom, lv, rlCommodity, rlInNumber, rlIsCopeWith, rlUser, swIsCopeWith, tvNextAdd,
          tvNextClose, tvNumber, tvOne, tvSelect, tvThree, tvTwo, tvWarehouse);
    }
    // Example: if tvSelect is absent, id still holds R.id.tvSelect, and the message ends with its
    // resource name in package:id/tvSelect form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
