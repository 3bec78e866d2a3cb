/*
 * Wraps the item_report_list_two layout so callers reach its tvMoney and tvName text views as
 * fields. Inflation goes through the three-argument inflate, which calls bind; bind looks up both
 * views under the root and only then calls the private constructor, so both fields are never null.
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

public final class ItemReportListTwoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    private ItemReportListTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMoney,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportListTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the row's XML layout parameters are not applied against
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportListTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as this layout's root rather than
        // parent; addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_report_list_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportListTwoBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tvMoney;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException.
            return new ItemReportListTwoBinding((RelativeLayout) rootView, tvMoney, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
