/*
 * Holds typed references to the views of the activity_suppler_add layout, which are its root
 * LinearLayout and six required children: three EditTexts, a HeadWhiteView and two TextViews.
 * inflate builds the views and calls bind. bind finds each ID once and throws a
 * NullPointerException naming the first one it cannot find. All fields are final and are set only
 * by the private constructor.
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

public final class ActivitySupplerAddBinding implements ViewBinding {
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

  private ActivitySupplerAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etContacts,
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
  public static ActivitySupplerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's root, and the parent only supplies
    // layout params. Adding the root to the parent is left to the check below.
    View root = inflater.inflate(R.layout.activity_suppler_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplerAddBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it on the first view that was not
    // found. The checks run in field order and stop there.
    missingId: {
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

      // The cast needs the layout's root element to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new ActivitySupplerAddBinding((LinearLayout) rootView, etContacts, etName, etTelephone,
          head, tvNameRad, tvNext);
    }
    // Example: with etTelephone absent, id still holds R.id.etTelephone, and the message ends in
    // :id/etTelephone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
