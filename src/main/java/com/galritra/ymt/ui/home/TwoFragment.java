/*
 * Shows freight-order totals for a chosen time range and links to the order screens. addListener
 * seeds startTime and endTime with the current-day pair and wires pull-to-refresh. The time picker
 * in onClick and the two-step date dialogs in showSelectTime rewrite those fields, and each of
 * those paths ends in getDetails, which sends them to the order-info endpoint and fills the totals
 * and four badge counters. The fragment also reloads whenever it becomes visible again and
 * whenever a screen it launched returns RESULT_OK for request 1111. timeType, startTime, endTime
 * and pickedStart are the state these paths share.
 */
package com.galritra.ymt.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.databinding.FragmentHomeTwoBinding;
import com.galritra.ymt.ui.logistics.OrderListActivity;
import com.galritra.ymt.ui.logistics.OrderSearchDetailsActivity;
import com.galritra.ymt.ui.logistics.PlaceOrderActivity;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class TwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    int timeType = 0;// 0=今日，1=昨日，2=本月，3=上月，4=自定义
    String startTime, endTime;
    String pickedStart;// 自定义的开始时间, 结束时间通过后才生效
    DateDialog dateDialog;

    @Override
    protected void addListener() {

        // Seeds the range with the same pair as index 0, so a refresh before any pick still sends
        // both bounds.
        startTime = TimeUtils.getJinTianLingChenShiJian();
        endTime = TimeUtils.getJinTian235959();

        mBind.swipe.setColorScheme(R.color.colorAccent);
        // Only index 0 is recomputed on refresh, so that range follows the clock. The other
        // indexes reuse the bounds stored when they were picked.
        mBind.swipe.setOnRefreshListener(() -> {
            if (timeType == 0) {
                startTime = TimeUtils.getJinTianLingChenShiJian();
                endTime = TimeUtils.getJinTian235959();
            }
            getDetails();
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen opened from onClick uses request 1111, so any of them returning RESULT_OK
        // reloads the totals.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            getDetails();
        }
    }

    @Event(value = {2131296869, 2131296842, 2131296871, 2131297210, 2131297143, 2131296854, 2131296852, 2131296881,
            2131296880, 2131296851})
    private void onClick(View view) {
        if (view.getId() == R.id.rlPlaceOrder) {
            startActivityForResult(new Intent(mActivity, PlaceOrderActivity.class), 1111);
        } else if (view.getId() == R.id.rlQueryOrder) {
            startActivityForResult(new Intent(mActivity, OrderSearchDetailsActivity.class), 1111);
        } else if (view.getId() == R.id.rlAll) {
            startActivityForResult(new Intent(mActivity, OrderListActivity.class).putExtra("position", 0), 1111);
        } else if (view.getId() == R.id.rlDfk) {
            startActivityForResult(new Intent(mActivity, OrderListActivity.class).putExtra("position", 1), 1111);
        } else if (view.getId() == R.id.rlDqr) {
            startActivityForResult(new Intent(mActivity, OrderListActivity.class).putExtra("position", 2), 1111);
        } else if (view.getId() == R.id.rlDfh) {
            startActivityForResult(new Intent(mActivity, OrderListActivity.class).putExtra("position", 3), 1111);
        } else if (view.getId() == R.id.rlYsz) {
            startActivityForResult(new Intent(mActivity, OrderListActivity.class).putExtra("position", 4), 1111);
        } else if (view.getId() == R.id.rlYqs) {
            startActivityForResult(new Intent(mActivity, OrderListActivity.class).putExtra("position", 5), 1111);
        } else if (view.getId() == R.id.tvSelectTime) {
            String[] ss = {"今日", "昨日", "本月", "上月", "自定义"};
            // The callback receives the chosen index into ss, which doubles as timeType, and
            // stores it before branching. For index 4 this happens before any date is picked, so
            // abandoning the dialogs leaves timeType at 4 with the previous range and label.
            DialogUtils.SingleSelectDialog(mActivity, "选择时间", ss, timeType -> {
                this.timeType = timeType;
                if (timeType == 0) {
                    startTime = TimeUtils.getJinTianLingChenShiJian();
                    endTime = TimeUtils.getJinTian235959();
                    mBind.tvSelectTime.setText(ss[timeType]);
                    getDetails();
                } else if (timeType == 1) {
                    // Index 1 ends at getJinTianLingChenShiJian, the value index 0 starts at, and
                    // index 3 ends at getBenYue1Hao, the value index 2 starts at, so neighbouring
                    // choices share a boundary.
                    startTime = TimeUtils.getZuoTianLingChenShiJian();
                    endTime = TimeUtils.getJinTianLingChenShiJian();
                    mBind.tvSelectTime.setText(ss[timeType]);
                    getDetails();
                } else if (timeType == 2) {
                    startTime = TimeUtils.getBenYue1Hao();
                    endTime = TimeUtils.getJinTian235959();
                    mBind.tvSelectTime.setText(ss[timeType]);
                    getDetails();
                } else if (timeType == 3) {
                    startTime = TimeUtils.getShangGeYueLingChen();
                    endTime = TimeUtils.getBenYue1Hao();
                    mBind.tvSelectTime.setText(ss[timeType]);
                    getDetails();
                } else if (timeType == 4) {
                    // Range, label and reload are left to showSelectTime, which changes them only
                    // once an end time is accepted.
                    showSelectTime(true, mBind.tvSelectTime);
                }
            });
        }
    }

    /**
     * Shows one date dialog. A start pick is kept and opens the end dialog; an accepted end pick
     * stores the pair as startTime and endTime and reloads.
     */
    private void showSelectTime(final boolean isStart, final TextView textView) {
        // A new dialog is built on each call. The start pick recurses to build a second dialog for
        // the end, which replaces the dateDialog field.
        dateDialog = new DateDialog(mActivity);

        dateDialog.setOnDateSelectListener(new DateDialog.onDateSelectListener() {
            @Override
            public void dateSelected(TextView tv, String year, String month, String day, String hour, String minute) {
                // Values below 10 get a leading zero so the strings have a fixed width. For
                // example, month "3", day "7", hour "9" and minute "5" become "-03-07 09:05".
                if (Integer.parseInt(month) < 10)
                    month = "0" + month;
                if (Integer.parseInt(day) < 10)
                    day = "0" + day;
                if (Integer.parseInt(hour) < 10)
                    hour = "0" + hour;
                if (Integer.parseInt(minute) < 10)
                    minute = "0" + minute;

                if (isStart) {
                    // Start times get ":00" seconds and end times get ":59", so the end bound
                    // covers its whole minute.
                    pickedStart = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    showSelectTime(false, textView);
                } else {
                    String pickedEnd = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":59";
                    // When compare_date returns 1 the toast is shown and the stored range, the
                    // label and the totals stay as they were.
                    if (TimeUtils.compare_date(pickedStart, pickedEnd) == 1) {
                        toast("结束时间不能大于开始时间");
                        return;
                    }
                    startTime = pickedStart;
                    endTime = pickedEnd;
                    textView.setText("自定义");
                    getDetails();
                }
            }
        });

        // The same TextView is passed to both dialogs, with a different caption for each step.
        if (isStart) {
            dateDialog.setShowText(textView, "开始时间");
        } else {
            dateDialog.setShowText(textView, "结束时间");
        }
        dateDialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads with the stored range; hiding does nothing.
        if (!hidden) {
            getDetails();
        }
    }

    private void getDetails() {
        // getMap supplies the base parameters. startTime and endTime are added on each call, so
        // every request carries the latest stored pair.
        Map<String, String> map = getMap();
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        getNetData(HttpMethod.GET, "api/v3/FreightOrder/FreightOrderInfo", map, new MyRequestCallBack() {
            @Override
            public void error(String error) {
                super.error(error);
                // Both callbacks stop the spinner. The success path does so before parsing, so a
                // malformed body still ends it.
                mBind.swipe.setRefreshing(false);
            }

            @Override
            public void succeed(String s) {
                mBind.swipe.setRefreshing(false);
                JSONObject jo;
                try {
                    jo = new JSONObject(s).getJSONObject("response");
                    // optInt turns an absent count into 0, which hides its badge below.
                    int UntreatedCount = jo.optInt("UntreatedCount", 0);
                    int NotPaymentCount = jo.optInt("NotPaymentCount", 0);
                    int NotShippedCount = jo.optInt("NotShippedCount", 0);
                    int HaulageingCount = jo.optInt("HaulageingCount", 0);

                    mBind.tvOrderTotalCount.setText(jo.optString("OrderTotalCount"));
                    mBind.tvOrderTotalAmount.setText(MoneyUtils.joinMoney(jo.optString("OrderTotalAmount")));

                    // Each badge is set to INVISIBLE, which keeps its space, when the count is 0.
                    // At 99 or more it shows "99", and otherwise it shows the number. For example,
                    // 150 shows "99" and 42 shows "42".
                    if (UntreatedCount == 0) {
                        mBind.tvUntreatedCount.setVisibility(View.INVISIBLE);
                    } else if (UntreatedCount >= 99) {
                        mBind.tvUntreatedCount.setVisibility(View.VISIBLE);
                        mBind.tvUntreatedCount.setText("99");
                    } else {
                        mBind.tvUntreatedCount.setVisibility(View.VISIBLE);
                        mBind.tvUntreatedCount.setText(UntreatedCount + "");
                    }

                    // The same 0 / 99 rule applies to the not-paid, not-shipped and in-transit
                    // badges.
                    if (NotPaymentCount == 0) {
                        mBind.tvNoPaymentCount.setVisibility(View.INVISIBLE);
                    } else if (NotPaymentCount >= 99) {
                        mBind.tvNoPaymentCount.setVisibility(View.VISIBLE);
                        mBind.tvNoPaymentCount.setText("99");
                    } else {
                        mBind.tvNoPaymentCount.setVisibility(View.VISIBLE);
                        mBind.tvNoPaymentCount.setText(NotPaymentCount + "");
                    }

                    if (NotShippedCount == 0) {
                        mBind.tvNotShippedCount.setVisibility(View.INVISIBLE);
                    } else if (NotShippedCount >= 99) {
                        mBind.tvNotShippedCount.setVisibility(View.VISIBLE);
                        mBind.tvNotShippedCount.setText("99");
                    } else {
                        mBind.tvNotShippedCount.setVisibility(View.VISIBLE);
                        mBind.tvNotShippedCount.setText(NotShippedCount + "");
                    }

                    if (HaulageingCount == 0) {
                        mBind.tvHaulageingCount.setVisibility(View.INVISIBLE);
                    } else if (HaulageingCount >= 99) {
                        mBind.tvHaulageingCount.setVisibility(View.VISIBLE);
                        mBind.tvHaulageingCount.setText("99");
                    } else {
                        mBind.tvHaulageingCount.setVisibility(View.VISIBLE);
                        mBind.tvHaulageingCount.setText(HaulageingCount + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, null, false);
    }
}
