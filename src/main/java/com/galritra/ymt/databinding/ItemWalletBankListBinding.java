/*
 * Binds the item_wallet_bank_list layout, a RelativeLayout root holding one required ImageView,
 * ivLogo. inflate hands the inflated root to bind, which finds ivLogo and builds the binding, or
 * throws naming ivLogo's resource when it is absent.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ItemWalletBankListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    private ItemWalletBankListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletBankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletBankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is this layout's root; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_wallet_bank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletBankListBinding bind(@NonNull View rootView) {
        // Looks up the required view; if missing, it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ivLogo;
            // A view with id ivLogo that is not an ImageView throws a ClassCastException on this
            // assignment rather than returning null.
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // Also fails with a ClassCastException if the root is not a RelativeLayout.
            return new ItemWalletBankListBinding((RelativeLayout) rootView, ivLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
