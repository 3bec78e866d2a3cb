/*
 * Binds the item_yd_commodity_details_product_list layout, under a RelativeLayout root, to seven
 * views: the ImageViews ivDown and ivImage, the RelativeLayout rlImage and four TextViews. Both
 * inflate overloads finish in bind, which resolves the ids in declaration order and constructs the
 * binding only when every lookup finds a view. The fields are public and final, so callers read
 * them directly and getRoot yields the row to place.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemYdCommodityDetailsProductListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final ImageView ivImage;

    /**
     * Held separately from the root returned by getRoot; bind checks it after both ImageViews.
     */
    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvQuantityNumber;

    @NonNull
    public final TextView tvStockQuantity;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Private; bind calls it only once all seven lookups have returned views.
     */
    private ItemYdCommodityDetailsProductListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDown, @NonNull ImageView ivImage, @NonNull RelativeLayout rlImage,
            @NonNull TextView tvProductName, @NonNull TextView tvQuantityNumber,
            @NonNull TextView tvStockQuantity, @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.ivImage = ivImage;
        this.rlImage = rlImage;
        this.tvProductName = tvProductName;
        this.tvQuantityNumber = tvQuantityNumber;
        this.tvStockQuantity = tvStockQuantity;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYdCommodityDetailsProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYdCommodityDetailsProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so bind always receives the inflated root rather
        // than parent; when attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_yd_commodity_details_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYdCommodityDetailsProductListBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ivDown;
            // The generic lookup is cast to ImageView on assignment, so a view with this id of
            // another type throws a ClassCastException instead of reaching the null check.
            ImageView ivDown = rootView.findViewById(id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rlImage;
            RelativeLayout rlImage = rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvQuantityNumber;
            TextView tvQuantityNumber = rootView.findViewById(id);
            if (tvQuantityNumber == null) {
                break missingId;
            }

            id = R.id.tvStockQuantity;
            TextView tvStockQuantity = rootView.findViewById(id);
            if (tvStockQuantity == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws a ClassCastException.
            return new ItemYdCommodityDetailsProductListBinding((RelativeLayout) rootView, ivDown,
                    ivImage, rlImage, tvProductName, tvQuantityNumber, tvStockQuantity,
                    tvTotalAmount);
        }
        // Example: ivDown, ivImage and rlImage found but tvProductName missing, so id is
        // tvProductName's and the remaining three text views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
