/*
 * Holds typed references to the views of the activity_forget_password layout: three EditText
 * inputs, the head view and two TextViews. Callers create it with inflate, which delegates to
 * bind, or with bind on a tree already inflated. bind finds each view by ID in a fixed order and
 * throws on the first one absent, naming it. The private constructor then stores the root and all
 * six views, which stay fixed for the binding's life.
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
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final HeadWhiteView head;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Reachable only from bind, which has already checked each argument for null.
     */
    private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull HeadWhiteView head,
            @NonNull TextView tvNext, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.head = head;
        this.tvNext = tvNext;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The root is added to parent afterwards only when
     * attachToParent is true, and in that case parent must be non-null.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID for the error message.
        int id;
        // Checks run in the order etCode, etPassword, etPhone, head, tvNext, tvSendCode. If both
        // etPhone and tvNext are missing, the error names etPhone.
        missingId: {
            id = R.id.etCode;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.head;
            HeadWhiteView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvSendCode;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            // The cast requires the root of the tree to be a LinearLayout.
            return new ActivityForgetPasswordBinding((LinearLayout) rootView, etCode, etPassword, etPhone, head,
                    tvNext, tvSendCode);
        }
        // id holds the failed lookup's ID, because each step assigns it before calling
        // findViewById.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
