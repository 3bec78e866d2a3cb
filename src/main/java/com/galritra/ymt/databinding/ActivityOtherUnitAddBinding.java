/*
 * Binds the six views of the other unit add layout to final fields under a LinearLayout root:
 * three text inputs, a header view and two text views. inflate builds the tree and passes it to
 * bind. bind may also be called on a tree inflated elsewhere, as long as its root is a
 * LinearLayout that holds all six ids.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityOtherUnitAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvNameRad;

  @NonNull
  public final TextView tvNext;

  private ActivityOtherUnitAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etContacts,
      @NonNull EditText etName, @NonNull EditText etTelephone, @NonNull HeadWhiteView head,
      @NonNull TextView tvNameRad, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etContacts = etContacts;
    this.etName = etName;
    this.etTelephone = etTelephone;
    this.head = head;
    this.tvNameRad = tvNameRad;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUnitAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUnitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_unit_add, parent, false);
    // Inflation never attaches on its own. This step does it when asked, and it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUnitAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findViewById searches the whole subtree of rootView, not just its direct children, so
      // nested views are found too. Each miss breaks out with id still set to that view's id.
      id = R.id.etContacts;
      EditText etContacts = rootView.findViewById(id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etTelephone;
      EditText etTelephone = rootView.findViewById(id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvNameRad;
      TextView tvNameRad = rootView.findViewById(id);
      if (tvNameRad == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after the lookups, so a wrong root type only shows
      // once every child has been found.
      return new ActivityOtherUnitAddBinding((LinearLayout) rootView, etContacts, etName,
          etTelephone, head, tvNameRad, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
