/*
 * Binds a form layout, whose root is a RelativeLayout, to thirteen child views: five EditText
 * fields, a HeadWhiteView header, a LinearLayout, a RelativeLayout and five TextViews. The inflate
 * overloads build the view tree and pass its root to bind, which resolves each id in a fixed order
 * and keeps the views in final fields. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so callers never receive a binding with a null field. getRoot
 * returns the RelativeLayout that bind cast and stored.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityYdLinkMyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts the given view to this type, so the layout's root element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDescInfo;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final EditText etText;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUserRegion;

  private ActivityYdLinkMyBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etContact, @NonNull EditText etDescInfo, @NonNull EditText etTelephone,
      @NonNull EditText etText, @NonNull HeadWhiteView head, @NonNull LinearLayout llAi,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvAi, @NonNull TextView tvClean,
      @NonNull TextView tvCopy, @NonNull TextView tvNext, @NonNull TextView tvUserRegion) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etContact = etContact;
    this.etDescInfo = etDescInfo;
    this.etTelephone = etTelephone;
    this.etText = etText;
    this.head = head;
    this.llAi = llAi;
    this.rlBottom = rlBottom;
    this.tvAi = tvAi;
    this.tvClean = tvClean;
    this.tvCopy = tvCopy;
    this.tvNext = tvNext;
    this.tvUserRegion = tvUserRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdLinkMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYdLinkMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; the parent only determines the root's
    // LayoutParams type.
    View root = inflater.inflate(R.layout.activity_yd_link_my, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because the view is attached
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYdLinkMyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.etAddress;
      // The lookups follow the field order, starting with the five EditTexts, so a layout missing
      // both etAddress and tvNext reports etAddress.
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etContact;
      // Each EditText id must point to an EditText or a subclass; a plain TextView under one of
      // these ids fails with ClassCastException, not with the missing-view exception.
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etDescInfo;
      EditText etDescInfo = rootView.findViewById(id);
      if (etDescInfo == null) {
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
      // The header is looked up only after all five input fields are found, so a missing header is
      // reported only when every EditText is present.
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llAi;
      LinearLayout llAi = rootView.findViewById(id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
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

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvUserRegion;
      // Last lookup; reaching the constructor below means all thirteen views were found.
      TextView tvUserRegion = rootView.findViewById(id);
      if (tvUserRegion == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the type returned by getRoot; a layout with another
      // root type fails here.
      return new ActivityYdLinkMyBinding((RelativeLayout) rootView, etAddress, etContact,
          etDescInfo, etTelephone, etText, head, llAi, rlBottom, tvAi, tvClean, tvCopy, tvNext,
          tvUserRegion);
    }
    // Names the missing view, for example "com.galritra.ymt:id/tvNext", so a layout change that
    // removes a required view fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
