/*
 * Binds the ppp_input_msg layout to typed fields for its EditText etMsg and its four TextViews.
 * Both inflate overloads build the view tree and pass its root to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind looks up each child by ID and builds the
 * object only if all five exist; otherwise it throws, naming the missing ID.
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

public final class PppInputMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvType;

    private PppInputMsgBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMsg,
            @NonNull TextView tvOne, @NonNull TextView tvTitle, @NonNull TextView tvTwo,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.etMsg = etMsg;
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
    public static PppInputMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build layout params for the root,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppInputMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not parent, while
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.ppp_input_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppInputMsgBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the exception.
        int id;
        // Each step sets id before its lookup, so the first null breaks out with id naming that
        // view. If tvOne and tvTitle are both absent, only tvOne is reported.
        missingId: {
            id = R.id.etMsg;
            EditText etMsg = rootView.findViewById(id);
            if (etMsg == null) {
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

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new PppInputMsgBinding((RelativeLayout) rootView, etMsg, tvOne, tvTitle, tvTwo,
                    tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
