/*
 * Gives typed access to the six views of the user info layout, which has a RelativeLayout root.
 * Both inflate methods end in bind, which looks up each child id in turn and builds the binding
 * only when all are present. Otherwise bind throws a NullPointerException naming the first missing
 * id.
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

public final class ActivityMyUserInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelePhone;

  @NonNull
  public final TextView tvUnLogin;

  private ActivityMyUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llUpdate, @NonNull TextView tvContact, @NonNull TextView tvName,
      @NonNull TextView tvTelePhone, @NonNull TextView tvUnLogin) {
    this.rootView = rootView;
    this.head = head;
    this.llUpdate = llUpdate;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvTelePhone = tvTelePhone;
    this.tvUnLogin = tvUnLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters fit it. Attaching is done by hand
    // below, and a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_my_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both head and tvUnLogin were missing,
      // the error would name head, since the break comes before tvUnLogin is tried.
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTelePhone;
      TextView tvTelePhone = rootView.findViewById(id);
      if (tvTelePhone == null) {
        break missingId;
      }

      id = R.id.tvUnLogin;
      TextView tvUnLogin = rootView.findViewById(id);
      if (tvUnLogin == null) {
        break missingId;
      }

      return new ActivityMyUserInfoBinding((RelativeLayout) rootView, head, llUpdate, tvContact,
          tvName, tvTelePhone, tvUnLogin);
    }
    // Reports the resource name of whichever id was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
