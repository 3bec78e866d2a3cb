/*
 * Binds the activity_store_add_in_or_out layout to five typed children under a LinearLayout root.
 * inflate builds the tree and passes its root to bind, which looks each child up by id and hands
 * them to the private constructor only when all are found; otherwise it throws, naming the first
 * missing id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityStoreAddInOrOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  /**
   * Held as a FrameLayout, so bind requires the view with id homeFlContent to be one; a view of
   * another class throws ClassCastException during its lookup.
   */
  @NonNull
  public final FrameLayout homeFlContent;

  @NonNull
  public final LinearLayout rlSelectCategory;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ActivityStoreAddInOrOutBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head, @NonNull FrameLayout homeFlContent,
      @NonNull LinearLayout rlSelectCategory, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.head = head;
    this.homeFlContent = homeFlContent;
    this.rlSelectCategory = rlSelectCategory;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreAddInOrOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater, so the returned view is the layout root.
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityStoreAddInOrOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_add_in_or_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAddInOrOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // head is checked first and tvRight last, so a layout lacking both reports head. When a break
    // occurs, id always holds the lookup that just ran.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.homeFlContent;
      FrameLayout homeFlContent = rootView.findViewById(id);
      if (homeFlContent == null) {
        break missingId;
      }

      id = R.id.rlSelectCategory;
      LinearLayout rlSelectCategory = rootView.findViewById(id);
      if (rlSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityStoreAddInOrOutBinding((LinearLayout) rootView, head, homeFlContent,
          rlSelectCategory, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
