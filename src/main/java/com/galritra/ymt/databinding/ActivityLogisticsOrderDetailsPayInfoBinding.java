/*
 * Binds the activity_logistics_order_details_pay_info layout, rooted at a LinearLayout, to eight
 * typed view fields. The inflate overloads converge on the three-argument form, which inflates,
 * optionally attaches, and calls bind. bind checks the ids in declaration order. It either builds
 * the binding through the private constructor or throws a NullPointerException carrying the first
 * missing id's resource name.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

/**
 * 物流订单支付信息
 */
public final class ActivityLogisticsOrderDetailsPayInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadWhiteView head;

    /**
     * Looked up by id iv and typed ImageView, so the layout's view under that id must be an
     * ImageView or a subclass.
     */
    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout llEdit;

    /**
     * Typed RelativeLayout even though the root is a LinearLayout; bind checks each child's class
     * only through the assignment of its lookup result.
     */
    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayMsg;

    @NonNull
    public final TextView tvTwo;

    /**
     * Arguments are matched by position; tvOne, tvPay, tvPayMsg and tvTwo share the TextView type,
     * so their order must stay the same as in bind's call.
     */
    private ActivityLogisticsOrderDetailsPayInfoBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
            @NonNull ImageView iv, @NonNull LinearLayout llEdit, @NonNull RelativeLayout rlBottom,
            @NonNull TextView tvOne, @NonNull TextView tvPay, @NonNull TextView tvPayMsg, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.head = head;
        this.iv = iv;
        this.llEdit = llEdit;
        this.rlBottom = rlBottom;
        this.tvOne = tvOne;
        this.tvPay = tvPay;
        this.tvPayMsg = tvPayMsg;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsPayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's LayoutParams here; the addView below does the
        // attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_logistics_order_details_pay_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after an attach, the root remains a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsPayInfoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // The labelled block lets each failed check jump to one shared error path while id still
        // holds the id that failed.
        missingId:
        {
            id = R.id.head;
            HeadWhiteView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            // With head found and iv missing, the block is left here and iv is reported even if
            // later views are missing too.
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPayMsg;
            TextView tvPayMsg = rootView.findViewById(id);
            if (tvPayMsg == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast to LinearLayout is the
            // final requirement on rootView.
            return new ActivityLogisticsOrderDetailsPayInfoBinding((LinearLayout) rootView, head, iv, llEdit,
                    rlBottom, tvOne, tvPay, tvPayMsg, tvTwo);
        }
        // The resulting exception carries only the failing id's name; nothing else about the tree
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
