/*
 * Binds the view_line_l_r_10 layout, which exposes only its root View. inflate builds the tree and
 * hands the root to bind, which wraps it after a null check.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ViewLineLR10Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewLineLR10Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLineLR10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLineLR10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. addView attaches it only when
        // asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_line_l_r_10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLineLR10Binding bind(@NonNull View rootView) {
        // This is the only check bind makes, since there are no child views to find.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewLineLR10Binding(rootView);
    }
}
