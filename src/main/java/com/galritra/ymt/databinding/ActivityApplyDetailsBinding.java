/*
 * Gives typed access to the views of the activity_apply_details layout, whose root is a
 * LinearLayout. inflate produces the view tree and always finishes in bind. bind finds each of the
 * nine required children by id and fails with a NullPointerException naming the first absent one.
 * When every child is found, the private constructor stores the children in final non-null fields
 * for callers to read.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

public final class ActivityApplyDetailsBinding implements ViewBinding {
  /**
   * Root view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadWhiteView head;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDataAudit;

  @NonNull
  public final TextView tvApplyMsg;

  @NonNull
  public final TextView tvCheckMsg;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvDataAuditTime;

  @NonNull
  public final TextView tvDataCount;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind constructs instances, after confirming each view exists.
   */
  private ActivityApplyDetailsBinding(@NonNull LinearLayout rootView, @NonNull HeadWhiteView head,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llDataAudit,
      @NonNull TextView tvApplyMsg, @NonNull TextView tvCheckMsg, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvDataAuditTime, @NonNull TextView tvDataCount, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.head = head;
    this.ivStatus = ivStatus;
    this.llDataAudit = llDataAudit;
    this.tvApplyMsg = tvApplyMsg;
    this.tvCheckMsg = tvCheckMsg;
    this.tvCompleteTime = tvCompleteTime;
    this.tvDataAuditTime = tvDataAuditTime;
    this.tvDataCount = tvDataCount;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because it would then return the parent
    // rather than the layout root. The parent only shapes the layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_apply_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup means a failed lookup leaves that id behind for the error
    // message. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.head;
      HeadWhiteView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llDataAudit;
      LinearLayout llDataAudit = rootView.findViewById(id);
      if (llDataAudit == null) {
        break missingId;
      }

      id = R.id.tvApplyMsg;
      TextView tvApplyMsg = rootView.findViewById(id);
      if (tvApplyMsg == null) {
        break missingId;
      }

      id = R.id.tvCheckMsg;
      TextView tvCheckMsg = rootView.findViewById(id);
      if (tvCheckMsg == null) {
        break missingId;
      }

      id = R.id.tvCompleteTime;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvDataAuditTime;
      TextView tvDataAuditTime = rootView.findViewById(id);
      if (tvDataAuditTime == null) {
        break missingId;
      }

      id = R.id.tvDataCount;
      TextView tvDataCount = rootView.findViewById(id);
      if (tvDataCount == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityApplyDetailsBinding((LinearLayout) rootView, head, ivStatus, llDataAudit,
          tvApplyMsg, tvCheckMsg, tvCompleteTime, tvDataAuditTime, tvDataCount, tvMsg);
    }
    // Resolves the id to its package:type/entry name, such as an id/tvMsg entry, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
