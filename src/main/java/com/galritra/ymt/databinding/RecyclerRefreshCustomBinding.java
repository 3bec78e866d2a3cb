/*
 * Binds the recycler_refresh_custom layout, which exposes only its root LinearLayout and no child
 * views. inflate creates the tree and hands it to bind, which wraps the root without any lookups.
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

public final class RecyclerRefreshCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RecyclerRefreshCustomBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerRefreshCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_refresh_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerRefreshCustomBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard against a null root,
        // which would otherwise pass through the cast into the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new RecyclerRefreshCustomBinding((LinearLayout) rootView);
    }
}
