/*
 * Gives typed access to the c_web layout: a LinearLayout root holding a HeadView with ID head and
 * a WebView with ID wView. inflate builds the tree and passes it to bind, which looks both
 * children up in that order. bind throws, naming the ID, if either is absent. getRoot returns the
 * LinearLayout.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadView;

public final class CWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final WebView wView;

  private CWebBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull WebView wView) {
    this.rootView = rootView;
    this.head = head;
    this.wView = wView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value; the optional addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.c_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its ID is reported.
    int id;
    // If head is missing, the wView lookup never runs, so the message names only head even when
    // both are absent.
    missingId: {
      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.wView;
      WebView wView = rootView.findViewById(id);
      if (wView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new CWebBinding((LinearLayout) rootView, head, wView);
    }
    // The name comes back in package:type/entry form, for example ending in id/wView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
