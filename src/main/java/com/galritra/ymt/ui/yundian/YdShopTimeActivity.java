/*
 * Edits the company's cloud-store business hours, choosing between 24-hour opening, closed, or a
 * custom start-to-end range. The user profile is loaded first, and its stored times are mapped
 * onto one of the three options. Option taps and the time-picker dialog then update the startTime
 * and endTime fields, which hold "HH:mm:ss" strings and are shown as "HH:mm". The next button
 * validates those fields and posts them to SetBusinessHours.
 */
package com.galritra.ymt.ui.yundian;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.UserBean;
import com.galritra.ymt.databinding.ActivityYdShopTimeBinding;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;

import java.util.LinkedHashMap;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class YdShopTimeActivity extends BaseActivity<ActivityYdShopTimeBinding> {

    @Override
    protected void addListener() {
        mBind.head
                .setBack(1, "云店-营业开关", v -> finish());
        getNetDataGet("api/User/GetUserInfo", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                UserBean user = JsonUtils.parseJson(json, UserBean.class);
                startTime = user.getResponse().getCompany().getStartTime();
                endTime = user.getResponse().getCompany().getEndTime();
                // If either time is missing, the 24-hour option is shown and startTime and
                // endTime are set to the 24-hour values.
                if (TextUtils.isEmpty(user.getResponse().getCompany().getStartTime()) || TextUtils.isEmpty(user.getResponse().getCompany().getEndTime())) {
                    startTime = "00:00:00";
                    endTime = "23:59:59";
                    showSelect(mBind.iv24H);
                } else {
                    // Start and end both at "00:00:00" means closed. "00:00:00" to "23:59:59"
                    // means open 24 hours. Any other pair is treated as a custom range.
                    if (user.getResponse().getCompany().getStartTime().equals(user.getResponse().getCompany().getEndTime()) && user.getResponse().getCompany().getStartTime().equals("00:00:00")) {
                        showSelect(mBind.ivClose);
                    } else if (user.getResponse().getCompany().getStartTime().equals("00:00:00") && user.getResponse().getCompany().getEndTime().equals("23:59:59")) {
                        showSelect(mBind.iv24H);
                    } else {
                        showSelect(mBind.ivStartToEnd);
                        // substring(0, 5) keeps the hour and minute, so "09:30:00" is shown as
                        // "09:30".
                        mBind.tvStartTime.setText(startTime.substring(0, 5));
                        mBind.tvEndTime.setText(endTime.substring(0, 5));
                    }
                }
            }
        });
    }

    DateDialog dateDialog;

    String startTime;
    String endTime;

    /**
     * xUtils routes clicks on these six view IDs to this method, which branches on the clicked ID.
     */
    @Event({R.id.tvNext, R.id.rl24H, R.id.rlClose, R.id.rlStartToEnd, R.id.tvStartTime, R.id.tvEndTime})
    private void onClick(View v) {
        if (v.getId() == R.id.rl24H) {
            startTime = "00:00:00";
            endTime = "23:59:59";
            showSelect(mBind.iv24H);
        } else if (v.getId() == R.id.rlClose) {
            startTime = "00:00:00";
            endTime = "00:00:00";
            showSelect(mBind.ivClose);
        } else if (v.getId() == R.id.rlStartToEnd) {
            // Choosing the custom range leaves startTime and endTime unchanged. After a 24-hour or
            // closed choice, they keep those values until a time is picked.
            showSelect(mBind.ivStartToEnd);
        } else if (v.getId() == R.id.tvStartTime) {
            showSelectTime(mBind.tvStartTime, "营业开始时间");
        } else if (v.getId() == R.id.tvEndTime) {
            showSelectTime(mBind.tvEndTime, "营业结束时间");
        } else if (v.getId() == R.id.tvNext) {
            // Both times are placed on the same fixed date, so only the time of day is compared. A
            // result of 1 is treated as the start falling after the end.
            if (TimeUtils.compare_date("1994-01-01 " + startTime, "1994-01-01 " + endTime) == 1) {
                toast("开始时间不能大于结束时间");
                return;
            }
            if (TextUtils.isEmpty(startTime)) {
                toast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                toast("请选择结束时间");
                return;
            }
            LinkedHashMap<String, String> linkedHashMap = createMap();
            linkedHashMap.put("startTime", startTime);
            linkedHashMap.put("endTime", endTime);
            // On success the activity returns RESULT_OK to its caller before closing.
            getNetData(HttpMethod.POST, "api/Company/SetBusinessHours", linkedHashMap, new MyRequestCallBack() {
                @Override
                public void succeed(String json) {
                    setResult(RESULT_OK);
                    toast("修改成功");
                    finish();

                }
            }, null, true);
        }
    }

    /**
     * The three check marks are mutually exclusive: all are hidden, then only the given one is
     * shown. The custom-range panel and its hint appear only for the start-to-end option, and are
     * refilled from the current fields when they are non-empty.
     */
    private void showSelect(ImageView iv) {
        mBind.iv24H.setVisibility(View.GONE);
        mBind.ivClose.setVisibility(View.GONE);
        mBind.ivStartToEnd.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
        if (iv == mBind.ivStartToEnd) {
            mBind.llSelectStartToEnd.setVisibility(View.VISIBLE);
            mBind.tvRadMsg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(startTime))
                mBind.tvStartTime.setText(startTime.substring(0, 5));
            if (!TextUtils.isEmpty(endTime))
                mBind.tvEndTime.setText(endTime.substring(0, 5));
        } else {
            mBind.llSelectStartToEnd.setVisibility(View.GONE);
            mBind.tvRadMsg.setVisibility(View.GONE);
        }
    }

    private void showSelectTime(final TextView showView, String hintText) {
        // A new dialog is created on each tap and limited to hour and minute. The target field is
        // chosen by the ID of showView, not by the TextView passed to the callback.
        dateDialog = new DateDialog(mActivity);
        dateDialog.setHourAndMinute();
        dateDialog.setOnDateSelectListener(new DateDialog.onDateSelectListener() {
            @Override
            public void dateSelected(TextView textView, String tag, String year, String month, String hour, String minus) {
                int yearInt = Integer.valueOf(year);
                int monthInt = Integer.valueOf(month);
                int hourInt = Integer.valueOf(hour);
                // Prepending the char '0' to a String concatenates, so hour "7" becomes "07" and
                // the stored time stays two-digit.
                if (hourInt < 10) hour = '0' + hour;
                int minusInt = Integer.valueOf(minus);
                if (minusInt < 10) minus = '0' + minus;
                if (showView.getId() == R.id.tvStartTime) {
                    // Start times get ":00" seconds and end times ":59". For example, 09:30 to
                    // 18:00 is stored as "09:30:00" and "18:00:59", so the end minute is fully
                    // included.
                    startTime = hour + ":" + minus + ":00";
                    showView.setText(startTime.substring(0, 5));
                } else {
                    endTime = hour + ":" + minus + ":59";
                    showView.setText(endTime.substring(0, 5));
                }
            }
        });
        dateDialog.setShowText(showView, hintText);
        dateDialog.show();
    }
}
