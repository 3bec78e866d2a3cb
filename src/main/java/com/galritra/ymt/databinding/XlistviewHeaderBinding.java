/*
 * Binds the xlistview_header layout to typed fields for six child views under a LinearLayout root:
 * an arrow ImageView, a RelativeLayout content area, a hint TextView, a ProgressBar, a
 * LinearLayout text container and a time TextView. inflate creates the view tree and passes its
 * root to bind. bind looks up the six children by ID in that order and returns a binding only if
 * all are found. The first missing one aborts the lookup and is named in the thrown
 * NullPointerException.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class XlistviewHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView xlistviewHeaderArrow;

    @NonNull
    public final RelativeLayout xlistviewHeaderContent;

    @NonNull
    public final TextView xlistviewHeaderHintTextview;

    @NonNull
    public final ProgressBar xlistviewHeaderProgressbar;

    @NonNull
    public final LinearLayout xlistviewHeaderText;

    @NonNull
    public final TextView xlistviewHeaderTime;

    /**
     * Private, so instances exist only through bind, which passes it six views it has already
     * checked for null.
     */
    private XlistviewHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView xlistviewHeaderArrow,
            @NonNull RelativeLayout xlistviewHeaderContent,
            @NonNull TextView xlistviewHeaderHintTextview,
            @NonNull ProgressBar xlistviewHeaderProgressbar,
            @NonNull LinearLayout xlistviewHeaderText, @NonNull TextView xlistviewHeaderTime) {
        this.rootView = rootView;
        this.xlistviewHeaderArrow = xlistviewHeaderArrow;
        this.xlistviewHeaderContent = xlistviewHeaderContent;
        this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
        this.xlistviewHeaderProgressbar = xlistviewHeaderProgressbar;
        this.xlistviewHeaderText = xlistviewHeaderText;
        this.xlistviewHeaderTime = xlistviewHeaderTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent only provides layout params, so the method
        // returns the layout root in both cases. With attachToParent true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.xlistview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XlistviewHeaderBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the exception.
        int id;
        // Each step stores the ID before the lookup, so breaking on the first null leaves id
        // pointing at that view. For example, if xlistview_header_text and xlistview_header_time
        // are both absent, only xlistview_header_text is reported.
        missingId: {
            id = R.id.xlistview_header_arrow;
            ImageView xlistviewHeaderArrow = rootView.findViewById(id);
            if (xlistviewHeaderArrow == null) {
                break missingId;
            }

            id = R.id.xlistview_header_content;
            RelativeLayout xlistviewHeaderContent = rootView.findViewById(id);
            if (xlistviewHeaderContent == null) {
                break missingId;
            }

            id = R.id.xlistview_header_hint_textview;
            TextView xlistviewHeaderHintTextview = rootView.findViewById(id);
            if (xlistviewHeaderHintTextview == null) {
                break missingId;
            }

            id = R.id.xlistview_header_progressbar;
            ProgressBar xlistviewHeaderProgressbar = rootView.findViewById(id);
            if (xlistviewHeaderProgressbar == null) {
                break missingId;
            }

            id = R.id.xlistview_header_text;
            LinearLayout xlistviewHeaderText = rootView.findViewById(id);
            if (xlistviewHeaderText == null) {
                break missingId;
            }

            id = R.id.xlistview_header_time;
            TextView xlistviewHeaderTime = rootView.findViewById(id);
            if (xlistviewHeaderTime == null) {
                break missingId;
            }

            return new XlistviewHeaderBinding((LinearLayout) rootView, xlistviewHeaderArrow,
                    xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderProgressbar,
                    xlistviewHeaderText, xlistviewHeaderTime);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
