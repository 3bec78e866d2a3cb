/*
 * Gives typed access to the root and the thirteen child views of the activity_finance_home layout.
 * Inflating the layout leads into bind, which can also be used on an existing view tree. bind
 * resolves each ID in turn and stops at the first one not found, reporting it by resource name.
 * Otherwise it passes every view to the private constructor in the same order as the fields. The
 * binding keeps those references unchanged for its life, and getRoot hands back the LinearLayout
 * root.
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
import com.galritra.ymt.view.DrawableRightCenterTextView;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.NoScollerGridView;

public final class ActivityFinanceHomeBinding implements ViewBinding {
    /**
     * Root of the tree. It is never looked up by ID; it is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and every public field below are checked for null in bind, so code using a built
     * binding need not test them again.
     */
    @NonNull
    public final DrawableRightCenterTextView drctPurchasePaid;

    @NonNull
    public final DrawableRightCenterTextView drctSalesReceivable;

    @NonNull
    public final HeadWhiteView head;

    @NonNull
    public final LinearLayout llIn;

    @NonNull
    public final LinearLayout llOut;

    @NonNull
    public final LinearLayout llStoreIn;

    /**
     * Typed as NoScollerGridView. findViewById's result is cast to this type on assignment, so a
     * view of another class under R.id.rgMenu fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final NoScollerGridView rgMenu;

    @NonNull
    public final TextView tvPaidNum;

    @NonNull
    public final TextView tvPaidReturnTotalAmount;

    @NonNull
    public final TextView tvPaidTotalAmount;

    @NonNull
    public final TextView tvReceivableNum;

    @NonNull
    public final TextView tvReceivableReturnTotalAmount;

    @NonNull
    public final TextView tvReceivableTotalAmount;

    /**
     * Private, so instances come only from bind after every view has been found. The parameter
     * order matches the call in bind.
     */
    private ActivityFinanceHomeBinding(@NonNull LinearLayout rootView,
            @NonNull DrawableRightCenterTextView drctPurchasePaid,
            @NonNull DrawableRightCenterTextView drctSalesReceivable, @NonNull HeadWhiteView head,
            @NonNull LinearLayout llIn, @NonNull LinearLayout llOut, @NonNull LinearLayout llStoreIn,
            @NonNull NoScollerGridView rgMenu, @NonNull TextView tvPaidNum,
            @NonNull TextView tvPaidReturnTotalAmount, @NonNull TextView tvPaidTotalAmount,
            @NonNull TextView tvReceivableNum, @NonNull TextView tvReceivableReturnTotalAmount,
            @NonNull TextView tvReceivableTotalAmount) {
        this.rootView = rootView;
        this.drctPurchasePaid = drctPurchasePaid;
        this.drctSalesReceivable = drctSalesReceivable;
        this.head = head;
        this.llIn = llIn;
        this.llOut = llOut;
        this.llStoreIn = llStoreIn;
        this.rgMenu = rgMenu;
        this.tvPaidNum = tvPaidNum;
        this.tvPaidReturnTotalAmount = tvPaidReturnTotalAmount;
        this.tvPaidTotalAmount = tvPaidTotalAmount;
        this.tvReceivableNum = tvReceivableNum;
        this.tvReceivableReturnTotalAmount = tvReceivableReturnTotalAmount;
        this.tvReceivableTotalAmount = tvReceivableTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one and stays detached.
     */
    @NonNull
    public static ActivityFinanceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinanceHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below keeps the parent's layout
        // parameters on the root, while this method decides attachment itself. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_finance_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in the fixed order below, so when several are absent the error names the
     * first of them, for example drctPurchasePaid ahead of head.
     */
    @NonNull
    public static ActivityFinanceHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID for the error message.
        int id;
        // Each step assigns id before calling findViewById, so a break always leaves the failing
        // ID in id.
        missingId: {
            id = R.id.drctPurchasePaid;
            DrawableRightCenterTextView drctPurchasePaid = rootView.findViewById(id);
            if (drctPurchasePaid == null) {
                break missingId;
            }

            id = R.id.drctSalesReceivable;
            DrawableRightCenterTextView drctSalesReceivable = rootView.findViewById(id);
            if (drctSalesReceivable == null) {
                break missingId;
            }

            id = R.id.head;
            HeadWhiteView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.llIn;
            LinearLayout llIn = rootView.findViewById(id);
            if (llIn == null) {
                break missingId;
            }

            id = R.id.llOut;
            LinearLayout llOut = rootView.findViewById(id);
            if (llOut == null) {
                break missingId;
            }

            id = R.id.llStoreIn;
            LinearLayout llStoreIn = rootView.findViewById(id);
            if (llStoreIn == null) {
                break missingId;
            }

            id = R.id.rgMenu;
            NoScollerGridView rgMenu = rootView.findViewById(id);
            if (rgMenu == null) {
                break missingId;
            }

            id = R.id.tvPaidNum;
            TextView tvPaidNum = rootView.findViewById(id);
            if (tvPaidNum == null) {
                break missingId;
            }

            id = R.id.tvPaidReturnTotalAmount;
            TextView tvPaidReturnTotalAmount = rootView.findViewById(id);
            if (tvPaidReturnTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvPaidTotalAmount;
            TextView tvPaidTotalAmount = rootView.findViewById(id);
            if (tvPaidTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvReceivableNum;
            TextView tvReceivableNum = rootView.findViewById(id);
            if (tvReceivableNum == null) {
                break missingId;
            }

            id = R.id.tvReceivableReturnTotalAmount;
            TextView tvReceivableReturnTotalAmount = rootView.findViewById(id);
            if (tvReceivableReturnTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvReceivableTotalAmount;
            TextView tvReceivableTotalAmount = rootView.findViewById(id);
            if (tvReceivableTotalAmount == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast needs rootView to be a LinearLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new ActivityFinanceHomeBinding((LinearLayout) rootView, drctPurchasePaid, drctSalesReceivable,
                    head, llIn, llOut, llStoreIn, rgMenu, tvPaidNum, tvPaidReturnTotalAmount, tvPaidTotalAmount,
                    tvReceivableNum, tvReceivableReturnTotalAmount, tvReceivableTotalAmount);
        }
        // For example, if tvPaidNum is absent, id equals R.id.tvPaidNum and the message ends with
        // that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
