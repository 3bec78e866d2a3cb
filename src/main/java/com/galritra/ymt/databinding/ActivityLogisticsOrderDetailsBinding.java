/*
 * Binds the activity_logistics_order_details layout, whose root is a RelativeLayout, to
 * twenty-three typed view fields. Callers get an instance in one of two ways. inflate inflates the
 * layout with attachToRoot false, attaches it to parent only when asked and then calls bind; bind
 * can also be called directly on a tree that already exists. bind resolves each id with
 * findViewById in declaration order, and the first id with no view ends the labelled block and
 * becomes a NullPointerException. When every lookup succeeds, the views go to the private
 * constructor in the same order and the fields never change afterwards.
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
import com.galritra.ymt.view.NoScollerListView;

/**
 * 物流订单详情
 */
public final class ActivityLogisticsOrderDetailsBinding implements ViewBinding {

    /**
     * The root of the inflated layout; private, and handed out by getRoot with its RelativeLayout
     * type so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind assigns the result of looking up id head to this HeadWhiteView field, so a view of
     * another class under that id throws ClassCastException.
     */
    @NonNull
    public final HeadWhiteView head;

    @NonNull
    public final ImageView ivJ;

    @NonNull
    public final ImageView ivS;

    @NonNull
    public final LinearLayout llEdit;

    /**
     * Typed as NoScollerListView; the layout's lv element must be that class, or bind fails with
     * ClassCastException on assignment.
     */
    @NonNull
    public final NoScollerListView lv;

    /**
     * rlBottom, rlInUser and rlOutUser are all RelativeLayouts placed next to each other in the
     * constructor. Only their order in bind's call matches each view to its field.
     */
    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlInUser;

    @NonNull
    public final RelativeLayout rlOutUser;

    @NonNull
    public final TextView tvAuditStatus;

    @NonNull
    public final TextView tvCancelRemark;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCommodityMsg;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvJinjianren;

    @NonNull
    public final TextView tvJinjianrenAddress;

    @NonNull
    public final TextView tvLogisticsMsg;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayMsg;

    @NonNull
    public final TextView tvPayStatus;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvShoujianren;

    @NonNull
    public final TextView tvShoujianrenAddress;

    /**
     * Takes the root plus twenty-three views purely by position. Many neighbouring parameters
     * share a type, such as the long run of TextViews. Swapping two of them still compiles but
     * wires the wrong views, so bind's call must list them in exactly this order.
     */
    private ActivityLogisticsOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull HeadWhiteView head,
            @NonNull ImageView ivJ, @NonNull ImageView ivS, @NonNull LinearLayout llEdit, @NonNull NoScollerListView lv,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlInUser, @NonNull RelativeLayout rlOutUser,
            @NonNull TextView tvAuditStatus, @NonNull TextView tvCancelRemark, @NonNull TextView tvClose,
            @NonNull TextView tvCode, @NonNull TextView tvCommodityMsg, @NonNull TextView tvCreateTime,
            @NonNull TextView tvJinjianren, @NonNull TextView tvJinjianrenAddress, @NonNull TextView tvLogisticsMsg,
            @NonNull TextView tvPay, @NonNull TextView tvPayMsg, @NonNull TextView tvPayStatus,
            @NonNull TextView tvRemark, @NonNull TextView tvShoujianren, @NonNull TextView tvShoujianrenAddress) {
        this.rootView = rootView;
        this.head = head;
        this.ivJ = ivJ;
        this.ivS = ivS;
        this.llEdit = llEdit;
        this.lv = lv;
        this.rlBottom = rlBottom;
        this.rlInUser = rlInUser;
        this.rlOutUser = rlOutUser;
        this.tvAuditStatus = tvAuditStatus;
        this.tvCancelRemark = tvCancelRemark;
        this.tvClose = tvClose;
        this.tvCode = tvCode;
        this.tvCommodityMsg = tvCommodityMsg;
        this.tvCreateTime = tvCreateTime;
        this.tvJinjianren = tvJinjianren;
        this.tvJinjianrenAddress = tvJinjianrenAddress;
        this.tvLogisticsMsg = tvLogisticsMsg;
        this.tvPay = tvPay;
        this.tvPayMsg = tvPayMsg;
        this.tvPayStatus = tvPayStatus;
        this.tvRemark = tvRemark;
        this.tvShoujianren = tvShoujianren;
        this.tvShoujianrenAddress = tvShoujianrenAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the root's own layout_ width and height are then not applied
     * until it is placed in a container.
     */
    @NonNull
    public static ActivityLogisticsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build LayoutParams that fit
        // parent's class without attaching. The addView below attaches separately and needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.activity_logistics_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true and bind then throws, the root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsOrderDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // Every break follows an assignment to id, which is what lets the code after the block
        // read id although it was declared without a value.
        missingId:
        {
            // Lookups run in field order, so with head present and both ivJ and tvRemark missing,
            // the exception names ivJ.
            id = R.id.head;
            HeadWhiteView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.ivJ;
            ImageView ivJ = rootView.findViewById(id);
            if (ivJ == null) {
                break missingId;
            }

            id = R.id.ivS;
            ImageView ivS = rootView.findViewById(id);
            if (ivS == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            // findViewById searches rootView and its descendants and returns the first match, so
            // if lv's id appears twice in the tree, the first one found is the one bound.
            id = R.id.lv;
            NoScollerListView lv = rootView.findViewById(id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlInUser;
            RelativeLayout rlInUser = rootView.findViewById(id);
            if (rlInUser == null) {
                break missingId;
            }

            id = R.id.rlOutUser;
            RelativeLayout rlOutUser = rootView.findViewById(id);
            if (rlOutUser == null) {
                break missingId;
            }

            id = R.id.tvAuditStatus;
            TextView tvAuditStatus = rootView.findViewById(id);
            if (tvAuditStatus == null) {
                break missingId;
            }

            id = R.id.tvCancelRemark;
            TextView tvCancelRemark = rootView.findViewById(id);
            if (tvCancelRemark == null) {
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

            id = R.id.tvCommodityMsg;
            TextView tvCommodityMsg = rootView.findViewById(id);
            if (tvCommodityMsg == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = rootView.findViewById(id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvJinjianren;
            TextView tvJinjianren = rootView.findViewById(id);
            if (tvJinjianren == null) {
                break missingId;
            }

            id = R.id.tvJinjianrenAddress;
            TextView tvJinjianrenAddress = rootView.findViewById(id);
            if (tvJinjianrenAddress == null) {
                break missingId;
            }

            id = R.id.tvLogisticsMsg;
            TextView tvLogisticsMsg = rootView.findViewById(id);
            if (tvLogisticsMsg == null) {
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

            id = R.id.tvPayStatus;
            TextView tvPayStatus = rootView.findViewById(id);
            if (tvPayStatus == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvShoujianren;
            TextView tvShoujianren = rootView.findViewById(id);
            if (tvShoujianren == null) {
                break missingId;
            }

            id = R.id.tvShoujianrenAddress;
            TextView tvShoujianrenAddress = rootView.findViewById(id);
            if (tvShoujianrenAddress == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens last, after all lookups; a root of another class
            // throws ClassCastException rather than the missing-view error.
            return new ActivityLogisticsOrderDetailsBinding((RelativeLayout) rootView, head, ivJ, ivS, llEdit, lv,
                    rlBottom, rlInUser, rlOutUser, tvAuditStatus, tvCancelRemark, tvClose, tvCode, tvCommodityMsg,
                    tvCreateTime, tvJinjianren, tvJinjianrenAddress, tvLogisticsMsg, tvPay, tvPayMsg, tvPayStatus,
                    tvRemark, tvShoujianren, tvShoujianrenAddress);
        }
        // getResourceName turns the int id into the package:type/entry form, for example
        // com.galritra.ymt:id/tvPay. An id not in the app's resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it; a missing view ends the call with this exception unless it is handled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
