/*
 * Binds the eight required views of the activity_yd_share_store layout, rooted at a LinearLayout,
 * into final typed fields. inflate turns the layout into a tree and passes its root to bind, which
 * resolves each id in order and calls the private constructor only once all of them exist. A
 * missing view ends bind with a NullPointerException naming its id, so a returned binding never
 * holds null fields. The views include an ImageView, ivShopQRCode, and a LinearLayout, llCard,
 * besides the header and text views.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityYdShareStoreBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final ImageView ivShopQRCode;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after checking each argument for null.
   */
  private ActivityYdShareStoreBinding(@NonNull LinearLayout rootView,
      @NonNull HeadWhiteView head, @NonNull ImageView ivShopQRCode, @NonNull LinearLayout llCard,
      @NonNull TextView tvInvitationCode, @NonNull TextView tvMsg, @NonNull TextView tvNext,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.head = head;
    this.ivShopQRCode = ivShopQRCode;
    this.llCard = llCard;
    this.tvInvitationCode = tvInvitationCode;
    this.tvMsg = tvMsg;
    this.tvNext = tvNext;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYdShareStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView. Otherwise parent only
   * informs the root's layout params.
   */
  @NonNull
  public static ActivityYdShareStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done explicitly below, only when requested.
    View root = inflater.inflate(R.layout.activity_yd_share_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks head, ivShopQRCode, llCard, tvInvitationCode, tvMsg, tvNext, tvShare and tvTitle, in
   * that order. The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityYdShareStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the failed id. Success returns from inside, so the
    // lines after the block run only on failure.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivShopQRCode;
      // The cast to ImageView happens at this assignment, so a view with this id of an
      // incompatible class throws ClassCastException rather than being reported as missing.
      ImageView ivShopQRCode = rootView.findViewById(id);
      if (ivShopQRCode == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The only success path. It is reached after all eight lookups return non-null.
      return new ActivityYdShareStoreBinding((LinearLayout) rootView, head, ivShopQRCode, llCard,
          tvInvitationCode, tvMsg, tvNext, tvShare, tvTitle);
    }
    // Example: with llCard absent, the walk stops after ivShopQRCode, and the message names llCard
    // without checking tvInvitationCode or anything later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
