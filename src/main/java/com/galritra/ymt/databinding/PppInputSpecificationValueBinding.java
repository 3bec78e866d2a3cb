/*
 * Binds the ppp_input_specification_value layout to typed fields: one EditText, etMsg, and six
 * TextViews. inflate builds the view tree from the layout and hands its root to bind, which also
 * serves callers that inflated the layout themselves. bind resolves the seven children in a fixed
 * order and constructs the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first ID not found.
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

/**
 * Fields are final and set only by the private constructor, which bind calls after all seven
 * lookups succeed, so none of them is null.
 */
public final class PppInputSpecificationValueBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSpecification;

    @NonNull
    public final TextView tvSpecificationMsg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    private PppInputSpecificationValueBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etMsg, @NonNull TextView tvMsg, @NonNull TextView tvOne,
            @NonNull TextView tvSpecification, @NonNull TextView tvSpecificationMsg,
            @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.etMsg = etMsg;
        this.tvMsg = tvMsg;
        this.tvOne = tvOne;
        this.tvSpecification = tvSpecification;
        this.tvSpecificationMsg = tvSpecificationMsg;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PppInputSpecificationValueBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the layout params declared on the
        // layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PppInputSpecificationValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false because with it true the inflater would return
        // parent instead of the layout root. When attachToParent is true, parent must not be null,
        // as addView is called on it.
        View root = inflater.inflate(R.layout.ppp_input_specification_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PppInputSpecificationValueBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the exception.
        int id;
        // id always holds the ID of the view being looked up, so a break reports exactly that
        // view. For example, with tvMsg present but tvSpecification missing, the message names
        // R.id.tvSpecification.
        missingId: {
            id = R.id.etMsg;
            EditText etMsg = rootView.findViewById(id);
            if (etMsg == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvSpecification;
            TextView tvSpecification = rootView.findViewById(id);
            if (tvSpecification == null) {
                break missingId;
            }

            id = R.id.tvSpecificationMsg;
            TextView tvSpecificationMsg = rootView.findViewById(id);
            if (tvSpecificationMsg == null) {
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

            return new PppInputSpecificationValueBinding((RelativeLayout) rootView, etMsg, tvMsg,
                    tvOne, tvSpecification, tvSpecificationMsg, tvTitle, tvTwo);
        }
        // Converts the numeric ID into its full resource name so the exception text names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
