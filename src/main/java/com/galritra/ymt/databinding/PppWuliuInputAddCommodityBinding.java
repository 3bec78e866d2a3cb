/*
 * Binds the ppp_wuliu_input_add_commodity layout to typed fields for four EditTexts and seven
 * TextViews. inflate creates the view tree and passes its root to bind, which can also be used on
 * a root inflated elsewhere. bind resolves all eleven children by ID, one after another, and
 * returns a binding only when none is missing. The first absent ID ends the search and is reported
 * by resource name in a NullPointerException.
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

public final class PppWuliuInputAddCommodityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final EditText etTotalAmount;

    @NonNull
    public final EditText etUnit;

    @NonNull
    public final TextView tvNameMSg;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private, so the only way to obtain an instance is through bind or inflate, and both pass
     * only non-null views.
     */
    private PppWuliuInputAddCommodityBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etName, @NonNull EditText etNum, @NonNull EditText etTotalAmount,
            @NonNull EditText etUnit, @NonNull TextView tvNameMSg, @NonNull TextView tvNum,
            @NonNull TextView tvOne, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
            @NonNull TextView tvTwo, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.etName = etName;
        this.etNum = etNum;
        this.etTotalAmount = etTotalAmount;
        this.etUnit = etUnit;
        this.tvNameMSg = tvNameMSg;
        this.tvNum = tvNum;
        this.tvOne = tvOne;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTwo = tvTwo;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppWuliuInputAddCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root stands alone and its root layout
        // params are not built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppWuliuInputAddCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and passing parent here only lets it build
        // layout params for the root. Attaching is done separately, so the method returns the
        // layout root either way. It needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ppp_wuliu_input_add_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppWuliuInputAddCommodityBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the exception.
        int id;
        // id is reassigned before each of the eleven lookups, and a null result breaks out of this
        // block, so only the first missing view in this order is named. If etNum and tvUnit were
        // both absent, the message would name R.id.etNum.
        missingId: {
            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etNum;
            EditText etNum = rootView.findViewById(id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.etTotalAmount;
            EditText etTotalAmount = rootView.findViewById(id);
            if (etTotalAmount == null) {
                break missingId;
            }

            id = R.id.etUnit;
            EditText etUnit = rootView.findViewById(id);
            if (etUnit == null) {
                break missingId;
            }

            id = R.id.tvNameMSg;
            TextView tvNameMSg = rootView.findViewById(id);
            if (tvNameMSg == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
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

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views. The cast to RelativeLayout
            // fails with ClassCastException if the root is any other type.
            return new PppWuliuInputAddCommodityBinding((RelativeLayout) rootView, etName, etNum,
                    etTotalAmount, etUnit, tvNameMSg, tvNum, tvOne, tvTitle, tvTotalAmount, tvTwo,
                    tvUnit);
        }
        // Only a break leads here, so id is the ID of a view that findViewById did not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
