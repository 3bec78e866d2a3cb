/*
 * Binds the item_input_msg layout, whose root is itself the EditText. There are no child lookups,
 * and rootView and et refer to the same view object.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemInputMsgBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText et;

  private ItemInputMsgBinding(@NonNull EditText rootView, @NonNull EditText et) {
    this.rootView = rootView;
    this.et = et;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent, if given, only supplies layout params; the returned view
    // is the EditText itself.
    View root = inflater.inflate(R.layout.item_input_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputMsgBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. The same object is stored below as both
    // root and et.
    EditText et = (EditText) rootView;

    return new ItemInputMsgBinding((EditText) rootView, et);
  }
}
