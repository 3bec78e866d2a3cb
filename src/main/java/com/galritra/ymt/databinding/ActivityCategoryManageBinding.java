/*
 * Holds typed references to four views of the activity_category_manage layout, whose root is a
 * LinearLayout: a search field, an ExpandableListView, the header and a search TextView. The
 * inflate methods build the tree and call bind. bind checks the ids in order and builds the
 * instance only when all four are found.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityCategoryManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so callers get instances only through bind or inflate, with every field already
   * checked for null.
   */
  private ActivityCategoryManageBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull ExpandableListView expandList, @NonNull HeadWhiteView head,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.expandList = expandList;
    this.head = head;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; a null parent means none are derived from a
    // container.
    View root = inflater.inflate(R.layout.activity_category_manage, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still set to its id, skipping the return
    // below.
    missingId: {
      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.expandList;
      ExpandableListView expandList = rootView.findViewById(id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityCategoryManageBinding((LinearLayout) rootView, etKey, expandList, head,
          tvSearch);
    }
    // The message names the first missing view in lookup order; for example, a missing expandList
    // is reported even if tvSearch is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
