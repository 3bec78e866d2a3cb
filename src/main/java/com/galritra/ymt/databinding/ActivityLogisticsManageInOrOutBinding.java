/*
 * Binds the activity_logistics_manage_in_or_out layout, rooted at a LinearLayout, to five typed
 * view fields. inflate builds the tree without attaching it, adds it to the parent on request,
 * then calls bind. bind checks each id in turn and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class ActivityLogisticsManageInOrOutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with id head must be a HeadWhiteView from the app's view package; otherwise
     * assigning the lookup result in bind throws ClassCastException.
     */
    @NonNull
    public final HeadWhiteView head;

    @NonNull
    public final FrameLayout homeFlContent;

    /**
     * Typed LinearLayout regardless of its prefix; the layout must give rlSelectCategory that
     * class or a subclass.
     */
    @NonNull
    public final LinearLayout rlSelectCategory;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    private ActivityLogisticsManageInOrOutBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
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
    public static ActivityLogisticsManageInOrOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsManageInOrOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_logistics_manage_in_or_out, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the one-argument inflate
            // passes false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsManageInOrOutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        missingId:
        {
            // head is checked first, so it is the id reported when it is missing along with other
            // views.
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

            // Reached only when all five lookups found a view; the cast then requires the root
            // passed to bind to be a LinearLayout.
            return new ActivityLogisticsManageInOrOutBinding((LinearLayout) rootView, head, homeFlContent,
                    rlSelectCategory, tvLeft, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
