/*
 * Binds the wallet home layout, whose root is a RelativeLayout, to a HeadView header, an inner
 * RelativeLayout and a TextView. inflate creates the tree and hands its root to bind. bind
 * resolves the three views in a fixed order and either builds a fully set binding or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the same
 * RelativeLayout that bind cast and stored.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadView;

public final class ActivityWalletHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvGetMoney;

  private ActivityWalletHomeBinding(@NonNull RelativeLayout rootView, @NonNull HeadView head,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvGetMoney) {
    this.rootView = rootView;
    this.head = head;
    this.rlHead = rlHead;
    this.tvGetMoney = tvGetMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, and bind then
    // searches from that root.
    View root = inflater.inflate(R.layout.activity_wallet_home, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.head;
      // Order of checks is head, rlHead, tvGetMoney; when several are missing, the earliest one in
      // this order is reported.
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvGetMoney;
      TextView tvGetMoney = rootView.findViewById(id);
      if (tvGetMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityWalletHomeBinding((RelativeLayout) rootView, head, rlHead, tvGetMoney);
    }
    // Turns the int id into a name such as "com.galritra.ymt:id/rlHead" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
