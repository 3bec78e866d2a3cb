/*
 * Wraps the fragment_home_four layout, whose root is a RelativeLayout, and gives typed access to
 * 21 of its views: one ImageView, three LinearLayouts, seven RelativeLayouts and ten TextViews.
 * Both inflate overloads end in bind, which looks up each id in alphabetical order of name. bind
 * calls the private constructor only after all 21 are found, so every public field is non-null
 * once a binding exists. A missing view shows up at bind time as a NullPointerException naming its
 * id, not as a null dereference wherever the field is first used.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;

public final class FragmentHomeFourBinding implements ViewBinding {
  /**
   * Stored with its concrete type so getRoot can return a RelativeLayout without a cast at the
   * call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLogisticsManage;

  @NonNull
  public final LinearLayout llSuccessList;

  /**
   * llUser and rlUser below are separate ids with separate lookups, and bind requires both.
   */
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlDfk;

  @NonNull
  public final RelativeLayout rlDjj;

  @NonNull
  public final RelativeLayout rlDsl;

  @NonNull
  public final RelativeLayout rlShz;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlYwc;

  @NonNull
  public final TextView tvAuditing;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLoanTotalCount;

  @NonNull
  public final TextView tvLoanTotalMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotLoan;

  @NonNull
  public final TextView tvNotUploadData;

  @NonNull
  public final TextView tvTelePhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUntreatedNum;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
   * argument list in bind must keep exactly this order; swapping two TextViews would still compile
   * but point fields at the wrong views.
   */
  private FragmentHomeFourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llLogisticsManage, @NonNull LinearLayout llSuccessList,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlDfk,
      @NonNull RelativeLayout rlDjj, @NonNull RelativeLayout rlDsl, @NonNull RelativeLayout rlShz,
      @NonNull RelativeLayout rlUser, @NonNull RelativeLayout rlYwc, @NonNull TextView tvAuditing,
      @NonNull TextView tvContact, @NonNull TextView tvLoanTotalCount,
      @NonNull TextView tvLoanTotalMoney, @NonNull TextView tvName, @NonNull TextView tvNotLoan,
      @NonNull TextView tvNotUploadData, @NonNull TextView tvTelePhone, @NonNull TextView tvTitle,
      @NonNull TextView tvUntreatedNum) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llLogisticsManage = llLogisticsManage;
    this.llSuccessList = llSuccessList;
    this.llUser = llUser;
    this.rlAll = rlAll;
    this.rlDfk = rlDfk;
    this.rlDjj = rlDjj;
    this.rlDsl = rlDsl;
    this.rlShz = rlShz;
    this.rlUser = rlUser;
    this.rlYwc = rlYwc;
    this.tvAuditing = tvAuditing;
    this.tvContact = tvContact;
    this.tvLoanTotalCount = tvLoanTotalCount;
    this.tvLoanTotalMoney = tvLoanTotalMoney;
    this.tvName = tvName;
    this.tvNotLoan = tvNotLoan;
    this.tvNotUploadData = tvNotUploadData;
    this.tvTelePhone = tvTelePhone;
    this.tvTitle = tvTitle;
    this.tvUntreatedNum = tvUntreatedNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root passed to bind, so searching from it reaches the same views the fields
    // hold.
    return rootView;
  }

  @NonNull
  public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent is honoured by the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFourBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The first absent id ends the search: a layout lacking both ivLogo and tvTitle reports only
      // ivLogo, since ivLogo is checked first.
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llLogisticsManage;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth inside the layout.
      LinearLayout llLogisticsManage = rootView.findViewById(id);
      if (llLogisticsManage == null) {
        break missingId;
      }

      id = R.id.llSuccessList;
      LinearLayout llSuccessList = rootView.findViewById(id);
      if (llSuccessList == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rlAll;
      // The result of findViewById is cast to the variable's type, so a view with this id that is
      // not a RelativeLayout throws ClassCastException here rather than reaching the null check.
      RelativeLayout rlAll = rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlDfk;
      RelativeLayout rlDfk = rootView.findViewById(id);
      if (rlDfk == null) {
        break missingId;
      }

      id = R.id.rlDjj;
      RelativeLayout rlDjj = rootView.findViewById(id);
      if (rlDjj == null) {
        break missingId;
      }

      id = R.id.rlDsl;
      RelativeLayout rlDsl = rootView.findViewById(id);
      if (rlDsl == null) {
        break missingId;
      }

      id = R.id.rlShz;
      RelativeLayout rlShz = rootView.findViewById(id);
      if (rlShz == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rlYwc;
      RelativeLayout rlYwc = rootView.findViewById(id);
      if (rlYwc == null) {
        break missingId;
      }

      // From here to tvUntreatedNum each step repeats the same pattern; adding a view to the
      // layout means a new step, a field, a constructor parameter and an argument in matching
      // position.
      id = R.id.tvAuditing;
      TextView tvAuditing = rootView.findViewById(id);
      if (tvAuditing == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvLoanTotalCount;
      TextView tvLoanTotalCount = rootView.findViewById(id);
      if (tvLoanTotalCount == null) {
        break missingId;
      }

      id = R.id.tvLoanTotalMoney;
      TextView tvLoanTotalMoney = rootView.findViewById(id);
      if (tvLoanTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotLoan;
      TextView tvNotLoan = rootView.findViewById(id);
      if (tvNotLoan == null) {
        break missingId;
      }

      id = R.id.tvNotUploadData;
      TextView tvNotUploadData = rootView.findViewById(id);
      if (tvNotUploadData == null) {
        break missingId;
      }

      id = R.id.tvTelePhone;
      TextView tvTelePhone = rootView.findViewById(id);
      if (tvTelePhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUntreatedNum;
      TextView tvUntreatedNum = rootView.findViewById(id);
      if (tvUntreatedNum == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, and the arguments follow the
      // constructor's parameter order one for one.
      return new FragmentHomeFourBinding((RelativeLayout) rootView, ivLogo, llLogisticsManage,
          llSuccessList, llUser, rlAll, rlDfk, rlDjj, rlDsl, rlShz, rlUser, rlYwc, tvAuditing,
          tvContact, tvLoanTotalCount, tvLoanTotalMoney, tvName, tvNotLoan, tvNotUploadData,
          tvTelePhone, tvTitle, tvUntreatedNum);
    }
    // For example, with every view but tvTelePhone found, id is R.id.tvTelePhone and the message
    // ends in :id/tvTelePhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
