/*
 * Binds the activity_finance_in_or_out layout to an object whose public fields are a head view, a
 * content FrameLayout, a LinearLayout and two TextViews. An instance is built either by inflate
 * followed by bind, or by bind alone on an existing tree. bind checks five IDs in order and throws
 * a NullPointerException naming the first one absent. Otherwise it builds the binding through the
 * private constructor, and the fields never change after that.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityFinanceInOrOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadWhiteView head;

    /**
     * Looked up under R.id.homeFlContent. Like every other field, bind guarantees it is non-null.
     */
    @NonNull
    public final FrameLayout homeFlContent;

    @NonNull
    public final LinearLayout rlSelectCategory;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    private ActivityFinanceInOrOutBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
            @NonNull FrameLayout homeFlContent, @NonNull LinearLayout rlSelectCategory, @NonNull TextView tvLeft,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.head = head;
        this.homeFlContent = homeFlContent;
        this.rlSelectCategory = rlSelectCategory;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent and no attachment.
     */
    @NonNull
    public static ActivityFinanceInOrOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinanceInOrOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout parameters come from parent when it is non-null, even though attachment is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_finance_in_or_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must itself be a LinearLayout whose subtree contains all five IDs. A missing ID
     * throws a NullPointerException, and a root of another type throws a ClassCastException.
     */
    @NonNull
    public static ActivityFinanceInOrOutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.head;
            HeadWhiteView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.homeFlContent;
            FrameLayout homeFlContent = rootView.findViewById(id);
            if (homeFlContent == null) {
                break missingId;
            }

            id = R.id.rlSelectCategory;
            LinearLayout rlSelectCategory = rootView.findViewById(id);
            if (rlSelectCategory == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            return new ActivityFinanceInOrOutBinding((LinearLayout) rootView, head, homeFlContent,
                    rlSelectCategory, tvLeft, tvRight);
        }
        // getResourceName turns the failing int ID back into a readable package, type and entry
        // name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
