/*
 * Holds direct, typed references to the views of the activity_login layout, whose root is a
 * RelativeLayout. Both inflate overloads end in the three-argument form, which inflates the
 * layout, attaches it only if asked, and hands the root to bind. bind looks up sixteen views by id
 * in a fixed order. It either passes them all to the private constructor or throws a
 * NullPointerException naming the first id it could not find. Every field is final, so a binding
 * describes one inflated tree for its whole life.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Kept private and typed as the layout's root class; getRoot exposes it, and bind produces it
     * by casting the view it was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is assigned once in the constructor from a lookup that bind has
     * already null-checked, so a returned binding never holds null.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivClear;

    /**
     * Declared as a TextView, so the view carrying id ivNext must be a TextView or a subclass; any
     * other class makes bind fail with ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final TextView ivNext;

    @NonNull
    public final ImageView ivOne;

    @NonNull
    public final ImageView ivOneLine;

    @NonNull
    public final ImageView ivPassword;

    @NonNull
    public final ImageView ivTest;

    @NonNull
    public final ImageView ivTwo;

    @NonNull
    public final ImageView ivTwoLine;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvTwo;

    /**
     * Filled from the resource id tv_yhxy; the field name is that id in camel case, and tvYszc
     * relates to tv_yszc the same way.
     */
    @NonNull
    public final TextView tvYhxy;

    @NonNull
    public final TextView tvYszc;

    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName, @NonNull EditText etPassword,
                                 @NonNull ImageView ivClear, @NonNull TextView ivNext, @NonNull ImageView ivOne,
                                 @NonNull ImageView ivOneLine, @NonNull ImageView ivPassword, @NonNull ImageView ivTest,
                                 @NonNull ImageView ivTwo, @NonNull ImageView ivTwoLine, @NonNull TextView tvForgetPassword,
                                 @NonNull TextView tvOne, @NonNull TextView tvSendCode, @NonNull TextView tvTwo,
                                 @NonNull TextView tvYhxy, @NonNull TextView tvYszc) {
        this.rootView = rootView;
        this.etName = etName;
        this.etPassword = etPassword;
        this.ivClear = ivClear;
        this.ivNext = ivNext;
        this.ivOne = ivOne;
        this.ivOneLine = ivOneLine;
        this.ivPassword = ivPassword;
        this.ivTest = ivTest;
        this.ivTwo = ivTwo;
        this.ivTwoLine = ivTwoLine;
        this.tvForgetPassword = tvForgetPassword;
        this.tvOne = tvOne;
        this.tvSendCode = tvSendCode;
        this.tvTwo = tvTwo;
        this.tvYhxy = tvYhxy;
        this.tvYszc = tvYszc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
     * until something later adds the root to a container.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies LayoutParams, and the
        // addView below does the attaching. If attachToParent is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // id has no initializer; Java accepts its use after the block because every break comes
        // after an assignment to it.
        missingId:
        {
            // The order of these lookups decides which id is reported: if etName is found but
            // etPassword and tvTwo are missing, the message names etPassword only.
            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivNext;
            TextView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivOne;
            ImageView ivOne = rootView.findViewById(id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.ivOneLine;
            ImageView ivOneLine = rootView.findViewById(id);
            if (ivOneLine == null) {
                break missingId;
            }

            id = R.id.ivPassword;
            ImageView ivPassword = rootView.findViewById(id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.ivTest;
            ImageView ivTest = rootView.findViewById(id);
            if (ivTest == null) {
                break missingId;
            }

            id = R.id.ivTwo;
            ImageView ivTwo = rootView.findViewById(id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.ivTwoLine;
            ImageView ivTwoLine = rootView.findViewById(id);
            if (ivTwoLine == null) {
                break missingId;
            }

            id = R.id.tvForgetPassword;
            TextView tvForgetPassword = rootView.findViewById(id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvSendCode;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_yhxy;
            TextView tvYhxy = rootView.findViewById(id);
            if (tvYhxy == null) {
                break missingId;
            }

            id = R.id.tv_yszc;
            TextView tvYszc = rootView.findViewById(id);
            if (tvYszc == null) {
                break missingId;
            }

            // The cast runs only once all sixteen lookups succeed; a root that is not a
            // RelativeLayout ends in ClassCastException rather than the missing-view error.
            return new ActivityLoginBinding((RelativeLayout) rootView, etName, etPassword, ivClear, ivNext, ivOne,
                    ivOneLine, ivPassword, ivTest, ivTwo, ivTwoLine, tvForgetPassword, tvOne, tvSendCode, tvTwo,
                    tvYhxy, tvYszc);
        }
        // The label and this local share the name missingId without clashing, because Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
