/*
 * Gives typed access to the ppp_input_money_number layout, a RelativeLayout root with two EditText
 * fields and five TextViews. inflate produces the view tree and hands its root to bind. bind finds
 * all seven children by ID in declaration order and returns a binding only when every lookup
 * succeeds; the first miss ends the search and becomes the exception message.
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

public final class PppInputMoneyNumberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSpecificationMsg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    /**
     * Private, so a binding cannot exist with a null view field; only bind calls it.
     */
    private PppInputMoneyNumberBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMoney,
            @NonNull EditText etNumber, @NonNull TextView tvMsg, @NonNull TextView tvOne,
            @NonNull TextView tvSpecificationMsg, @NonNull TextView tvTitle,
            @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.etMoney = etMoney;
        this.etNumber = etNumber;
        this.tvMsg = tvMsg;
        this.tvOne = tvOne;
        this.tvSpecificationMsg = tvSpecificationMsg;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppInputMoneyNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and so no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppInputMoneyNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attachToRoot keeps root as the layout root rather than the parent; attaching,
        // if wanted, follows as a separate step.
        View root = inflater.inflate(R.layout.ppp_input_money_number, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppInputMoneyNumberBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Lookups stop at the first absent view. With etMoney present and etNumber absent, id is
        // R.id.etNumber at the exit, and none of the later five views is searched.
        missingId: {
            id = R.id.etMoney;
            EditText etMoney = rootView.findViewById(id);
            if (etMoney == null) {
                break missingId;
            }

            id = R.id.etNumber;
            EditText etNumber = rootView.findViewById(id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvSpecificationMsg;
            TextView tvSpecificationMsg = rootView.findViewById(id);
            if (tvSpecificationMsg == null) {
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

            // Throws ClassCastException if rootView is not a RelativeLayout, even when all seven
            // children were found.
            return new PppInputMoneyNumberBinding((RelativeLayout) rootView, etMoney, etNumber,
                    tvMsg, tvOne, tvSpecificationMsg, tvTitle, tvTwo);
        }
        // getResourceName gives the failing ID's resource name so the message says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
