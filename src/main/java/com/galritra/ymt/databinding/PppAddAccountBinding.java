/*
 * Gives typed access to the views of the ppp_add_account layout, whose root is a RelativeLayout
 * holding two EditText fields, a Switch and four TextViews. Both inflate overloads end in bind,
 * which finds every child by ID and only then calls the private constructor, so a binding exists
 * only when all seven views were found. Callers may also call bind directly on a view inflated
 * elsewhere, and getRoot returns that same root view.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class PppAddAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final EditText etName;

    @NonNull
    public final Switch st;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private PppAddAccountBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMoney,
            @NonNull EditText etName, @NonNull Switch st, @NonNull TextView tvOne,
            @NonNull TextView tvTitle, @NonNull TextView tvTwo, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.etMoney = etMoney;
        this.etName = etName;
        this.st = st;
        this.tvOne = tvOne;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppAddAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return the parent instead of
        // the layout root, and bind would then look for the IDs in the wrong view. The parent only
        // supplies layout parameters; attaching happens separately below.
        View root = inflater.inflate(R.layout.ppp_add_account, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true needs a non-null parent, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppAddAccountBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block is left early at the first null lookup, with id still holding that
        // view's ID. If etMoney is found but etName is not, id is R.id.etName when control reaches
        // the throw. Normal exit is only through the return at the end of the block.
        missingId: {
            id = R.id.etMoney;
            EditText etMoney = rootView.findViewById(id);
            if (etMoney == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.st;
            Switch st = rootView.findViewById(id);
            if (st == null) {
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

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // all seven IDs were found under it.
            return new PppAddAccountBinding((RelativeLayout) rootView, etMoney, etName, st, tvOne,
                    tvTitle, tvTwo, tvType);
        }
        // getResourceName turns the numeric ID into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
