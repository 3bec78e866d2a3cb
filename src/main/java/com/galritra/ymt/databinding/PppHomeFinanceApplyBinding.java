/*
 * Binds the ppp_home_finance_apply layout, a RelativeLayout root with one EditText and five
 * TextViews. Inflation and binding are separate steps: inflate builds the view tree and passes its
 * root to bind, and bind may also be called alone on an existing view. bind finds the six children
 * by ID in declaration order and builds the binding only when all are present; otherwise it
 * throws, naming the first missing one.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class PppHomeFinanceApplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etLoanMoney;

    @NonNull
    public final TextView tvApplyName;

    @NonNull
    public final TextView tvApplyNumber;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    /**
     * Private, so only bind creates instances, and it passes only views it has found.
     */
    private PppHomeFinanceApplyBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etLoanMoney, @NonNull TextView tvApplyName,
            @NonNull TextView tvApplyNumber, @NonNull TextView tvOne, @NonNull TextView tvTitle,
            @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.etLoanMoney = etLoanMoney;
        this.tvApplyName = tvApplyName;
        this.tvApplyNumber = tvApplyNumber;
        this.tvOne = tvOne;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppHomeFinanceApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created detached and without a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppHomeFinanceApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout root; with true it would
        // return the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.ppp_home_finance_apply, parent, false);
        if (attachToParent) {
            // Manual attach for attachToParent true; parent must not be null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppHomeFinanceApplyBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup jumps past the return straight to the error path, with id naming the
        // view that was not found.
        missingId: {
            id = R.id.etLoanMoney;
            EditText etLoanMoney = rootView.findViewById(id);
            if (etLoanMoney == null) {
                break missingId;
            }

            id = R.id.tvApplyName;
            TextView tvApplyName = rootView.findViewById(id);
            if (tvApplyName == null) {
                break missingId;
            }

            id = R.id.tvApplyNumber;
            TextView tvApplyNumber = rootView.findViewById(id);
            if (tvApplyNumber == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a RelativeLayout.
            return new PppHomeFinanceApplyBinding((RelativeLayout) rootView, etLoanMoney,
                    tvApplyName, tvApplyNumber, tvOne, tvTitle, tvTwo);
        }
        // The resource name makes the failing ID readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
