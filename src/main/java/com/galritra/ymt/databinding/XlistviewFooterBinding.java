/*
 * Binds the xlistview_footer layout to typed fields for a RelativeLayout content area, a hint
 * TextView and a ProgressBar under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind finds the three children by ID and builds the binding only when each one
 * exists; otherwise it throws with the missing view's resource name.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class XlistviewFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout xlistviewFooterContent;

    @NonNull
    public final TextView xlistviewFooterHintTextview;

    @NonNull
    public final ProgressBar xlistviewFooterProgressbar;

    private XlistviewFooterBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout xlistviewFooterContent,
            @NonNull TextView xlistviewFooterHintTextview,
            @NonNull ProgressBar xlistviewFooterProgressbar) {
        this.rootView = rootView;
        this.xlistviewFooterContent = xlistviewFooterContent;
        this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
        this.xlistviewFooterProgressbar = xlistviewFooterProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root is detached and its layout params are not
        // generated from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout root rather than parent.
        // Attaching then happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.xlistview_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XlistviewFooterBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in the order content, hint text, progress bar, and the first null breaks out
        // with id still set to that view. A footer lacking both the hint TextView and the
        // ProgressBar therefore reports only the hint's ID.
        missingId: {
            id = R.id.xlistview_footer_content;
            RelativeLayout xlistviewFooterContent = rootView.findViewById(id);
            if (xlistviewFooterContent == null) {
                break missingId;
            }

            id = R.id.xlistview_footer_hint_textview;
            TextView xlistviewFooterHintTextview = rootView.findViewById(id);
            if (xlistviewFooterHintTextview == null) {
                break missingId;
            }

            id = R.id.xlistview_footer_progressbar;
            ProgressBar xlistviewFooterProgressbar = rootView.findViewById(id);
            if (xlistviewFooterProgressbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching the type getRoot returns, and any other
            // root type throws ClassCastException.
            return new XlistviewFooterBinding((LinearLayout) rootView, xlistviewFooterContent,
                    xlistviewFooterHintTextview, xlistviewFooterProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
