/*
 * Binds the activity_logistics_order_details_pay layout, rooted at a LinearLayout, to seven typed
 * view fields. inflate builds the tree, attaches it to parent only on request, and passes the root
 * to bind. bind looks up each id in a fixed order. It either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

/**
 * 物流订单支付
 */
public final class ActivityLogisticsOrderDetailsPayBinding implements ViewBinding {

    /**
     * Private and final; getRoot returns it typed as LinearLayout, the class that bind casts the
     * root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadWhiteView head;

    /**
     * ivVx and ivZfb are ImageViews while tvVx and tvZfb are TextViews; each view in the layout
     * must match its declared class, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivVx;

    @NonNull
    public final ImageView ivZfb;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvVx;

    @NonNull
    public final TextView tvZfb;

    /**
     * Only bind calls this, so every argument has already passed a null check.
     */
    private ActivityLogisticsOrderDetailsPayBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
            @NonNull ImageView ivVx, @NonNull ImageView ivZfb, @NonNull TextView tvNext,
            @NonNull TextView tvTotalAmount, @NonNull TextView tvVx, @NonNull TextView tvZfb) {
        this.rootView = rootView;
        this.head = head;
        this.ivVx = ivVx;
        this.ivZfb = ivZfb;
        this.tvNext = tvNext;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVx = tvVx;
        this.tvZfb = tvZfb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so attaching happens through the
        // following addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_logistics_order_details_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsPayBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.head;
            HeadWhiteView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            // Checked right after head, so with ivVx and tvNext both missing, the message names
            // ivVx.
            id = R.id.ivVx;
            ImageView ivVx = rootView.findViewById(id);
            if (ivVx == null) {
                break missingId;
            }

            id = R.id.ivZfb;
            ImageView ivZfb = rootView.findViewById(id);
            if (ivZfb == null) {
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

            id = R.id.tvVx;
            TextView tvVx = rootView.findViewById(id);
            if (tvVx == null) {
                break missingId;
            }

            id = R.id.tvZfb;
            TextView tvZfb = rootView.findViewById(id);
            if (tvZfb == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeed; the LinearLayout cast is the last check on
            // the root.
            return new ActivityLogisticsOrderDetailsPayBinding((LinearLayout) rootView, head, ivVx, ivZfb, tvNext,
                    tvTotalAmount, tvVx, tvZfb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the resource name of the id that failed, for
        // example one ending in id/tvNext.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
