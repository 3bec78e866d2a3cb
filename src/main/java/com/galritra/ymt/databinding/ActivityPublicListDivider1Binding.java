/*
 * Binds the public list layout variant with divider1 in its resource name to typed fields under a
 * LinearLayout root. These are an included no-data layout held as its own binding, a header view
 * and an XListView. bind resolves the three in order and constructs the binding only after all are
 * found. inflate just adds inflation and optional attaching in front of it.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.xList.XListView;

public final class ActivityPublicListDivider1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorNoDataLayoutBinding errorDataLayout;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final XListView xlv;

  private ActivityPublicListDivider1Binding(@NonNull LinearLayout rootView,
      @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull HeadWhiteView head,
      @NonNull XListView xlv) {
    this.rootView = rootView;
    this.errorDataLayout = errorDataLayout;
    this.head = head;
    this.xlv = xlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicListDivider1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root stays detached until the caller adds
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicListDivider1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_list_divider1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicListDivider1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.error_data_layout;
      // A missing include breaks out before ErrorNoDataLayoutBinding.bind is called.
      View errorDataLayout = rootView.findViewById(id);
      if (errorDataLayout == null) {
        break missingId;
      }
      ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.xlv;
      // If xlv alone is missing, head and the include have already been found and bound, yet the
      // error still reports only the xlv resource name.
      XListView xlv = rootView.findViewById(id);
      if (xlv == null) {
        break missingId;
      }

      return new ActivityPublicListDivider1Binding((LinearLayout) rootView,
          binding_errorDataLayout, head, xlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
