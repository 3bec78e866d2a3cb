/*
 * Shows one freight order fetched by its code and lets the user cancel it or go on to pay for it.
 * addListener reads the "Code" extra and calls getDetails, whose success handler stores the parsed
 * bean in response and calls initUI to fill the views from it. Cancelling and returning from the
 * payment screen both call getDetails again, so the screen is redrawn from a fresh copy. initUI
 * derives the status text, which of the close and pay buttons show, and whether the bottom bar
 * shows from auditStatus, payType and the two pay flags. The inner adapter lists the order's goods
 * read-only.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.logstics.LogisticsLocationDetailsBean;
import com.galritra.ymt.databinding.ActivityLogisticsOrderDetailsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * 运单详情
 */
public class OrderDetailsActivity extends BaseActivity<ActivityLogisticsOrderDetailsBinding> {

    /**
     * Order code from the launching intent, sent as "Code" in the detail query and as "code" in
     * the cancel request, and forwarded to the payment screen.
     */
    private String Code;
    /**
     * Latest detail bean, null until the first query succeeds; the listeners set in initUI read it
     * when clicked, so they see the newest refresh.
     */
    LogisticsLocationDetailsBean response;

    @Override
    protected void addListener() {


        mBind.head.setBack(1, "运单详情", v -> finish());

        // Read before getDetails, because the query needs it.
        Code = getIntent().getStringExtra("Code");

        getDetails();


    }

    private void getDetails() {
        LinkedHashMap<String, String> map = createMap();
        map.put("Code", Code);
        getNetDataGet("api/v3/FreightOrder/GetDetailById", map, new MyRequestCallBack() {


            @Override
            public void succeed(String responseStr) {
                // Views are rebuilt only here, on a successful query.
                response = JsonUtils.parseJson(responseStr, LogisticsLocationDetailsBean.class).getResponse();

                initUI();

            }
        });

    }

    @Event(R.id.tvClose)
    private void onClick(View view) {

        if (view.getId() == R.id.tvClose) {// 关闭运单

            // Only left() sends the cancellation; min() and right() leave the order untouched.
            DialogUtils.twoDialog(mActivity, "系统提示", "您确定要取消这笔运单吗?", "确认", "取消", new DialogUtils.ButtomCallBack() {
                @Override
                public void min() {


                }

                @Override
                public void right() {

                }

                @Override
                public void left() {
                    LinkedHashMap<String, String> map = createMap();
                    map.put("code", Code);
                    map.put("cancelRemark", "用户取消下单");
                    getNetData(HttpMethod.DELETE, "api/v3/FreightOrder/CancelOrder", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            toast("操作成功");
                            // Marks the caller's result as changed, then redraws in place with the
                            // cancelled status instead of finishing.
                            setResult(RESULT_OK);
                            getDetails();
                        }
                    }, null, false);


                }
            });

        }
    }

    /**
     * Order matters: status and buttons are set first, because rlBottom is decided from the two
     * buttons' final visibility.
     */
    private void initUI() {

        mBind.tvRemark.setText("下单备注:" + response.getRemark());

        // Status codes run "0" to "4"; any other value leaves tvAuditStatus and tvCancelRemark as
        // the layout or the previous refresh left them.
        if (response.getAuditStatus().equals("0")) {// 待确认
            mBind.tvAuditStatus.setText("待确认");
            mBind.tvCancelRemark.setVisibility(View.GONE);
        } else if (response.getAuditStatus().equals("1")) {// 待发货
            mBind.tvAuditStatus.setText("待发货");
            mBind.tvCancelRemark.setVisibility(View.GONE);
        } else if (response.getAuditStatus().equals("2")) {// 运输中
            mBind.tvAuditStatus.setText("运输中");
            mBind.tvCancelRemark.setVisibility(View.GONE);
        } else if (response.getAuditStatus().equals("3")) {// 已签收
            mBind.tvAuditStatus.setText("已签收");
            mBind.tvCancelRemark.setVisibility(View.GONE);
        } else if (response.getAuditStatus().equals("4")) {// 已取消
            mBind.tvAuditStatus.setText("已取消");
            mBind.tvCancelRemark.setVisibility(View.VISIBLE);
            mBind.tvCancelRemark.setText("取消备注:" + response.getCancelRemark());
        }


        // payType 1 is pay on delivery: the order can be closed only while status is "0" or "1",
        // and it can never be paid here.
        if (response.getPayType() == 1) {// 到付
            if (response.getAuditStatus().equals("0") || response.getAuditStatus().equals("1")) {
                mBind.tvClose.setVisibility(View.VISIBLE);
            } else {
                mBind.tvClose.setVisibility(View.GONE);
            }
            mBind.tvPay.setVisibility(View.GONE);
        } else { // 现付
            // 待确认
            if (response.getAuditStatus().equals("0")) {
                mBind.tvClose.setVisibility(View.VISIBLE);
                mBind.tvPay.setVisibility(View.GONE);
            } else if (response.getAuditStatus().equals("1") || response.getAuditStatus().equals("2") || response.getAuditStatus().equals("3")) {// 待发货、运输中、已签收
                // Overwritten below: for status "1" close stays visible, for "2" and "3" it is
                // hidden.
                mBind.tvClose.setVisibility(View.VISIBLE);

                if (response.isPayStatus()) {// 已支付
                    mBind.tvPay.setVisibility(View.GONE);
                } else {

                    // Pay shows only when the order is unpaid and this flag is true; e.g. status
                    // "2", unpaid, flag true gives pay visible and close hidden.
                    if (response.isThirdExpressPayStatus()) {
                        mBind.tvPay.setVisibility(View.VISIBLE);
                    }else{
                        mBind.tvPay.setVisibility(View.GONE);
                    }

                    mBind.tvPay.setOnClickListener(v -> {
                        // The listener is set again on each refresh; 1111 is the request code
                        // checked in onActivityResult.
                        startActivityForResult(new Intent(mActivity, OrderDetailsPayActivity.class).putExtra("TotalAmount", response.getTotalAmount()).putExtra("Code", Code), 1111);
                    });
                }
                if (response.getAuditStatus().equals("2") || response.getAuditStatus().equals("3")) {
                    mBind.tvClose.setVisibility(View.GONE);
                } else {
                    mBind.tvClose.setVisibility(View.VISIBLE);
                }
            } else if (response.getAuditStatus().equals("4")) {// 取消
                mBind.tvAuditStatus.setText("已取消");
                mBind.tvClose.setVisibility(View.GONE);
                mBind.tvPay.setVisibility(View.GONE);
            }
        }

        if (response.isPayStatus()) {// 已支付
            mBind.tvPayStatus.setText("已付款");
        } else {
            // Unpaid at status "0" shows 待估价; unpaid in any other status shows 未付款.
            if (response.getAuditStatus().equals("0")) {
                mBind.tvPayStatus.setText("待估价");
            } else {
                mBind.tvPayStatus.setText("未付款");
            }
        }

        // E.g. a prepaid, paid order at status "3" hides both buttons, so the whole bar is hidden.
        if (mBind.tvClose.getVisibility() == View.GONE && mBind.tvPay.getVisibility() == View.GONE) {
            mBind.rlBottom.setVisibility(View.GONE);
        } else {
            mBind.rlBottom.setVisibility(View.VISIBLE);
        }


        mBind.tvCode.setText("运单编号:" + response.getCode());
        mBind.tvCreateTime.setText("下单时间:" + response.getCreateTime());


        mBind.tvShoujianrenAddress.setText(response.getReceiveGoodsRegion());
        // Name and phone share one TextView, the name darker than the phone.
        mBind.tvShoujianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", response.getReceiveGoodsName(), response.getReceiveGoodsPhone())));

        mBind.tvJinjianrenAddress.setText(response.getSendGoodsRegion());
        mBind.tvJinjianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", response.getSendGoodsName(), response.getSendGoodsPhone())));


        // Goods count and total goods value; the value goes through MoneyUtils.joinMoney.
        mBind.tvCommodityMsg.setText(Html.fromHtml(String.format("<font color='#333333'>合计:%s　　</font>累计货值:<font color='#E55353'>%s</font>", response.getGoodsNum(), MoneyUtils.joinMoney(response.getGoodsAmount()))));

        // A new adapter on every refresh, built over the bean's own detail list.
        mBind.lv.setAdapter(new LogisticsCommodityAdapter(mActivity, response.getDetail()));

        StringBuffer sbf = new StringBuffer();
        // A null or empty total shows "-", since TextUtils.isEmpty covers both.
        sbf.append("<font color='#666666'>运费金额: </font><font color='#E55353'>" + (TextUtils.isEmpty(response.getTotalAmount()) ? "-" : MoneyUtils.joinMoney(response.getTotalAmount())) + "</font>" + "<br>");
        // Same payType rule as the buttons: 1 shows 到付, anything else 现付.
        sbf.append("<font color='#666666'>付款方式: </font>" + (response.getPayType() == 1 ? "到付" : "现付") + "<br>");
        sbf.append("<font color='#666666'>付款时间: </font>" + (TextUtils.isEmpty(response.getPayTime()) ? "-" : response.getPayTime()) + " </font>");

        mBind.tvPayMsg.setText(Html.fromHtml(sbf.toString()));

        StringBuffer sbf2 = new StringBuffer();
        sbf2.append("<font color='#666666'>物流承运商: " + response.getThirdExpressName() + "</font><br>");
        // The underlined text reads 查看凭证 only when an invoice is present; otherwise it shows "-".
        sbf2.append("<font color='#666666'>物流凭证: </font>" + "<u><font color='#2387F6'>" + (TextUtils.isEmpty(response.getLogisticsInvoice()) ? "-" : "查看凭证") + "<font></u><br>");
        sbf2.append("<font color='#666666'>送达时间: " + (!TextUtils.isEmpty(response.getCompleteTime()) ? response.getCompleteTime() : "-") + " </font>");
        mBind.tvLogisticsMsg.setText(Html.fromHtml(sbf2.toString()));

        // The whole logistics block is clickable, not just the proof text.
        mBind.tvLogisticsMsg.setOnClickListener(v -> {
            if (TextUtils.isEmpty(response.getLogisticsInvoice())) {
                toast("还没有上传过凭证,请稍等");
            } else {
                // The invoice field is a comma-separated list; "a.jpg,b.jpg" becomes two images
                // and index 0 opens first.
                luckImage(0, response.getLogisticsInvoice().split(","));
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result from OrderDetailsPayActivity: an empty action refreshes, "1" passes the result up
        // and closes, and any other action is ignored.
        if (requestCode == 1111 && resultCode == RESULT_OK) {// 支付跳转
            String action = data.getStringExtra("action");
            if (TextUtils.isEmpty(action)) {
                getDetails();
            } else {
                if (action.equals("1")) {
                    setResult(resultCode, data);
                    finish();
                }
            }
        }
    }


    /**
     * Renders goods lines without edit controls.
     */
    private class LogisticsCommodityAdapter extends LVBaseAdapter<CommodityAddBean> {

        public LogisticsCommodityAdapter(Context context, List<CommodityAddBean> adapterList) {
            super(context, adapterList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Rows reuse convertView but look up their children on every call.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_logistics_commotiy_list, null);
            }
            ImageView ivEdit = (ImageView) convertView.findViewById(R.id.ivEdit);
            ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            TextView tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
            TextView tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            TextView tvUnitPrice = (TextView) convertView.findViewById(R.id.tvUnitPrice);


            // INVISIBLE rather than GONE keeps the row layout the same as the editable list.
            ivEdit.setVisibility(View.INVISIBLE);
            ivDelete.setVisibility(View.INVISIBLE);
            tvName.setText(Html.fromHtml(String.format("<font color='#666666'>名称:</font><font color='#333333'>%s</font>", adapterList.get(position).getName())));
            tvUnit.setText(Html.fromHtml(String.format("<font color='#666666'>单位:</font><font color='#333333'>%s</font>", adapterList.get(position).getUnit())));
            tvNum.setText(Html.fromHtml(String.format("<font color='#666666'>数量:</font><font color='#333333'>%s</font>", adapterList.get(position).getNum())));
            // Shows the line's total amount, labelled 总价, in the view with this id.
            tvUnitPrice.setText(Html.fromHtml(String.format("<font color='#666666'>总价:</font><font color='#333333'>%s</font>", MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()))));

            return convertView;
        }
    }

}
