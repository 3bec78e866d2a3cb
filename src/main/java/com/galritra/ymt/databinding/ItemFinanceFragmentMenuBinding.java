/*
 * Binds the item_finance_fragment_menu row, which has one image view and two text views under a
 * RelativeLayout root. inflate creates the tree, and bind resolves the three ids in order,
 * throwing a NullPointerException for the first one absent. On success it returns a holder whose
 * final fields refer to the same tree that getRoot returns.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemFinanceFragmentMenuBinding implements ViewBinding {
  /**
   * Backing value for getRoot, set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemFinanceFragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root itself; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_finance_fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceFragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the three lookups leaves id at the failing view and skips construction,
    // so only the first missing id is reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemFinanceFragmentMenuBinding((RelativeLayout) rootView, iv, tvName, tvNumber);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
