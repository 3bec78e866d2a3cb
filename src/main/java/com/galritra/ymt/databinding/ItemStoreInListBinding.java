/*
 * Binds the item_store_in_list layout, rooted in a LinearLayout, to five text views:
 * tvAuditCompleteTime, tvCode, tvCustomerName, tvNext and tvTotalAmount. inflate builds the view
 * tree and hands it to bind, which looks the ids up in that order and only then calls the private
 * constructor, so a returned binding never holds a null view.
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

public final class ItemStoreInListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAuditCompleteTime;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Reachable only from bind, which guarantees every argument is non-null.
     */
    private ItemStoreInListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAuditCompleteTime, @NonNull TextView tvCode,
            @NonNull TextView tvCustomerName, @NonNull TextView tvNext,
            @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.tvAuditCompleteTime = tvAuditCompleteTime;
        this.tvCode = tvCode;
        this.tvCustomerName = tvCustomerName;
        this.tvNext = tvNext;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreInListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not applied; pass a
        // container to the other overload when adding the row to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, keeping the return value as this layout's root; when
        // attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_store_in_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreInListBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tvAuditCompleteTime;
            TextView tvAuditCompleteTime = rootView.findViewById(id);
            if (tvAuditCompleteTime == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = rootView.findViewById(id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reached after all five lookups; a root that is not a LinearLayout fails this cast
            // with a ClassCastException.
            return new ItemStoreInListBinding((LinearLayout) rootView, tvAuditCompleteTime, tvCode,
                    tvCustomerName, tvNext, tvTotalAmount);
        }
        // Example: if only tvNext is missing, the first three lookups pass, id is left at tvNext's
        // id, and tvTotalAmount is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
