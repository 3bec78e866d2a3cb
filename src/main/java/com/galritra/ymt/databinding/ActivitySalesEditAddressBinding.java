/*
 * Binds the activity_sales_edit_address layout to typed references to its root LinearLayout and
 * four children: etAddress, head, tvNext and tvProvince. inflate builds the tree and passes it to
 * bind. bind resolves each ID in turn and throws a NullPointerException naming the first one
 * missing, so a returned instance always has all four fields set.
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

/**
 * 修改地址
 */
public final class ActivitySalesEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProvince;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ActivitySalesEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull HeadWhiteView head, @NonNull TextView tvNext,
      @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.head = head;
    this.tvNext = tvNext;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sales_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesEditAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run etAddress, head, tvNext, tvProvince. A break leaves id at the failing one, so if
    // both tvNext and tvProvince are absent, the message names tvNext.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivitySalesEditAddressBinding((LinearLayout) rootView, etAddress, head, tvNext,
          tvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
