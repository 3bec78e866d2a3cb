/*
 * Binds the ppp_shop_commodity layout to typed fields for three TextViews and the EditText
 * etCount. inflate builds the tree and passes its root to bind. bind finds the four children by ID
 * in declaration order and returns the binding only when all are present; otherwise it throws,
 * naming the first missing ID.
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

public final class PppShopCommodityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogCancel;

    @NonNull
    public final TextView dialogOk;

    @NonNull
    public final TextView dialogTv;

    @NonNull
    public final EditText etCount;

    private PppShopCommodityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull TextView dialogTv,
            @NonNull EditText etCount) {
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.dialogOk = dialogOk;
        this.dialogTv = dialogTv;
        this.etCount = etCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppShopCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppShopCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root. attachToParent
        // then decides whether addView places it in parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.ppp_shop_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppShopCommodityBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the exception.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below, with id left
        // at that view's ID. For example, with dialog_ok missing, dialog_cancel passes and
        // R.id.dialog_ok is reported.
        missingId: {
            id = R.id.dialog_cancel;
            TextView dialogCancel = rootView.findViewById(id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.dialog_ok;
            TextView dialogOk = rootView.findViewById(id);
            if (dialogOk == null) {
                break missingId;
            }

            id = R.id.dialog_tv;
            TextView dialogTv = rootView.findViewById(id);
            if (dialogTv == null) {
                break missingId;
            }

            id = R.id.et_count;
            EditText etCount = rootView.findViewById(id);
            if (etCount == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
            // otherwise.
            return new PppShopCommodityBinding((RelativeLayout) rootView, dialogCancel, dialogOk,
                    dialogTv, etCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
