/*
 * Wraps the activity_location_list_select layout, which has a RelativeLayout root, into typed
 * fields: an EditText, a HeadWhiteView, two LinearLayouts, a bottom RelativeLayout, four
 * TextViews, a plain View, an XListView and a nested binding for an included layout. inflate
 * produces the tree and calls bind. bind walks twelve IDs in order and stops with a
 * NullPointerException naming the first one not found. The included view is bound with
 * ErrorNoDataLayoutBinding.bind as soon as it is found, so its own checks run before the later
 * lookups here. On success everything goes to the private constructor.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;
import com.galritra.ymt.view.xList.XListView;

public final class ActivityLocationListSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the binding built from the included layout, not the included view itself.
     */
    @NonNull
    public final ErrorNoDataLayoutBinding errorDataLayout;

    @NonNull
    public final EditText etKey;

    @NonNull
    public final HeadWhiteView head;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSearch;

    /**
     * Typed as a plain View, so bind only checks that some view with R.id.v_line exists, whatever
     * its class.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final XListView xlv;

    /**
     * Private. bind supplies every argument after checking it, starting with the nested binding
     * built from the included view.
     */
    private ActivityLocationListSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull ErrorNoDataLayoutBinding errorDataLayout, @NonNull EditText etKey, @NonNull HeadWhiteView head,
            @NonNull LinearLayout llEdit, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBottom,
            @NonNull TextView tvClean, @NonNull TextView tvDelete, @NonNull TextView tvNext,
            @NonNull TextView tvSearch, @NonNull View vLine, @NonNull XListView xlv) {
        this.rootView = rootView;
        this.errorDataLayout = errorDataLayout;
        this.etKey = etKey;
        this.head = head;
        this.llEdit = llEdit;
        this.llTop = llTop;
        this.rlBottom = rlBottom;
        this.tvClean = tvClean;
        this.tvDelete = tvDelete;
        this.tvNext = tvNext;
        this.tvSearch = tvSearch;
        this.vLine = vLine;
        this.xlv = xlv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When given, parent supplies layout parameters to the inflated root. Attachment happens only
     * through addView below when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ActivityLocationListSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location_list_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationListSelectBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID for the error message.
        int id;
        missingId: {
            // The included layout is found by its include ID, spelled error_data_layout, and its
            // null check comes first.
            id = R.id.error_data_layout;
            View errorDataLayout = rootView.findViewById(id);
            if (errorDataLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If the nested bind throws, that exception leaves
            // this method here and the missing-view message below is never built.
            ErrorNoDataLayoutBinding binding_errorDataLayout = ErrorNoDataLayoutBinding.bind(errorDataLayout);

            id = R.id.etKey;
            EditText etKey = rootView.findViewById(id);
            if (etKey == null) {
                break missingId;
            }

            id = R.id.head;
            HeadWhiteView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tvClean;
            TextView tvClean = rootView.findViewById(id);
            if (tvClean == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Looked up as v_line in the resources but stored as vLine.
            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.xlv;
            XListView xlv = rootView.findViewById(id);
            if (xlv == null) {
                break missingId;
            }

            // All twelve lookups succeeded, and rootView must be a RelativeLayout for this cast.
            return new ActivityLocationListSelectBinding((RelativeLayout) rootView, binding_errorDataLayout, etKey,
                    head, llEdit, llTop, rlBottom, tvClean, tvDelete, tvNext, tvSearch, vLine, xlv);
        }
        // If, say, both etKey and xlv are absent, id still holds R.id.etKey here, because the
        // block was left at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
