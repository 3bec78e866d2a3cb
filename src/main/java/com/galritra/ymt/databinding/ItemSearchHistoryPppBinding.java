/*
 * Binds the item_search_history_ppp layout, whose root view is itself a single TextView. bind does
 * no id lookup: it casts the root and stores it twice, so rootView and tv are the same object.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemSearchHistoryPppBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tv;

    private ItemSearchHistoryPppBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryPppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryPppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left to addView so the returned view is the TextView root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_history_ppp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryPppBinding bind(@NonNull View rootView) {
        // An explicit check, since the cast below would pass null through and produce a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the layout's root is anything other than a TextView.
        TextView tv = (TextView) rootView;

        return new ItemSearchHistoryPppBinding((TextView) rootView, tv);
    }
}
