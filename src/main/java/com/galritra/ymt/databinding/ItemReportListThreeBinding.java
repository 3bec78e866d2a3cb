/*
 * Gives typed access to the two text views of the item_report_list_three layout. Both inflate
 * overloads end in bind, which finds each view by id under a RelativeLayout root and passes them
 * to the private constructor, so an instance exists only when every view was found.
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

public final class ItemReportListThreeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    private ItemReportListThreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMoney,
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
    public static ItemReportListThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportListThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the returned view is always the
        // layout's own root; with attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_report_list_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportListThreeBinding bind(@NonNull View rootView) {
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

            // The cast assumes the root is a RelativeLayout; any other root type throws a
            // ClassCastException here.
            return new ItemReportListThreeBinding((RelativeLayout) rootView, tvMoney, tvName);
        }
        // id still holds the failed lookup: if tvMoney is found and tvName is not, the message
        // names tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
