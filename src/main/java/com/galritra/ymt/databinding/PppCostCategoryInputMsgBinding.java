/*
 * Gives typed access to the views of the ppp_cost_category_input_msg layout: a RelativeLayout
 * root, one EditText and four TextViews. Either inflate overload inflates the layout and delegates
 * to bind. bind resolves the five children in order and constructs the binding only if every one
 * exists; the first missing child stops the search and is reported by name.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class PppCostCategoryInputMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so a binding is only ever created by bind with all views found.
     */
    private PppCostCategoryInputMsgBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etName, @NonNull TextView tvOne, @NonNull TextView tvTitle,
            @NonNull TextView tvTwo, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.etName = etName;
        this.tvOne = tvOne;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppCostCategoryInputMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppCostCategoryInputMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps root as the inflated layout root; the parent still
        // supplies layout parameters when it is non-null.
        View root = inflater.inflate(R.layout.ppp_cost_category_input_msg, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppCostCategoryInputMsgBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The order of lookups decides which ID is reported. With etName present and tvTitle and
        // tvType both absent, the message names tvTitle.
        missingId: {
            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new PppCostCategoryInputMsgBinding((RelativeLayout) rootView, etName, tvOne,
                    tvTitle, tvTwo, tvType);
        }
        // Converts the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
