/*
 * Gives typed access to the views of the activity_add_logistics layout, whose root is a
 * RelativeLayout. It holds eighteen child views, including EditText fields, a NoScollerListView
 * and HeadWhiteView. inflate creates the tree and delegates to bind, which finds each child by id
 * in a fixed order. The first missing child aborts with a NullPointerException naming that id.
 * When all children are found, the private constructor stores them in final fields. Those fields
 * are therefore guaranteed non-null for the life of the binding, and code can use them without
 * further checks.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerListView;

public final class ActivityAddLogisticsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed out by getRoot without wrapping.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final EditText etText;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final NoScollerListView nslv;

  @NonNull
  public final RelativeLayout rlAi;

  /**
   * Declared and looked up as a LinearLayout, not a RelativeLayout, so code using this field gets
   * LinearLayout methods.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCleanAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNext;

  /**
   * Typed as EditText, unlike the other tv fields, so its text is editable and getText returns an
   * Editable.
   */
  @NonNull
  public final EditText tvProvince;

  @NonNull
  public final TextView tvType;

  /**
   * Reachable only from bind, which has already rejected any null view, so every field assignment
   * below receives a real view.
   */
  private ActivityAddLogisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etTelephone,
      @NonNull EditText etText, @NonNull HeadWhiteView head, @NonNull ImageView ivType,
      @NonNull LinearLayout llHistory, @NonNull NoScollerListView nslv, @NonNull RelativeLayout rlAi,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlNumber, @NonNull TextView tvAi,
      @NonNull TextView tvClean, @NonNull TextView tvCleanAddress, @NonNull TextView tvCopy,
      @NonNull TextView tvNext, @NonNull EditText tvProvince, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etTelephone = etTelephone;
    this.etText = etText;
    this.head = head;
    this.ivType = ivType;
    this.llHistory = llHistory;
    this.nslv = nslv;
    this.rlAi = rlAi;
    this.rlBottom = rlBottom;
    this.rlNumber = rlNumber;
    this.tvAi = tvAi;
    this.tvClean = tvClean;
    this.tvCleanAddress = tvCleanAddress;
    this.tvCopy = tvCopy;
    this.tvNext = tvNext;
    this.tvProvince = tvProvince;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. With true, the
    // inflater would return the parent rather than the new root, and bind must receive the root.
    // The parent still supplies layout params, and the view is attached by hand just below. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_add_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLogisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it always holds the id that came back null. If both etName and
    // tvCopy were missing, only etName would be reported, since it is checked first.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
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

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.nslv;
      NoScollerListView nslv = rootView.findViewById(id);
      if (nslv == null) {
        break missingId;
      }

      id = R.id.rlAi;
      RelativeLayout rlAi = rootView.findViewById(id);
      if (rlAi == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = rootView.findViewById(id);
      if (rlNumber == null) {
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

      id = R.id.tvCleanAddress;
      TextView tvCleanAddress = rootView.findViewById(id);
      if (tvCleanAddress == null) {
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

      id = R.id.tvProvince;
      EditText tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, else ClassCastException.
      return new ActivityAddLogisticsBinding((RelativeLayout) rootView, etAddress, etName,
          etTelephone, etText, head, ivType, llHistory, nslv, rlAi, rlBottom, rlNumber, tvAi,
          tvClean, tvCleanAddress, tvCopy, tvNext, tvProvince, tvType);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception text
    // identifies the view, for example an id/tvNext entry when tvNext is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
