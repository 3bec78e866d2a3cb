/*
 * Filter form shared by the sales and purchase order lists, with the mode taken from the "type"
 * extra. addListener sets the labels, the hint and the choice lists for that mode. Tapping a field
 * opens a single-choice dialog and stores the chosen value, and the two date fields use
 * DateDialog. Next passes every filter and the keyword to the results screen for the mode, then
 * closes this screen.
 */
package com.galritra.ymt.ui.order.sales;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.KeyValueBean;
import com.galritra.ymt.databinding.ActivitySalesSearchBinding;
import com.galritra.ymt.ui.order.purchase.PurchaseSearchDetailsActivity;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.xutils.view.annotation.Event;

/**
 * Function: 订单筛选
 */

public class SalesSearchActivity  extends BaseActivity<ActivitySalesSearchBinding> {

    /**
     * A new dialog is created on each date tap.
     */
    DateDialog dateDialog;

    /**
     * The code handles "sell" and "purchase". With any other value the two mode-specific lists
     * stay empty and Next only shows a toast.
     */
    String type;
    /**
     * In each list, the key is the label shown in the dialog and the value is what gets sent. The
     * dialog index equals the list index.
     */
    List<KeyValueBean> proceedsStateList = new ArrayList<>();
    List<KeyValueBean> warehouseOutStateList = new ArrayList<>();
    List<KeyValueBean> orderStatusList = new ArrayList<>();

    /**
     * These start empty, which is the value of the first entry in every list, so a field the user
     * never touches sends "".
     */
    String proceedsState="";
    String warehouseOutState="";
    String orderStatus="";

    @Override
    protected void addListener() {
        type = getIntent().getStringExtra("type");
         if (type.equals("sell")){
            mBind.head.setBack(1, "销售订单筛选", index -> finish());

            mBind.etKey.setHint("输入订单号/客户名称");
            mBind.tvWarehouseOutStateMsg.setText("出库状态");
            mBind.tvProceedsStateMsg.setText("收款状态");
            proceedsStateList.add(new KeyValueBean("全部",""));
            proceedsStateList.add(new KeyValueBean("未收款","0"));
            proceedsStateList.add(new KeyValueBean("已收款","1"));
            proceedsStateList.add(new KeyValueBean("部分收款","2"));

            warehouseOutStateList.add(new KeyValueBean("全部",""));
            warehouseOutStateList.add(new KeyValueBean("未出库","0"));
            warehouseOutStateList.add(new KeyValueBean("已出库","1"));
            warehouseOutStateList.add(new KeyValueBean("驳回","2"));

        }else if (type.equals("purchase")){
            mBind.head.setBack(1, "采购订单筛选", index -> finish());

            mBind.etKey.setHint("输入订单号/供应商名称");
            mBind.tvWarehouseOutStateMsg.setText("入库状态");
            mBind.tvProceedsStateMsg.setText("付款状态");
            proceedsStateList.add(new KeyValueBean("全部",""));
            proceedsStateList.add(new KeyValueBean("未付款","0"));
            proceedsStateList.add(new KeyValueBean("已付款","1"));
            proceedsStateList.add(new KeyValueBean("部分付款","2"));

            warehouseOutStateList.add(new KeyValueBean("全部",""));
            warehouseOutStateList.add(new KeyValueBean("未入库","0"));
            warehouseOutStateList.add(new KeyValueBean("已入库","1"));
            warehouseOutStateList.add(new KeyValueBean("驳回","2"));
        }

         // The order status choices are the same in both modes.
         orderStatusList.add(new KeyValueBean("全部",""));
         orderStatusList.add(new KeyValueBean("待审核","0"));
         orderStatusList.add(new KeyValueBean("进行中","1"));
         orderStatusList.add(new KeyValueBean("取消","3"));
         orderStatusList.add(new KeyValueBean("完成","4"));
    }

    @Event({R.id.tvProceedsState,R.id.tvWarehouseOutState,R.id.tvOrderStatus,R.id.tvStartTime,R.id.tvEndTime,R.id.tvNext})
    private void onClick(View v) {
        if (v.getId() == R.id.tvWarehouseOutState) {
            // The labels keep list order, so the index i passed to the callback maps back to the
            // same KeyValueBean.
            String[] strings = warehouseOutStateList.stream().map(KeyValueBean::getKey).collect(Collectors.toList()).toArray(new String[0]);
            // The dialog title uses the label set in addListener, so it reads as outbound in sales
            // mode and as inbound in purchase mode.
            DialogUtils.SingleSelectDialog(mActivity, "选择"+mBind.tvWarehouseOutStateMsg.getText().toString(), strings, new DialogUtils.SingleDialogCallBack() {
                @Override
                public void selectCallBack(int i) {
                    warehouseOutState=warehouseOutStateList.get(i).getValue();
                    mBind.tvWarehouseOutState.setText(strings[i]);
                }
            });
        } else if (v.getId() == R.id.tvOrderStatus)  {
            String[] strings = orderStatusList.stream().map(KeyValueBean::getKey).collect(Collectors.toList()).toArray(new String[0]);
            DialogUtils.SingleSelectDialog(mActivity, "选择订单状态", strings, new DialogUtils.SingleDialogCallBack() {
                @Override
                public void selectCallBack(int i) {
                    orderStatus=orderStatusList.get(i).getValue();
                    mBind.tvOrderStatus.setText(strings[i]);
                }
            });

        }else if (v.getId()==R.id.tvProceedsState){
            String[] strings = proceedsStateList.stream().map(KeyValueBean::getKey).collect(Collectors.toList()).toArray(new String[0]);
            DialogUtils.SingleSelectDialog(mActivity, "选择"+mBind.tvProceedsStateMsg.getText().toString(), strings, new DialogUtils.SingleDialogCallBack() {
                @Override
                public void selectCallBack(int i) {
                    proceedsState =proceedsStateList.get(i).getValue();
                    mBind.tvProceedsState.setText(strings[i]);
                }
            });
        }else if (v.getId()==R.id.tvStartTime){
            showSelectTime(mBind.tvStartTime,"选择开始时间");
        }else if (v.getId()==R.id.tvEndTime){
            showSelectTime(mBind.tvEndTime,"选择结束时间");
        }else if (v.getId()==R.id.tvNext){
            // intent stays null only for an unknown type, and that branch returns before intent is
            // used.
            Intent intent=null;
            if (type.equals("sell")){
                intent=new Intent(mActivity,SalesSearchDetailsActivity.class);
            }else if (type.equals("purchase")){
                intent=new Intent(mActivity,PurchaseSearchDetailsActivity.class);
            }else {toast("界面跳转异常,请不要乱跳"); return;}
            intent.putExtra("proceedsState", proceedsState);
            intent.putExtra("warehouseOutState",warehouseOutState);
            intent.putExtra("orderStatus",orderStatus);
            // Times are sent as the text shown in each field, as written by showSelectTime.
            intent.putExtra("startTime",mBind.tvStartTime.getText().toString().trim());
            intent.putExtra("endTime",mBind.tvEndTime.getText().toString().trim());
            intent.putExtra("key",mBind.etKey.getText().toString().trim());
            startActivity(intent);
            // Finishing here takes the filter screen off the back stack, so going back from the
            // results screen returns to the list.
            finish();
            dateDialog=null;
        }
    }

    // 时间选择
    private void showSelectTime(TextView txt,String msg) {
        // The tapped field decides the seconds part of the written time.
        dateDialog = new DateDialog(mActivity);
        dateDialog.setOnDateSelectListener(new DateDialog.onDateSelectListener() {
            @Override
            public void dateSelected(TextView textView, String y, String moon, String d, String h, String m) {
                // Single-digit parts are padded to two digits: month 3, day 7, hour 9 and minute 5
                // become 03, 07, 09 and 05. Integer.valueOf needs each part to be a numeric
                // string.
                if (Integer.valueOf(moon) < 10) moon = "0" + moon;
                if (Integer.valueOf(d) < 10) d = "0" + d;
                if (Integer.valueOf(h) < 10) h = "0" + h;
                if (Integer.valueOf(m) < 10) m = "0" + m;
                // The start time gets ":00" and the end time gets ":59", so the range covers the
                // whole end minute. With year y, the parts above give "y-03-07 09:05:00" as a
                // start or "y-03-07 09:05:59" as an end.
                if (txt.getId() == R.id.tvStartTime) {
                    String ss = y + "-" + moon + "-" + d + " " + h + ":" + m + ":00";
                    txt.setText(ss);
                } else {
                    String ss = y + "-" + moon + "-" + d + " " + h + ":" + m + ":59";
                    txt.setText(ss);
                }
            }
        });
        dateDialog.setShowText(txt, msg);
        dateDialog.show();
    }

}
