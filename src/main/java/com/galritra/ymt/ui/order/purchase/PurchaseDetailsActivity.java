/*
 * Shows one purchase order fetched by the code passed in the launching intent, and lets the user
 * approve, edit or cancel it. The detail request fills the shared response field, and initUI then
 * renders labels, amounts, pay state and the line-item list from it. Approve and cancel each ask
 * for confirmation, send a request, return RESULT_OK and close. Edit opens another screen, and a
 * successful return re-fetches the details and also sets RESULT_OK so the caller knows the order
 * changed.
 */
package com.galritra.ymt.ui.order.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.ActivityPurchaseDeatilsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

//采购订单详情
public class PurchaseDetailsActivity extends BaseActivity<ActivityPurchaseDeatilsBinding> {
    /**
     * Order code from the intent extra "code". It is sent with the detail and cancel requests,
     * embedded in the approve URL and forwarded to the edit screen.
     */
    String code;
    /**
     * Stays null until the first detail request succeeds and is replaced on each refresh; initUI
     * reads it without a null check.
     */
    SalesOrderListBean response;

    @Override
    protected void addListener() {
        // Must be read before getDetails runs, because the request sends it as its only parameter.
        code = getIntent().getStringExtra("code");
        mBind.head.setBack(1, "订单详情", view -> finish());
        getDetails();
    }

    /**
     * Runs on start and again after a successful edit, so the screen always shows the server's
     * current order.
     */
    private void getDetails() {
        Map map = createMap();
        map.put("code", code);
        getNetDataGet("api/PurchaseOrder/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                // Rendering happens only in the success callback, so nothing is shown until the
                // order has been parsed.
                response = JsonUtils.parseJson(json, SalesOrderListBean.class).getResponse();
                initUI();

            }
        });
    }

    private void initUI() {
        mBind.tvCode.setText("采购编号:" + response.getCode());
        mBind.tvAuditStatus.setText(getOrderStr(response.getAuditStatus()));//订单状态
        mBind.tvCreateTime.setText("下单时间:" + response.getCreateTime());//下单时间
        mBind.tvDescription.setText("采购备注:" + (TextUtils.isEmpty(response.getDescription()) ? "" : response.getDescription()));//采购备注
        mBind.tvWarehouseName.setText("采购仓库:" + response.getWarehouseName());//采购仓库
        mBind.tvCustomerName.setText("供应商:" + response.getCustomerName());//供应商
        // The order amount is shown before discount: discount plus payable total. For example, a
        // discount of "5.00" and a total of "95.00" give 100.00. BigDecimal keeps the sum exact,
        // but both strings must be numeric.
        BigDecimal decimal = new BigDecimal(response.getDiscountAmount()).add(new BigDecimal(response.getTotalAmount()));
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#333333'>订单金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(decimal.toString()) + "</font>"));// 订单金额
        mBind.tvDiscountAmount.setText(Html.fromHtml("<font color='#333333'>优惠:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(response.getDiscountAmount()) + "</font>"));// 优惠
        mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#333333'>应付金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(response.getTotalAmount()) + "</font>"));// 应付金额

        // A new adapter is built on each refresh. The action row is visible only when the audit
        // status is "0"; every other status hides it.
        mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getPurchaseOrderDetailList()));
        //设置只有待审核 才可以修改
        if (response.getAuditStatus().equals("0"))
            mBind.llAuditStatus.setVisibility(View.VISIBLE);
        else mBind.llAuditStatus.setVisibility(View.GONE);
        // Pay state "1" shows paid and "2" shows partly paid; any other value is shown as unpaid.
        if (response.getPayState().equals("1")) {
            mBind.tvPayState.setText("收款状态:已付款");
        } else if (response.getPayState().equals("2")) {
            mBind.tvPayState.setText("收款状态:部分付款");
        } else {
            mBind.tvPayState.setText("收款状态:未付款");
        }
    }

    /**
     * Renders each purchase line item from adapterList, which the base adapter holds.
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {
        public CommodityAdapter(Context context, List<CommodityAddBean> list) {
            super(context, list);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given; child views are still looked up on every
            // call.
            if (convertView == null)
                convertView = View.inflate(mActivity, R.layout.item_commodity_order_list, null);
            ImageView ivImage = (ImageView) convertView.findViewById(R.id.ivImage);//图片
            TextView tvProductName = (TextView) convertView.findViewById(R.id.tvProductName);//品牌 商品名称
            TextView tvPropertyNameMeasureName = (TextView) convertView.findViewById(R.id.tvPropertyNameMeasureName);//规格 单位
            TextView tvUnitPrice = (TextView) convertView.findViewById(R.id.tvUnitPrice);//单价
            TextView tvNum = (TextView) convertView.findViewById(R.id.tvNum);//数量
            TextView tvTotalAmount = (TextView) convertView.findViewById(R.id.tvTotalAmount);//合计

            //圆角
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            // Glide center-crops the image and rounds it to 4dp corners, falling back to the
            // placeholder image if loading fails.
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).getImageUrl()).apply(options).error(R.mipmap.image_commodity_null).into(ivImage);

            // The brand is shown in brackets before the name only when it is non-empty; brand "A"
            // and product "B" give "[A]B".
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureIdText());
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));//单价
            tvNum.setText("数量" + adapterList.get(position).getNum());//数量
            // The line total is shown as received, while the unit price goes through joinMoney.
            tvTotalAmount.setText("合计:" + adapterList.get(position).getTotalAmount());

            return convertView;
        }
    }

    /**
     * xUtils binds this handler to the three action buttons: approve, edit and cancel.
     */
    @Event({R.id.tvOne, R.id.tvTwo, R.id.tvThree})
    private void onClick(final View v) {
        // Only the cancel branch uses this map. The approve branch puts Code and AuditStatus into
        // the URL query and sends an empty map.
        final Map map = createMap();
        map.put("code", code);
        map.put("AuditStatus", "1");
        if (v.getId() == R.id.tvOne) {
            // Only the right button acts; left and min dismiss the dialog without doing anything.
            DialogUtils.confirmTwo(mActivity, mBind.nslv, "您确定要通过这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    getNetDataGet("api/PurchaseOrder/Review?Code=" + code + "&AuditStatus=1", createMap(), new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            // RESULT_OK tells the calling screen to refresh before this screen
                            // closes.
                            setResult(RESULT_OK);
                            toast("操作成功");
                            finish();
                        }
                    });

                }

                @Override
                public void left() {

                }

                @Override
                public void min() {

                }
            });


        } else if (v.getId() == R.id.tvTwo) {
            // Request code 1111 is matched in onActivityResult to detect a completed edit.
            startActivityForResult(new Intent(mActivity, PurchaseDetailsEditActivity.class).putExtra("code", code), 1111);
        } else if (v.getId() == R.id.tvThree) {
            DialogUtils.confirmTwo(mActivity, mBind.nslv, "您确定要取消这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    getNetDataGet("api/PurchaseOrder/CancelOrder", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            setResult(RESULT_OK);
                            toast("操作成功");
                            finish();
                        }
                    });
                }

                @Override
                public void left() {

                }

                @Override
                public void min() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, the result is marked OK before the details are re-fetched. This
        // way the caller refreshes even if the user then leaves with back.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getDetails();//本页面刷新
        }
    }

}
