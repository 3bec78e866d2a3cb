/*
 * Binds the get-money layout, which has a LinearLayout root and one required child, a
 * HeadWhiteView header. The inflate overloads create the view tree and pass it to bind, which
 * finds the header by id. bind returns a binding only if the header is present and throws
 * otherwise.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityWalletGetMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  private ActivityWalletGetMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head) {
    this.rootView = rootView;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletGetMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletGetMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout root; the parent only shapes its LayoutParams,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.activity_wallet_get_money, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletGetMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.head;
      // The only required view, so on failure the exception always names head.
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      return new ActivityWalletGetMoneyBinding((LinearLayout) rootView, head);
    }
    // Resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
