/*
 * Binds the view_line layout, whose root is itself the only named view. inflate builds the tree
 * and passes the root to bind, which stores it twice, as rootView and as vLine.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ViewLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View vLine;

    private ViewLineBinding(@NonNull View rootView, @NonNull View vLine) {
        this.rootView = rootView;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLineBinding bind(@NonNull View rootView) {
        // A null root is rejected here with the message "rootView", because there is no child
        // lookup that would fail on it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // vLine and rootView refer to the same View object, so a change made through one is seen
        // through the other.
        View vLine = rootView;

        return new ViewLineBinding(rootView, vLine);
    }
}
