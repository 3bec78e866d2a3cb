/*
 * Wraps the views of the activity_finance_cost_in_or_out layout in one object, so callers use
 * typed fields instead of repeated lookups. Callers either inflate the layout, which ends in bind,
 * or call bind on a view tree they already have. bind looks up five child views by ID, fails at
 * once naming the first one missing, and hands them all to the private constructor. The binding
 * then holds fixed references, and getRoot returns the LinearLayout at the top of the tree.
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

public final class ActivityFinanceCostInOrOutBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the view it is given to LinearLayout, so the layout's root
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadWhiteView head;

    @NonNull
    public final FrameLayout homeFlContent;

    @NonNull
    public final LinearLayout rlSelectCategory;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    private ActivityFinanceCostInOrOutBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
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

    @NonNull
    public static ActivityFinanceCostInOrOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment forced off, so the parent only supplies layout parameters, then
     * adds the view itself when asked. A true attachToParent needs a non-null parent, because
     * addView is called on it.
     */
    @NonNull
    public static ActivityFinanceCostInOrOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_finance_cost_in_or_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFinanceCostInOrOutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID for the error message.
        int id;
        // Leaving this labeled block early means a lookup failed. The only normal exit is the
        // return at its end.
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

            // Reached only when all five lookups returned a view.
            return new ActivityFinanceCostInOrOutBinding((LinearLayout) rootView, head, homeFlContent,
                    rlSelectCategory, tvLeft, tvRight);
        }
        // id still holds the ID of the lookup that failed, and here it is turned into its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
