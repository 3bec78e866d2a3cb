/*
 * Binds the ppp_input_finance_home_money layout: a LinearLayout root holding one EditText and nine
 * TextViews, ten required children in all. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up the ten children in a fixed order and creates the binding only if
 * none is missing, so every public field of an instance is non-null. getRoot returns the root that
 * bind received.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class PppInputFinanceHomeMoneyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCopeWithAmount;

    /**
     * Bound as a TextView, so only TextView methods are available through this field.
     */
    @NonNull
    public final TextView etCopeWithAmountMsg;

    @NonNull
    public final TextView tvCostAccountId;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvOutstandingAmount;

    @NonNull
    public final TextView tvOutstandingAmountMsg;

    @NonNull
    public final TextView tvProductMoney;

    @NonNull
    public final TextView tvProductMoneyMsg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    /**
     * Private; its ten view arguments come only from successful lookups in bind.
     */
    private PppInputFinanceHomeMoneyBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCopeWithAmount, @NonNull TextView etCopeWithAmountMsg,
            @NonNull TextView tvCostAccountId, @NonNull TextView tvOne,
            @NonNull TextView tvOutstandingAmount, @NonNull TextView tvOutstandingAmountMsg,
            @NonNull TextView tvProductMoney, @NonNull TextView tvProductMoneyMsg,
            @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.etCopeWithAmount = etCopeWithAmount;
        this.etCopeWithAmountMsg = etCopeWithAmountMsg;
        this.tvCostAccountId = tvCostAccountId;
        this.tvOne = tvOne;
        this.tvOutstandingAmount = tvOutstandingAmount;
        this.tvOutstandingAmountMsg = tvOutstandingAmountMsg;
        this.tvProductMoney = tvProductMoney;
        this.tvProductMoneyMsg = tvProductMoneyMsg;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppInputFinanceHomeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppInputFinanceHomeMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout root. With true, inflate would return
        // the parent, and bind would then look for the IDs under the wrong view.
        View root = inflater.inflate(R.layout.ppp_input_finance_home_money, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppInputFinanceHomeMoneyBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // With ten lookups, the order matters for diagnosis. If tvOutstandingAmount, tvTitle and
        // tvTwo were all absent, id would hold R.id.tvOutstandingAmount at the exit and only that
        // name would be reported.
        missingId: {
            id = R.id.etCopeWithAmount;
            EditText etCopeWithAmount = rootView.findViewById(id);
            if (etCopeWithAmount == null) {
                break missingId;
            }

            id = R.id.etCopeWithAmountMsg;
            // The lookup result is assigned to a TextView, so any view under this ID must be a
            // TextView or a subclass of one.
            TextView etCopeWithAmountMsg = rootView.findViewById(id);
            if (etCopeWithAmountMsg == null) {
                break missingId;
            }

            id = R.id.tvCostAccountId;
            TextView tvCostAccountId = rootView.findViewById(id);
            if (tvCostAccountId == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvOutstandingAmount;
            TextView tvOutstandingAmount = rootView.findViewById(id);
            if (tvOutstandingAmount == null) {
                break missingId;
            }

            id = R.id.tvOutstandingAmountMsg;
            TextView tvOutstandingAmountMsg = rootView.findViewById(id);
            if (tvOutstandingAmountMsg == null) {
                break missingId;
            }

            id = R.id.tvProductMoney;
            TextView tvProductMoney = rootView.findViewById(id);
            if (tvProductMoney == null) {
                break missingId;
            }

            id = R.id.tvProductMoneyMsg;
            TextView tvProductMoneyMsg = rootView.findViewById(id);
            if (tvProductMoneyMsg == null) {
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

            // This cast needs a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new PppInputFinanceHomeMoneyBinding((LinearLayout) rootView, etCopeWithAmount,
                    etCopeWithAmountMsg, tvCostAccountId, tvOne, tvOutstandingAmount,
                    tvOutstandingAmountMsg, tvProductMoney, tvProductMoneyMsg, tvTitle, tvTwo);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
