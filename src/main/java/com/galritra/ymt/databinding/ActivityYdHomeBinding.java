/*
 * Binds the home layout, whose root is a LinearLayout, to seven children: a HeadWhiteView header,
 * two NoScollerGridView menus, three RelativeLayouts and a TextView. Both inflate overloads
 * delegate to bind after inflation, and bind walks the ids in declaration order, storing each view
 * it finds. The first missing id ends the walk with a NullPointerException naming that id, so a
 * returned binding always has every field filled.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerGridView;

public final class ActivityYdHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final NoScollerGridView rgMenuCommodity;

  @NonNull
  public final NoScollerGridView rgMenuOrder;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvTimeMsg;

  private ActivityYdHomeBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull NoScollerGridView rgMenuCommodity, @NonNull NoScollerGridView rgMenuOrder,
      @NonNull RelativeLayout rlLink, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlTime, @NonNull TextView tvTimeMsg) {
    this.rootView = rootView;
    this.head = head;
    this.rgMenuCommodity = rgMenuCommodity;
    this.rgMenuOrder = rgMenuOrder;
    this.rlLink = rlLink;
    this.rlShare = rlShare;
    this.rlTime = rlTime;
    this.tvTimeMsg = tvTimeMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; false keeps the returned view the
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_yd_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers attaching the view must pass
      // a real ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.head;
      // Checked first; a layout lacking head and rlShare reports head, because the search stops at
      // the first miss.
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rgMenuCommodity;
      // Both menus are looked up as NoScollerGridView, so the layout must declare these ids with
      // that view class or the assignment fails with ClassCastException.
      NoScollerGridView rgMenuCommodity = rootView.findViewById(id);
      if (rgMenuCommodity == null) {
        break missingId;
      }

      id = R.id.rgMenuOrder;
      NoScollerGridView rgMenuOrder = rootView.findViewById(id);
      if (rgMenuOrder == null) {
        break missingId;
      }

      id = R.id.rlLink;
      RelativeLayout rlLink = rootView.findViewById(id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTime;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tvTimeMsg;
      TextView tvTimeMsg = rootView.findViewById(id);
      if (tvTimeMsg == null) {
        break missingId;
      }

      // Only reached once all seven views are non-null; the cast demands a LinearLayout root.
      return new ActivityYdHomeBinding((LinearLayout) rootView, head, rgMenuCommodity, rgMenuOrder,
          rlLink, rlShare, rlTime, tvTimeMsg);
    }
    // The full resource name, for example "com.galritra.ymt:id/rlTime", goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
