/*
 * Shows one sales order fetched from the server by the order code passed in the launching Intent,
 * and lets the user approve, edit or cancel it. getDetails loads the order into the response
 * field, and initUI then fills every view from that field and rebuilds the item list adapter.
 * Approve and cancel each run only after the user confirms in a dialog; on success they return
 * RESULT_OK to the caller and close. Editing opens another screen, and a successful return from it
 * reloads the details here.
 */
package com.galritra.ymt.ui.order.sales;

import android.annotation.SuppressLint;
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
import com.galritra.ymt.databinding.ActivitySalesDeatilsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

@SuppressLint("SetTextI18n")
public class SalesDetailsActivity extends BaseActivity<ActivitySalesDeatilsBinding> {
    String code;//订单编号
    /**
     * Latest parsed order detail. It is replaced on each successful fetch and read by initUI and
     * nothing else.
     */
    SalesOrderListBean response;

    @Override
    protected void addListener() {
        // The code must be read before getDetails runs, because the fetch and the approve, edit
        // and cancel actions all send it.
        code = getIntent().getStringExtra("code");
        mBind.head.setBack(1, "销售-订单详情", v -> finish());
        getDetails();
    }

    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("code", code);
        getNetDataGet("api/SalesOrder/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String rsp) {
                // The views are filled only after the parse succeeds, so nothing is shown until
                // the first response arrives.
                response = JsonUtils.parseJson(rsp, SalesOrderListBean.class).getResponse();
                initUI();
            }
        });
    }

    private void initUI() {
        mBind.tvCode.setText("订单编号:" + response.getCode());
        mBind.tvAuditStatus.setText(getOrderStr(response.getAuditStatus()));
        mBind.tvCreateTime.setText("下单时间:" + response.getCreateTime());
        // A null or empty remark shows as an empty value instead of the text "null".
        mBind.tvDescription.setText("备注:" + (TextUtils.isEmpty(response.getDescription()) ? "" : response.getDescription()));
        // The phone is appended after a slash only when it is present, e.g. name "A" and phone
        // "123" give "收货人:A/123", and no phone gives "收货人:A".
        mBind.tvCustomerName.setText("收货人:" + response.getReceiveGoodsName() + (!TextUtils.isEmpty(response.getReceiveGoodsPhone()) ? "/" + response.getReceiveGoodsPhone() : ""));
        mBind.tvShippingAddress.setText("收货地址:" + checkStr(response.getRegion()));

        // Each amount is built as HTML so the label is grey and the formatted value red.
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#4b4b4b'>订单金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getOrderAmount()) + "</font>"));
        mBind.tvDiscountAmount.setText(Html.fromHtml("<font color='#4b4b4b'>优惠:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getDiscountAmount()) + "</font>"));
        mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#4b4b4b'>应收金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getTotalAmount()) + "</font>"));


        // A new adapter is set on every load, so a reload after editing replaces the whole item
        // list.
        mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getSalesOrderDetailList()));

        //如果审核中
        if (response.getAuditStatus().equals("0")) {
            // The approve/edit/cancel bar is visible only while the audit status is "0"; any other
            // status hides it.
            mBind.llAuditStatus.setVisibility(View.VISIBLE);
        } else {
            mBind.llAuditStatus.setVisibility(View.GONE);
        }

          /*
    0-未收款，1-已收款，2-部分收款
    */
        if (response.getProceedsState().equals("1")) {
            mBind.tvProceedsState.setText("收款状态:已收款");
        } else if (response.getProceedsState().equals("2")) {
            mBind.tvProceedsState.setText("收款状态:部分收款");
        } else {
            // Any value other than "1" or "2", including "0", is shown as unpaid.
            mBind.tvProceedsState.setText("收款状态:未收款");
        }

        /*
        出库状态,0-未出库，1已出库
        */
        if (response.getWarehouseOutState().equals("1")) {
            mBind.tvWarehouseOutState.setText("出库状态:已出库");
        } else {
            // Any value other than "1" is shown as not shipped.
            mBind.tvWarehouseOutState.setText("出库状态:未出库");

        }


    }

    //审核、编辑、取消订单
    @Event(value = {R.id.tvOne, R.id.tvTwo, R.id.tvThree})
    private void onClick(View view) {
        // One map is built for every click, but only the cancel request sends it; approve puts the
        // code and status in the query string instead.
        Map<String, String> map = createMap();
        map.put("code", code);
        map.put("AuditStatus", "1");
        if (view.getId() == R.id.tvOne) {
            // Only right() acts on the choice; left() and min() leave the dialog's outcome without
            // a request.
            DialogUtils.confirmTwo(mActivity, mBind.nslv, "您确定要通过这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    getNetDataPost("api/SalesOrder/Review?Code=" + code + "&AuditStatus=1", new MyRequestCallBack() {
                        @Override
                        public void succeed(String rsp) {
                            // -1 is the value of RESULT_OK, so the calling screen learns the order
                            // changed before this one closes.
                            setResult(-1);
                            toast("操作成功");
                            finish();
                        }
                    }, null);

                }

                @Override
                public void left() {

                }

                @Override
                public void min() {

                }
            });

        } else if (view.getId() == R.id.tvTwo) {
            // Request code 1111 is the one onActivityResult checks to tell that the edit screen
            // has returned.
            startActivityForResult(new Intent(mActivity, SalesDetailsEditActivity.class).putExtra("code",  code), 1111);

        } else if (view.getId() == R.id.tvThree) {
            DialogUtils.confirmTwo(mActivity, mBind.nslv, "您确定要取消这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    getNetDataGet("api/SalesOrder/CancelOrder", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String rsp) {
                            setResult(-1);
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
        // Other request codes, and an edit that was backed out of, leave the screen unchanged.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // The caller is also told that something changed, while this screen stays open and
            // shows the reloaded order.
            setResult(RESULT_OK);
            getDetails();
        }
    }


    /**
     * 商品列表adapter
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {

        public CommodityAdapter(Context context, List<CommodityAddBean> adapterList) {
            super(context, adapterList);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and every field is rewritten below, so no values
            // carry over from the item it showed before.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_commodity_order_list, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);
            TextView tvNum = convertView.findViewById(R.id.tvNum);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);
            // The image is center-cropped with 4dp rounded corners, and the error placeholder
            // appears when loading fails.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4f)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).getImagesName()).apply(options).error(R.mipmap.image_commodity_null).into(ivImage);
            // A non-empty brand is put in brackets before the name, e.g. brand "X" and product "Y"
            // give "[X]Y"; with no brand only "Y" is shown.
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            // Property and measure are joined with a slash, e.g. "P/M".
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));
            tvNum.setText("数量" + adapterList.get(position).getNum());
            tvTotalAmount.setText("合计:" + MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));
            return convertView;
        }
    }
}
