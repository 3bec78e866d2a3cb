/*
 * Binds the two children of the listview_footer layout, a TextView and a ProgressBar under a
 * LinearLayout root, into final fields. inflate builds the tree and hands its root to bind. bind
 * checks both ids in turn and throws naming the first one absent; only when both are found does
 * the private constructor run.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recyclerFootMore;

  @NonNull
  public final ProgressBar recyclerFootProgress;

  private ListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recyclerFootMore, @NonNull ProgressBar recyclerFootProgress) {
    this.rootView = rootView;
    this.recyclerFootMore = recyclerFootMore;
    this.recyclerFootProgress = recyclerFootProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the footer root. Attaching, when requested, is
    // done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The lookup goes by R.id.recycler_foot_more as spelled, so the field name has no bearing on
      // which view is found.
      id = R.id.recycler_foot_more;
      TextView recyclerFootMore = (TextView) rootView.findViewById(id);
      if (recyclerFootMore == null) {
        break missingId;
      }

      id = R.id.recycler_foot_progress;
      ProgressBar recyclerFootProgress = (ProgressBar) rootView.findViewById(id);
      if (recyclerFootProgress == null) {
        break missingId;
      }

      return new ListviewFooterBinding((LinearLayout) rootView, recyclerFootMore,
          recyclerFootProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
