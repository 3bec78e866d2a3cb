/*
 * Binds the item_sales_list layout, with a LinearLayout root, to nine typed views: the
 * RelativeLayout rlClose and eight TextViews. The inflate overloads inflate the layout and end in
 * bind, which looks each view up under the root in a fixed order and calls the private constructor
 * only when all nine were found. Callers read the public final fields and use getRoot to place the
 * row.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemSalesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only field typed RelativeLayout; bind looks it up first, so its absence is reported
     * before any text view is checked.
     */
    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStore;

    private ItemSalesListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlClose,
            @NonNull TextView tvClose, @NonNull TextView tvCode, @NonNull TextView tvCreateTime,
            @NonNull TextView tvCustomerName, @NonNull TextView tvOrderAmount,
            @NonNull TextView tvPay, @NonNull TextView tvStatus, @NonNull TextView tvStore) {
        this.rootView = rootView;
        this.rlClose = rlClose;
        this.tvClose = tvClose;
        this.tvCode = tvCode;
        this.tvCreateTime = tvCreateTime;
        this.tvCustomerName = tvCustomerName;
        this.tvOrderAmount = tvOrderAmount;
        this.tvPay = tvPay;
        this.tvStatus = tvStatus;
        this.tvStore = tvStore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSalesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSalesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns this layout's root, not parent;
        // attachment happens by hand and then needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_sales_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSalesListBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rlClose;
            // findViewById searches the root and its descendants and its result is cast to the
            // variable's type, so a view with this id that is not a RelativeLayout throws a
            // ClassCastException instead of yielding null.
            RelativeLayout rlClose = rootView.findViewById(id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = rootView.findViewById(id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = rootView.findViewById(id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvOrderAmount;
            TextView tvOrderAmount = rootView.findViewById(id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStore;
            TextView tvStore = rootView.findViewById(id);
            if (tvStore == null) {
                break missingId;
            }

            return new ItemSalesListBinding((LinearLayout) rootView, rlClose, tvClose, tvCode,
                    tvCreateTime, tvCustomerName, tvOrderAmount, tvPay, tvStatus, tvStore);
        }
        // Example: with rlClose through tvPay present and tvStatus absent, id holds tvStatus's id,
        // the message ends with its full resource name, and tvStore is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
