/*
 * Holds typed references to the thirteen views of the activity_client_add layout, whose root is a
 * LinearLayout. These are five EditText fields, the header, the llAi container and six TextViews.
 * The inflate methods build the tree and pass it to bind. bind looks up each id in a fixed order
 * and constructs the instance only if every lookup succeeds. Otherwise it throws a
 * NullPointerException that carries the resource name of the first view not found.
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

public final class ActivityClientAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final EditText etText;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNameRad;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProvince;

  /**
   * Arguments are taken positionally in field order. Five are EditText and six are TextView, so
   * swapping two of the same type, such as etName and etTelephone, would compile yet bind the
   * wrong views.
   */
  private ActivityClientAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etContacts, @NonNull EditText etName, @NonNull EditText etTelephone,
      @NonNull EditText etText, @NonNull HeadWhiteView head, @NonNull LinearLayout llAi,
      @NonNull TextView tvAi, @NonNull TextView tvClean, @NonNull TextView tvCopy,
      @NonNull TextView tvNameRad, @NonNull TextView tvNext, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etContacts = etContacts;
    this.etName = etName;
    this.etTelephone = etTelephone;
    this.etText = etText;
    this.head = head;
    this.llAi = llAi;
    this.tvAi = tvAi;
    this.tvClean = tvClean;
    this.tvCopy = tvCopy;
    this.tvNameRad = tvNameRad;
    this.tvNext = tvNext;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the root without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for the root's layout parameters; attaching is done
    // in the next step.
    View root = inflater.inflate(R.layout.activity_client_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id holding the missing id. Views are checked top to
    // bottom, so with etText and tvNext both absent only etText is reported.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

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

      id = R.id.etText;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llAi;
      LinearLayout llAi = rootView.findViewById(id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.tvAi;
      TextView tvAi = rootView.findViewById(id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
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

      id = R.id.tvProvince;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The argument order must match the
      // constructor parameters exactly.
      return new ActivityClientAddBinding((LinearLayout) rootView, etAddress, etContacts, etName,
          etTelephone, etText, head, llAi, tvAi, tvClean, tvCopy, tvNameRad, tvNext, tvProvince);
    }
    // Turns id into its resource name so the exception message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
