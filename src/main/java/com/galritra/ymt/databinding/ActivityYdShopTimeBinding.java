/*
 * Holds typed references to the views of the activity_yd_shop_time layout so callers need no
 * lookups of their own. Either inflate overload builds the view tree from the layout and hands its
 * root to bind. bind finds each of the twelve child views by ID and throws, naming the first one
 * absent, or passes them all to the private constructor. A caller that already has an inflated
 * tree can call bind directly. Every field is final and set once, and getRoot returns the top
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityYdShopTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final ImageView iv24H;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStartToEnd;

  @NonNull
  public final LinearLayout llSelectStartToEnd;

  @NonNull
  public final RelativeLayout rl24H;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlStartToEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRadMsg;

  @NonNull
  public final TextView tvStartTime;

  private ActivityYdShopTimeBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull ImageView iv24H, @NonNull ImageView ivClose, @NonNull ImageView ivStartToEnd,
      @NonNull LinearLayout llSelectStartToEnd, @NonNull RelativeLayout rl24H,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlStartToEnd,
      @NonNull TextView tvEndTime, @NonNull TextView tvNext, @NonNull TextView tvRadMsg,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.head = head;
    this.iv24H = iv24H;
    this.ivClose = ivClose;
    this.ivStartToEnd = ivStartToEnd;
    this.llSelectStartToEnd = llSelectStartToEnd;
    this.rl24H = rl24H;
    this.rlClose = rlClose;
    this.rlStartToEnd = rlStartToEnd;
    this.tvEndTime = tvEndTime;
    this.tvNext = tvNext;
    this.tvRadMsg = tvRadMsg;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdShopTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not resolved against a container; use the
    // three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params and returns the
    // inflated root rather than parent, which is what bind must receive; attaching, when asked,
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_yd_shop_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // false and never reaches this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdShopTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its ID is reported.
    int id;
    // Lookups run in field order and id is overwritten before each one, so if both tvNext and
    // tvStartTime were absent only tvNext would be named.
    missingId: {
      id = R.id.head;
      // findViewById searches rootView and its descendants; the local's declared type drives an
      // unchecked cast, so a view of another class under this ID throws ClassCastException here
      // instead of taking the missing-ID path.
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv24H;
      ImageView iv24H = rootView.findViewById(id);
      if (iv24H == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStartToEnd;
      ImageView ivStartToEnd = rootView.findViewById(id);
      if (ivStartToEnd == null) {
        break missingId;
      }

      id = R.id.llSelectStartToEnd;
      LinearLayout llSelectStartToEnd = rootView.findViewById(id);
      if (llSelectStartToEnd == null) {
        break missingId;
      }

      id = R.id.rl24H;
      RelativeLayout rl24H = rootView.findViewById(id);
      if (rl24H == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rlStartToEnd;
      RelativeLayout rlStartToEnd = rootView.findViewById(id);
      if (rlStartToEnd == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRadMsg;
      TextView tvRadMsg = rootView.findViewById(id);
      if (tvRadMsg == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityYdShopTimeBinding((LinearLayout) rootView, head, iv24H, ivClose,
          ivStartToEnd, llSelectStartToEnd, rl24H, rlClose, rlStartToEnd, tvEndTime, tvNext,
          tvRadMsg, tvStartTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // tvEndTime yields a message ending in id/tvEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
