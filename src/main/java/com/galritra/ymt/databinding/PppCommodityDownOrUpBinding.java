/*
 * Binds the ppp_commodity_down_or_up layout: a RelativeLayout root with a LinearLayout, a Switch
 * and three TextViews, exposed as final fields. inflate creates the view tree and passes its root
 * to bind. bind resolves the five children in a fixed order and builds the binding only when none
 * is missing; otherwise it throws, naming the first absent ID.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class PppCommodityDownOrUpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llCommodityShelf;

    @NonNull
    public final Switch sw;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    /**
     * Reachable only from bind, which guarantees every argument is non-null.
     */
    private PppCommodityDownOrUpBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llCommodityShelf, @NonNull Switch sw, @NonNull TextView tvOne,
            @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.llCommodityShelf = llCommodityShelf;
        this.sw = sw;
        this.tvOne = tvOne;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppCommodityDownOrUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppCommodityDownOrUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own root, which bind needs.
        // The parent, when given, still sets layout parameters.
        View root = inflater.inflate(R.layout.ppp_commodity_down_or_up, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here on addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppCommodityDownOrUpBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order. If both sw and tvTwo were missing, only sw's ID would be
        // reported, because the block is left at the first miss.
        missingId: {
            id = R.id.llCommodityShelf;
            LinearLayout llCommodityShelf = rootView.findViewById(id);
            if (llCommodityShelf == null) {
                break missingId;
            }

            id = R.id.sw;
            Switch sw = rootView.findViewById(id);
            if (sw == null) {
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

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new PppCommodityDownOrUpBinding((RelativeLayout) rootView, llCommodityShelf, sw,
                    tvOne, tvTitle, tvTwo);
        }
        // The numeric ID is turned into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
