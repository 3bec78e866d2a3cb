/*
 * Holds typed references to the views of the activity_store_status layout, which are its root
 * LinearLayout and eleven required children. They include a Material AppBarLayout, a search
 * EditText, several TextViews and an XRecyclerView. inflate builds the view tree and passes the
 * root to bind. bind finds each ID in a fixed order and throws a NullPointerException with the
 * resource name of the first one it cannot find. Unlike a binding with an included layout, every
 * field here is a plain view reference taken straight from findViewById. Fields are final and are
 * set once in the private constructor.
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

import com.google.android.material.appbar.AppBarLayout;
import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.xrv.XRecyclerView;

public final class ActivityStoreStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  /**
   * Typed as RelativeLayout. The generic result of findViewById is cast on assignment in bind, so
   * the view with this ID must be a RelativeLayout or bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvProductMoney;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final XRecyclerView xrlv;

  private ActivityStoreStatusBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditText etKey, @NonNull HeadWhiteView head,
      @NonNull RelativeLayout rlSelectCategory, @NonNull TextView tvClean,
      @NonNull TextView tvProductMoney, @NonNull TextView tvProductNum, @NonNull TextView tvSearch,
      @NonNull TextView tvSelectCategory, @NonNull TextView tvWarehouse,
      @NonNull XRecyclerView xrlv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etKey = etKey;
    this.head = head;
    this.rlSelectCategory = rlSelectCategory;
    this.tvClean = tvClean;
    this.tvProductMoney = tvProductMoney;
    this.tvProductNum = tvProductNum;
    this.tvSearch = tvSearch;
    this.tvSelectCategory = tvSelectCategory;
    this.tvWarehouse = tvWarehouse;
    this.xrlv = xrlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root and not the parent.
    // Passing the parent still lets the inflater build matching layout params. Attaching then
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_store_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search. Breaking out of this labeled block therefore jumps past
    // the return with id still set to the first view that was not found. The order of the checks
    // decides which ID is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rlSelectCategory;
      RelativeLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvProductMoney;
      TextView tvProductMoney = rootView.findViewById(id);
      if (tvProductMoney == null) {
        break missingId;
      }

      id = R.id.tvProductNum;
      TextView tvProductNum = rootView.findViewById(id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = rootView.findViewById(id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // This is the last required view; once it is found, all eleven references are non-null and
      // the constructor call below can go ahead.
      id = R.id.xrlv;
      XRecyclerView xrlv = rootView.findViewById(id);
      if (xrlv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to work, and getRoot returns it under that
      // type.
      return new ActivityStoreStatusBinding((LinearLayout) rootView, appbar, etKey, head,
          rlSelectCategory, tvClean, tvProductMoney, tvProductNum, tvSearch, tvSelectCategory,
          tvWarehouse, xrlv);
    }
    // Example: with tvWarehouse absent, id still holds R.id.tvWarehouse, and the exception message
    // ends in :id/tvWarehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
