/*
 * Collects search filters for shop orders and hands them to YdOrderSearchDetailsActivity as intent
 * extras, then closes. The filters are pay type, audit status, payment state, a start and end
 * time, and a keyword. Each filter list pairs a display label with the value that is sent.
 * Choosing from a single-select dialog stores that value in a field and shows the label. Filters
 * left unchosen stay null, and the times send whatever text their views hold.
 */
package com.galritra.ymt.ui.yundian.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.KeyValueBean;
import com.galritra.ymt.databinding.ActivityYdOrderSearchBinding;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.xutils.view.annotation.Event;

public class YdOrderSearchActivity extends BaseActivity<ActivityYdOrderSearchBinding> {
    DateDialog dateDialog;
    String type;
    /**
     * Each list starts with an entry whose value is empty, standing for no filter on that field.
     */
    List<KeyValueBean> orderStatusList = new ArrayList<>();
    List<KeyValueBean> proceedsStateList = new ArrayList<>();
    List<KeyValueBean> patTypeList = new ArrayList<>();
    String payState;
    String auditStatus;
    String payType;

    @Override
    protected void addListener() {
        type = getIntent().getStringExtra("type");
        mBind.head.setBack(1, "云店-订单查询", view -> {
            finish();
        });
        // Entries are added in display order; the dialog position chosen later indexes straight
        // into these lists.
        proceedsStateList.add(new KeyValueBean("全部", ""));
        proceedsStateList.add(new KeyValueBean("已付款", "1"));
        proceedsStateList.add(new KeyValueBean("未付款", "0"));
        patTypeList.add(new KeyValueBean("全部", ""));
        patTypeList.add(new KeyValueBean("货到付款", "37"));
        patTypeList.add(new KeyValueBean("微信付款", "38"));
        orderStatusList.add(new KeyValueBean("全部", ""));
        orderStatusList.add(new KeyValueBean("待审核", "0"));
        orderStatusList.add(new KeyValueBean("待收货", "1"));
        orderStatusList.add(new KeyValueBean("已完成", "4"));
    }

    @Event({R.id.tvPayType, R.id.tvOrderStatus, R.id.tvProceedsState, R.id.tvStartTime, R.id.tvEndTime, R.id.tvNext})
    private void onClick(View view) {
        if (view.getId() == R.id.tvPayType) {
            // Dialog labels come from the keys in list order, so the chosen position indexes both
            // the label array and the list.
            String[] types = patTypeList.stream().map(KeyValueBean::getKey).collect(Collectors.toList()).toArray(new String[0]);
            DialogUtils.SingleSelectDialog(mActivity, "选择支付方式", types, new DialogUtils.SingleDialogCallBack() {
                @Override
                public void selectCallBack(int position) {
                    payType = patTypeList.get(position).getValue();
                    mBind.tvPayType.setText(types[position]);
                }
            });
        } else if (view.getId() == R.id.tvOrderStatus) {
            String[] types = orderStatusList.stream().map(KeyValueBean::getKey).collect(Collectors.toList()).toArray(new String[0]);
            DialogUtils.SingleSelectDialog(mActivity, "选择订单状态", types, new DialogUtils.SingleDialogCallBack() {
                @Override
                public void selectCallBack(int position) {
                    auditStatus = orderStatusList.get(position).getValue();
                    mBind.tvOrderStatus.setText(types[position]);
                }
            });
        } else if (view.getId() == R.id.tvProceedsState) {
            String[] types = proceedsStateList.stream().map(KeyValueBean::getKey).collect(Collectors.toList()).toArray(new String[0]);
            // Payment state uses its own field, payState, separate from the pay type chosen above.
            DialogUtils.SingleSelectDialog(mActivity, "选择付款方式", types, new DialogUtils.SingleDialogCallBack() {
                @Override
                public void selectCallBack(int position) {
                    payState = proceedsStateList.get(position).getValue();
                    mBind.tvProceedsState.setText(types[position]);
                }
            });

        } else if (view.getId() == R.id.tvStartTime) {
            showSelectTime(mBind.tvStartTime, "选择开始时间");
        } else if (view.getId() == R.id.tvEndTime) {
            showSelectTime(mBind.tvEndTime, "选择结束时间");
        } else if (view.getId() == R.id.tvNext) {
            // Unchosen filters go through as null; start and end times are sent as the trimmed
            // text shown in their views.
            Intent intent = new Intent(mActivity, YdOrderSearchDetailsActivity.class);
            intent.putExtra("payState", payState);
            intent.putExtra("payType", payType);
            intent.putExtra("auditStatus", auditStatus);
            intent.putExtra("startTime", mBind.tvStartTime.getText().toString().trim());
            intent.putExtra("endTime", mBind.tvEndTime.getText().toString().trim());
            intent.putExtra("key", mBind.etKey.getText().toString().trim());
            startActivity(intent);
            // The filter screen closes once the results screen starts, so going back from the
            // results skips it.
            finish();
        }
    }

    /**
     * 选择日期
     */
    private void showSelectTime(TextView textView, String title) {
        // A new dialog is created on each tap and replaces the previous one in the field.
        dateDialog = new DateDialog(mActivity);
        dateDialog.setOnDateSelectListener(new DateDialog.onDateSelectListener() {
            @Override
            public void dateSelected(TextView textView1, String year, String month, String day, String hour, String minute) {
                // Single-digit parts get a leading zero; e.g. month 3, day 7, hour 9 and minute 5
                // become 03, 07, 09 and 05.
                if (Integer.valueOf(month) < 10) {
                    month = "0" + month;
                }
                if (Integer.valueOf(day) < 10) {
                    day = "0" + day;
                }
                if (Integer.valueOf(hour) < 10) {
                    hour = "0" + hour;
                }
                if (Integer.valueOf(minute) < 10) {
                    minute = "0" + minute;
                }

                // The start time gets seconds ":00" and the end time ":59", so the chosen end
                // minute is covered in full.
                if (textView.getId() == R.id.tvStartTime) {
                    textView.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
                } else {
                    textView.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute+":59");
                }
            }
        });
        dateDialog.setShowText(textView, title);
        dateDialog.show();
    }
}
