/*
 * Binds the ppp_commodity_down_or_up_item layout, whose LinearLayout root holds a Switch and a
 * TextView. Inflating passes the new root to bind, which finds both children by ID and either
 * builds the binding or throws, naming the first missing ID.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class PppCommodityDownOrUpItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch sw;

    @NonNull
    public final TextView tvTitle;

    private PppCommodityDownOrUpItemBinding(@NonNull LinearLayout rootView, @NonNull Switch sw,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.sw = sw;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppCommodityDownOrUpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppCommodityDownOrUpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root and not the parent;
        // attaching is done by the next step only when requested.
        View root = inflater.inflate(R.layout.ppp_commodity_down_or_up_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppCommodityDownOrUpItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Left at the first failed lookup, so id names the missing view for the message built
        // after the block.
        missingId: {
            id = R.id.sw;
            Switch sw = rootView.findViewById(id);
            if (sw == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new PppCommodityDownOrUpItemBinding((LinearLayout) rootView, sw, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException carrying the resource name, not the raw
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
