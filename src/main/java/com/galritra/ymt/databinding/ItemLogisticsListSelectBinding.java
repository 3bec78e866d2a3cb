/*
 * Binds the item_logistics_list_select layout, rooted at a RelativeLayout, to an image view, a
 * LinearLayout and five text views. Every instance is created through bind, either directly on an
 * existing tree or after inflate builds one. bind resolves the seven children by id in declaration
 * order and throws a NullPointerException naming the first one it cannot find. As a result, every
 * field of the returned binding is set.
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

public final class ItemLogisticsListSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as LinearLayout, so the element with this id must be a LinearLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout llNoEdit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegion;

  /**
   * Called only from bind, once every argument has passed its null check.
   */
  private ItemLogisticsListSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llNoEdit, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llNoEdit = llNoEdit;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own RelativeLayout for bind; parent, if non-null, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_logistics_list_select, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true. The add precedes bind,
      // so a missing view throws with root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsListSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llNoEdit;
      // A view under llNoEdit that is not a LinearLayout throws ClassCastException at this
      // assignment instead of reaching the null check.
      LinearLayout llNoEdit = rootView.findViewById(id);
      if (llNoEdit == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Last lookup; getting past it means all seven views were found.
      id = R.id.tvRegion;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout.
      return new ItemLogisticsListSelectBinding((RelativeLayout) rootView, ivSelect, llNoEdit,
          tvDelete, tvEdit, tvName, tvPhone, tvRegion);
    }
    // For example, if tvPhone is missing, the lookups up to tvName pass, id is left at
    // R.id.tvPhone, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
