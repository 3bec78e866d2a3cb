/*
 * Binds the ppp_confirm_delete layout, a LinearLayout root with three TextViews. The inflate
 * overloads create the view tree and hand it to bind. bind checks the three children in a fixed
 * order and returns a binding whose fields are all non-null, or throws, naming the first absent
 * ID.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class PppConfirmDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTwo;

    /**
     * Only bind calls this, after all three lookups succeeded.
     */
    private PppConfirmDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvOne, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout root that bind searches; with true, inflate
        // would return the parent.
        View root = inflater.inflate(R.layout.ppp_confirm_delete, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppConfirmDeleteBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // id is reassigned before each lookup, so after an early exit it holds exactly the ID that
        // failed.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new PppConfirmDeleteBinding((LinearLayout) rootView, tvContent, tvOne, tvTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the ID's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
