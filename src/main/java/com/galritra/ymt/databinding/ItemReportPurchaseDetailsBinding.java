/*
 * Exposes the tvCostAmount and tvDate text views of the item_report_purchase_details layout as
 * typed fields. Either inflate overload inflates the layout and calls bind, which checks for both
 * views in order under the RelativeLayout root and constructs the binding only if both exist;
 * otherwise it throws with the missing id's resource name.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemReportPurchaseDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCostAmount;

    @NonNull
    public final TextView tvDate;

    private ItemReportPurchaseDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCostAmount, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvCostAmount = tvCostAmount;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout parameters are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the inflated root; when attachToParent is
        // true a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_report_purchase_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportPurchaseDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tvCostAmount;
            TextView tvCostAmount = rootView.findViewById(id);
            if (tvCostAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            return new ItemReportPurchaseDetailsBinding((RelativeLayout) rootView, tvCostAmount,
                    tvDate);
        }
        // Because tvCostAmount is checked first, a layout lacking both views reports tvCostAmount;
        // getResourceName gives the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
