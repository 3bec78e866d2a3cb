/*
 * Inflates or attaches the purchase details edit layout and collects an editable discount field,
 * the header, two linear containers, a NoScollerListView and eleven text views into final fields.
 * inflate hands the tree to bind, which searches for the IDs one after another and builds the
 * object only when all sixteen are present. bind is also usable on its own with a view tree that
 * already exists. Absent views are reported once, by name, through a NullPointerException.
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
import com.galritra.ymt.view.NoScollerListView;

public final class ActivityPurchaseDetailsEditBinding implements ViewBinding {
  /**
   * Held as RelativeLayout and returned as such by getRoot. bind's cast enforces that type on the
   * incoming root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable field in this binding. Its type comes from the cast in bind, so the view
   * with this ID must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etDiscountAmount;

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
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Private, so callers can build an instance only through inflate or bind, and every argument is
   * checked first.
   */
  private ActivityPurchaseDetailsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDiscountAmount, @NonNull HeadWhiteView head,
      @NonNull LinearLayout llAuditStatus, @NonNull LinearLayout llBottom,
      @NonNull NoScollerListView nslv, @NonNull TextView tvAuditStatus, @NonNull TextView tvCode,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDescription, @NonNull TextView tvNumber, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTwo, @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.etDiscountAmount = etDiscountAmount;
    this.head = head;
    this.llAuditStatus = llAuditStatus;
    this.llBottom = llBottom;
    this.nslv = nslv;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
    this.tvOrderAmount = tvOrderAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTwo = tvTwo;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching disabled, so the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityPurchaseDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attaching, the view is added with parent.addView after inflation, not by the inflater. A
   * null parent with attachToParent true therefore throws at that call.
   */
  @NonNull
  public static ActivityPurchaseDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_details_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order and end at the first missing view, so a layout missing
   * both tvCode and tvTwo reports only tvCode.
   */
  @NonNull
  public static ActivityPurchaseDetailsEditBinding bind(@NonNull View rootView) {
    // Always set just before findViewById, so the throw below names the lookup that failed.
    int id;
    // The labeled block lets each null check leave with a single break to the common error path.
    missingId: {
      id = R.id.etDiscountAmount;
      // The cast would fail with ClassCastException, not a null result, if etDiscountAmount were
      // on a plain TextView.
      EditText etDiscountAmount = (EditText) rootView.findViewById(id);
      if (etDiscountAmount == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = (HeadWhiteView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llAuditStatus;
      LinearLayout llAuditStatus = (LinearLayout) rootView.findViewById(id);
      if (llAuditStatus == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nslv;
      NoScollerListView nslv = (NoScollerListView) rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus;
      TextView tvAuditStatus = (TextView) rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = (TextView) rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = (TextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvWarehouseName;
      TextView tvWarehouseName = (TextView) rootView.findViewById(id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // TextView arguments are positionally matched to the constructor. Swapping two of them would
      // still compile and leave the fields pointing at the wrong views.
      return new ActivityPurchaseDetailsEditBinding((RelativeLayout) rootView, etDiscountAmount,
          head, llAuditStatus, llBottom, nslv, tvAuditStatus, tvCode, tvCreateTime, tvCustomerName,
          tvDescription, tvNumber, tvOrderAmount, tvTotalAmount, tvTwo, tvWarehouseName);
    }
    // getResourceName gives a name of the form package:id/tvNumber for the id that failed, and the
    // message appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
