/*
 * Binds the activity_select_all_customer layout to typed references: a root LinearLayout, a nested
 * ErrorNoDataLayoutBinding, the EditText etKey, a HeadWhiteView, five TextViews and an XListView.
 * inflate produces the tree and passes it to bind. bind resolves IDs in the declared order and
 * throws a NullPointerException naming the first absent one, so a successful call yields an
 * instance whose final fields are all set.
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
import com.galritra.ymt.view.xList.XListView;

/**
 * 选择全部顾客
 */
public final class ActivitySelectAllCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of ErrorNoDataLayoutBinding.bind on the errorDataLayout view rather than the
   * view itself.
   */
  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final XListView xlv;

  /**
   * Called only from bind, with arguments already confirmed non-null.
   */
  private ActivitySelectAllCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey,
      @NonNull HeadWhiteView head, @NonNull TextView tvAll, @NonNull TextView tvOne,
      @NonNull TextView tvSearch, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.etKey = etKey;
    this.head = head;
    this.tvAll = tvAll;
    this.tvOne = tvOne;
    this.tvSearch = tvSearch;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is attached.
   */
  @NonNull
  public static ActivitySelectAllCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAllCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then attaching separately means the root is added to parent
    // only when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_all_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAllCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it names the view not found. tvThree is checked
    // before tvTwo, so if both are absent the error names tvThree.
    missingId: {
      id = R.id.errorDataLayout;
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, before etKey is searched.
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.xlv;
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout's root element is a LinearLayout.
      return new ActivitySelectAllCustomerBinding((LinearLayout) rootView, binding_errorDataLayout,
          etKey, head, tvAll, tvOne, tvSearch, tvThree, tvTwo, xlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When only xlv is absent, this produces "Missing required view with ID: " followed by a name
    // ending in ":id/xlv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
