/*
 * Holds final references to the five children of the listview_header layout under a LinearLayout
 * root, one of them a SimpleViewSwitcher from com.galritra.ymt.view.xrv. inflate creates the tree
 * and passes its root to bind. bind finds each id in turn and throws naming the first missing one;
 * otherwise it builds the binding through the private constructor. A binding reaches only the
 * views of the tree it was built from.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.xrv.SimpleViewSwitcher;

public final class ListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastRefreshTime;

  @NonNull
  public final ImageView recyclerHeaderArrow;

  /**
   * Typed as the project's SimpleViewSwitcher, not a platform class, so the layout must declare
   * that class or a subclass under this id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleViewSwitcher recyclerHeaderProgressbar;

  @NonNull
  public final LinearLayout recyclerHeaderText;

  @NonNull
  public final TextView refreshStatusText;

  private ListviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView lastRefreshTime,
      @NonNull ImageView recyclerHeaderArrow,
      @NonNull SimpleViewSwitcher recyclerHeaderProgressbar,
      @NonNull LinearLayout recyclerHeaderText, @NonNull TextView refreshStatusText) {
    this.rootView = rootView;
    this.lastRefreshTime = lastRefreshTime;
    this.recyclerHeaderArrow = recyclerHeaderArrow;
    this.recyclerHeaderProgressbar = recyclerHeaderProgressbar;
    this.recyclerHeaderText = recyclerHeaderText;
    this.refreshStatusText = refreshStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot be turned into layout params, so they
    // take effect only once the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.last_refresh_time;
      TextView lastRefreshTime = (TextView) rootView.findViewById(id);
      if (lastRefreshTime == null) {
        break missingId;
      }

      id = R.id.recycler_header_arrow;
      ImageView recyclerHeaderArrow = (ImageView) rootView.findViewById(id);
      if (recyclerHeaderArrow == null) {
        break missingId;
      }

      // The cast runs before the null check, but a null result casts without error, so a missing
      // id still reaches the break and the id-based message.
      id = R.id.recycler_header_progressbar;
      SimpleViewSwitcher recyclerHeaderProgressbar = (SimpleViewSwitcher) rootView.findViewById(id);
      if (recyclerHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.recycler_header_text;
      LinearLayout recyclerHeaderText = (LinearLayout) rootView.findViewById(id);
      if (recyclerHeaderText == null) {
        break missingId;
      }

      id = R.id.refresh_status_text;
      TextView refreshStatusText = (TextView) rootView.findViewById(id);
      if (refreshStatusText == null) {
        break missingId;
      }

      return new ListviewHeaderBinding((LinearLayout) rootView, lastRefreshTime, recyclerHeaderArrow,
          recyclerHeaderProgressbar, recyclerHeaderText, refreshStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
