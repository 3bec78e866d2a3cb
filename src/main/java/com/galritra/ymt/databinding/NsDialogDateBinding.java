/*
 * Binds the thirteen children of the ns_dialog_date layout, which has a LinearLayout root: the
 * TextViews at dialog_date_choose_cancle and dialog_date_choose_ensure, five NumberPicker fields
 * named for year, month, day, hour and minute, five matching tv_dialog_date TextViews, and
 * tv_title. inflate creates the tree and passes its root to bind, which looks up each id in field
 * order and throws naming the first missing one. Only when all thirteen are found does the private
 * constructor run. Every field is final, so code that wires up the pickers always works against
 * the views of one inflated tree.
 */
package com.galritra.ymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritra.ymt.R;
import com.galritra.ymt.utils.numberpicker.NumberPicker;

public final class NsDialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup uses R.id.dialog_date_choose_cancle exactly as spelled; the field name has no
   * bearing on which view is found.
   */
  @NonNull
  public final TextView dialogDateChooseCancle;

  @NonNull
  public final TextView dialogDateChooseEnsure;

  /**
   * These pickers are the project's NumberPicker type, not android.widget.NumberPicker, so callers
   * use that class's own methods on them.
   */
  @NonNull
  public final NumberPicker dialogDateDay;

  @NonNull
  public final NumberPicker dialogDateHour;

  @NonNull
  public final NumberPicker dialogDateMinute;

  @NonNull
  public final NumberPicker dialogDateMonth;

  @NonNull
  public final NumberPicker dialogDateYear;

  @NonNull
  public final TextView tvDialogDateDay;

  @NonNull
  public final TextView tvDialogDateHour;

  @NonNull
  public final TextView tvDialogDateMinute;

  @NonNull
  public final TextView tvDialogDateMonth;

  @NonNull
  public final TextView tvDialogDateYear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and only bind calls it. bind passes each argument only after its null check, so the
   * public fields are never null.
   */
  private NsDialogDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDateChooseCancle, @NonNull TextView dialogDateChooseEnsure,
      @NonNull NumberPicker dialogDateDay, @NonNull NumberPicker dialogDateHour,
      @NonNull NumberPicker dialogDateMinute, @NonNull NumberPicker dialogDateMonth,
      @NonNull NumberPicker dialogDateYear, @NonNull TextView tvDialogDateDay,
      @NonNull TextView tvDialogDateHour, @NonNull TextView tvDialogDateMinute,
      @NonNull TextView tvDialogDateMonth, @NonNull TextView tvDialogDateYear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogDateChooseCancle = dialogDateChooseCancle;
    this.dialogDateChooseEnsure = dialogDateChooseEnsure;
    this.dialogDateDay = dialogDateDay;
    this.dialogDateHour = dialogDateHour;
    this.dialogDateMinute = dialogDateMinute;
    this.dialogDateMonth = dialogDateMonth;
    this.dialogDateYear = dialogDateYear;
    this.tvDialogDateDay = tvDialogDateDay;
    this.tvDialogDateHour = tvDialogDateHour;
    this.tvDialogDateMinute = tvDialogDateMinute;
    this.tvDialogDateMonth = tvDialogDateMonth;
    this.tvDialogDateYear = tvDialogDateYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsDialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the content goes, and
    // the root's layout_ attributes wait until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsDialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root and not parent;
    // that root is the view bind must search and cast.
    View root = inflater.inflate(R.layout.ns_dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The picker fields are cast to the NumberPicker from com.galritra.ymt.utils.numberpicker. A
   * platform picker or any other class under those ids throws ClassCastException.
   */
  @NonNull
  public static NsDialogDateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // A break carries id out of the block. If dialog_date_month and tv_title are both missing, the
    // message names dialog_date_month, which is looked up sixth, while tv_title is looked up last.
    missingId: {
      id = R.id.dialog_date_choose_cancle;
      TextView dialogDateChooseCancle = (TextView) rootView.findViewById(id);
      if (dialogDateChooseCancle == null) {
        break missingId;
      }

      id = R.id.dialog_date_choose_ensure;
      TextView dialogDateChooseEnsure = (TextView) rootView.findViewById(id);
      if (dialogDateChooseEnsure == null) {
        break missingId;
      }

      id = R.id.dialog_date_day;
      NumberPicker dialogDateDay = (NumberPicker) rootView.findViewById(id);
      if (dialogDateDay == null) {
        break missingId;
      }

      id = R.id.dialog_date_hour;
      NumberPicker dialogDateHour = (NumberPicker) rootView.findViewById(id);
      if (dialogDateHour == null) {
        break missingId;
      }

      id = R.id.dialog_date_minute;
      NumberPicker dialogDateMinute = (NumberPicker) rootView.findViewById(id);
      if (dialogDateMinute == null) {
        break missingId;
      }

      id = R.id.dialog_date_month;
      NumberPicker dialogDateMonth = (NumberPicker) rootView.findViewById(id);
      if (dialogDateMonth == null) {
        break missingId;
      }

      id = R.id.dialog_date_year;
      NumberPicker dialogDateYear = (NumberPicker) rootView.findViewById(id);
      if (dialogDateYear == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date_day;
      TextView tvDialogDateDay = (TextView) rootView.findViewById(id);
      if (tvDialogDateDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date_hour;
      TextView tvDialogDateHour = (TextView) rootView.findViewById(id);
      if (tvDialogDateHour == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date_minute;
      TextView tvDialogDateMinute = (TextView) rootView.findViewById(id);
      if (tvDialogDateMinute == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date_month;
      TextView tvDialogDateMonth = (TextView) rootView.findViewById(id);
      if (tvDialogDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date_year;
      TextView tvDialogDateYear = (TextView) rootView.findViewById(id);
      if (tvDialogDateYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NsDialogDateBinding((LinearLayout) rootView, dialogDateChooseCancle,
          dialogDateChooseEnsure, dialogDateDay, dialogDateHour, dialogDateMinute, dialogDateMonth,
          dialogDateYear, tvDialogDateDay, tvDialogDateHour, tvDialogDateMinute, tvDialogDateMonth,
          tvDialogDateYear, tvTitle);
    }
    // The resource name includes package and type, for example
    // com.galritra.ymt:id/dialog_date_year for the year picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
