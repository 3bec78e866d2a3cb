/*
 * Binds the activity_home layout, whose root is a RelativeLayout, to fields for a content frame, a
 * RadioGroup, four RadioButtons and a bottom RelativeLayout. inflate creates the tree and passes
 * it to bind, and bind can also wrap an existing tree. bind resolves seven IDs in order and throws
 * a NullPointerException naming the first one missing. Otherwise it builds the binding through the
 * private constructor. getRoot returns the RelativeLayout root, a narrower type than the View that
 * the ViewBinding interface declares.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Unlike the other fields, the root is not found by ID; bind casts the view it is given to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout homeFlContent;

    /**
     * Found by ID like the buttons. bind only checks that each view is present, not that the
     * buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup homeMainRadio;

    @NonNull
    public final RadioButton rbHomeFour;

    @NonNull
    public final RadioButton rbHomeOne;

    @NonNull
    public final RadioButton rbHomeThree;

    @NonNull
    public final RadioButton rbHomeTwo;

    @NonNull
    public final RelativeLayout rlBottom;

    private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout homeFlContent,
            @NonNull RadioGroup homeMainRadio, @NonNull RadioButton rbHomeFour, @NonNull RadioButton rbHomeOne,
            @NonNull RadioButton rbHomeThree, @NonNull RadioButton rbHomeTwo, @NonNull RelativeLayout rlBottom) {
        this.rootView = rootView;
        this.homeFlContent = homeFlContent;
        this.homeMainRadio = homeMainRadio;
        this.rbHomeFour = rbHomeFour;
        this.rbHomeOne = rbHomeOne;
        this.rbHomeThree = rbHomeThree;
        this.rbHomeTwo = rbHomeTwo;
        this.rlBottom = rlBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is kept out of the inflate call. When it is true, the view is added to
        // parent below, so parent must not be null.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below, with rbHomeFour before rbHomeOne, so that is also the order
     * in which a missing view is reported.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.homeFlContent;
            FrameLayout homeFlContent = rootView.findViewById(id);
            if (homeFlContent == null) {
                break missingId;
            }

            id = R.id.homeMainRadio;
            RadioGroup homeMainRadio = rootView.findViewById(id);
            if (homeMainRadio == null) {
                break missingId;
            }

            id = R.id.rbHomeFour;
            RadioButton rbHomeFour = rootView.findViewById(id);
            if (rbHomeFour == null) {
                break missingId;
            }

            id = R.id.rbHomeOne;
            RadioButton rbHomeOne = rootView.findViewById(id);
            if (rbHomeOne == null) {
                break missingId;
            }

            id = R.id.rbHomeThree;
            RadioButton rbHomeThree = rootView.findViewById(id);
            if (rbHomeThree == null) {
                break missingId;
            }

            id = R.id.rbHomeTwo;
            RadioButton rbHomeTwo = rootView.findViewById(id);
            if (rbHomeTwo == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            // All seven lookups succeeded, and rootView must be a RelativeLayout for this cast.
            return new ActivityHomeBinding((RelativeLayout) rootView, homeFlContent, homeMainRadio, rbHomeFour,
                    rbHomeOne, rbHomeThree, rbHomeTwo, rlBottom);
        }
        // Converts the ID left in id by the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
