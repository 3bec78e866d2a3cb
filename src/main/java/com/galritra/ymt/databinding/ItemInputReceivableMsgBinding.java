/*
 * Binds the item_input_receivable_msg layout, a RelativeLayout holding one EditText and four text
 * views. The inflate overloads create the tree and pass it to bind. bind resolves etMsg, tvOne,
 * tvTitle, tvTwo and tvType by id, in that order. The binding is built only if all five resolve;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemInputReceivableMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only place that checks every child before construction.
   */
  private ItemInputReceivableMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMsg, @NonNull TextView tvOne, @NonNull TextView tvTitle,
      @NonNull TextView tvTwo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputReceivableMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputReceivableMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own RelativeLayout for the cast in bind; parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.item_input_receivable_msg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and runs before bind, so a
      // missing-view error leaves root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputReceivableMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etMsg;
      // Declared as EditText, so a view of another type under etMsg throws ClassCastException at
      // this assignment rather than reaching the null check.
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even though all five
      // children were found.
      return new ItemInputReceivableMsgBinding((RelativeLayout) rootView, etMsg, tvOne, tvTitle,
          tvTwo, tvType);
    }
    // For example, if only tvTwo is missing, the first three lookups pass, id is left at
    // R.id.tvTwo, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
