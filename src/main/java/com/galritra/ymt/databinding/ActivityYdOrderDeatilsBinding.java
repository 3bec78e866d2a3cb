/*
 * Gives typed access to the views of the activity_yd_order_deatils layout, whose top element is a
 * RelativeLayout. The inflate overloads build the view tree from that layout resource and pass its
 * root to bind, which finds each required child by id in a fixed order and hands them all to the
 * private constructor. Because bind is the only way to create an instance, every public field is
 * non-null once an object exists. If any child is absent, bind throws before construction and
 * names the missing id. getRoot returns the top view for the caller to display or attach.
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
import com.galritra.ymt.view.NoScollerListView;

public final class ActivityYdOrderDeatilsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, whose return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final LinearLayout llAuditStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores references only and does no lookups of its own.
   */
  private ActivityYdOrderDeatilsBinding(@NonNull RelativeLayout rootView, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llAuditStatus, @NonNull LinearLayout llBottom,
      @NonNull NoScollerListView nslv, @NonNull TextView tvAuditStatus, @NonNull TextView tvCode,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
      @NonNull TextView tvShippingAddress, @NonNull TextView tvThree, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTwo, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.head = head;
    this.llAuditStatus = llAuditStatus;
    this.llBottom = llBottom;
    this.nslv = nslv;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvDescription = tvDescription;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayStatus = tvPayStatus;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvShippingAddress = tvShippingAddress;
    this.tvThree = tvThree;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTwo = tvTwo;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached. The layout_* attributes on the root
   * element have no container to be resolved against, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityYdOrderDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityYdOrderDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always gets false for attachment, even though parent is passed in. The parent is
    // used only to build the root's layout params, and attaching, when asked for, is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_yd_order_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run inside the inflated subtree whether or not it was just added to parent. Views
    // elsewhere in parent are never matched.
    return bind(root);
  }

  /**
   * Resolves 21 required ids, from head through tvUser, and returns a binding only if all of them
   * are found. rootView must itself be a RelativeLayout, or the cast before construction throws
   * ClassCastException even when every child is present.
   */
  @NonNull
  public static ActivityYdOrderDeatilsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id. Only a full
    // pass reaches the return inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.head;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type here, so a view with this id but of another class fails with ClassCastException
      // rather than reaching the missing-id path.
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llAuditStatus;
      LinearLayout llAuditStatus = rootView.findViewById(id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nslv;
      NoScollerListView nslv = rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus;
      TextView tvAuditStatus = rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextView tvShippingAddress = rootView.findViewById(id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Single success exit. It is reached only after all 21 lookups are non-null, and only then
      // is the cast of rootView applied.
      return new ActivityYdOrderDeatilsBinding((RelativeLayout) rootView, head, llAuditStatus,
          llBottom, nslv, tvAuditStatus, tvCode, tvCreateTime, tvCustomerName, tvDescription,
          tvDiscountAmount, tvFour, tvOne, tvOrderAmount, tvPayStatus, tvPayTime, tvPayType,
          tvShippingAddress, tvThree, tvTotalAmount, tvTwo, tvUser);
    }
    // Turns the numeric id back into its full resource name for the message. Example: if tvPayTime
    // is absent, the walk stops there, the later ids from tvPayType onward are never checked, and
    // only tvPayTime is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message. Other absent views stay
    // unreported until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
