/*
 * Shows one store order's details and lets the user act on it. addListener reads the order code
 * from the launching Intent, and getDetails fetches the order. The success callback stores the
 * parsed order in response and calls initUI, which fills the header, amounts, payment labels and
 * item list, and picks which action buttons are visible from the audit status. The approve, cancel
 * and deliver buttons each confirm in a dialog, send one request, set RESULT_OK and finish. The
 * edit button opens an edit screen, and when that returns OK the details are fetched and drawn
 * again.
 */
package com.galritra.ymt.ui.yundian.order;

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
import com.galritra.ymt.databinding.ActivityYdOrderDeatilsBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class YdOrderDetailsActivity extends BaseActivity<ActivityYdOrderDeatilsBinding> {

    /**
     * Order code taken from the "code" extra; it is sent with every request here and passed on to
     * the edit screen.
     */
    String code;
    /**
     * Latest fetched order; null until the first fetch succeeds, so initUI and the phone click
     * listener only run after that.
     */
    SalesOrderListBean response;

    @Override
    protected void addListener() {
        // Must be read before getDetails, because the request sends it.
        code = getIntent().getStringExtra("code");
        mBind.head.setBack(1, "云店-订单详情", v -> {
            finish();
        });
        // Only starts the request; the views are filled in the success callback, not here.
        getDetails();
    }

    private void getDetails() {
        Map map = createMap();
        map.put("code", code);
        getNetDataGet("api/ShopOrder/GetDetail", map, new MyRequestCallBack() {

            @Override
            public void succeed(String obj) {
                // Keeps only the inner response of the parsed wrapper; a later refetch replaces it
                // and redraws every field.
                response = JsonUtils.parseJson(obj, SalesOrderListBean.class).getResponse();
                initUI();
            }
        });
    }

    private void initUI() {
        mBind.tvCode.setText("订单编号:" + response.getCode());
        mBind.tvAuditStatus.setText(getYdOrderStr(response.getAuditStatus()));
        mBind.tvCustomerName.setText("下单客户:" + response.getCustomerName());
        mBind.tvCreateTime.setText("下单时间:" + response.getCreateTime());
        mBind.tvPayTime.setText("支付时间:" + checkStr(response.getPayTime()));
        mBind.tvDescription.setText("备注:" + (TextUtils.isEmpty(response.getDescription()) ? "" : response.getDescription()));
        mBind.tvCustomerName.setText("下单客户:" + response.getCustomerName());
        // The listener reads response when clicked, so after a refetch it dials the newest
        // telephone value.
        mBind.tvCustomerName.setOnClickListener(v -> callPhone(response.getTelephone()));
        mBind.tvUser.setText("收 货 人:" + response.getReceiveGoodsName() + "," + response.getReceiveGoodsPhone());
        // Region is split on commas and only the third part is shown when there are at least
        // three, e.g. "a,b,c,d" shows "c"; with fewer parts the whole string is shown.
        String[] ss = checkStr(response.getRegion()).split(",");
        if (ss.length >= 3)
            mBind.tvShippingAddress.setText("收货地址:" + ss[2]);
        else
            mBind.tvShippingAddress.setText("收货地址:" + checkStr(response.getRegion()));
        // Html.fromHtml draws the label in dark grey and the formatted amount in red; the next two
        // lines repeat this for discount and amount due.
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#333333'>订单金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getOrderAmount()) + "</font>"));
        mBind.tvDiscountAmount.setText(Html.fromHtml("<font color='#333333'>优惠:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getDiscountAmount()) + "</font>"));
        mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#333333'>应收金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getTotalAmount()) + "</font>"));

        // Only pay status 0, 1 and 2 set text; any other value leaves tvPayStatus as it was.
        if (response.getPayStatus() == 0)
            mBind.tvPayStatus.setText("未付款");
        else if (response.getPayStatus() == 1)
            mBind.tvPayStatus.setText("已付款");
        else if (response.getPayStatus() == 2)
            mBind.tvPayStatus.setText("部分付款");

        // Pay type codes 37, 38 and 39 map to cash on delivery, WeChat and Alipay; any other code
        // shows the unknown-method label.
        if (response.getPayType() == 37)
            mBind.tvPayType.setText("货到付款");
        else if (response.getPayType() == 38)
            mBind.tvPayType.setText("微信付款");
        else if (response.getPayType() == 39)
            mBind.tvPayType.setText("支付宝支付");
        else
            mBind.tvPayType.setText("未知方式");


        // A new adapter is built on every initUI, so a refetch also replaces the item list.
        mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getShopOrderDetailList()));
        // Audit status "0" shows approve, edit and cancel but hides deliver; "1" shows only edit
        // and deliver; any other value hides the whole action bar.
        if (response.getAuditStatus().equals("0")) {
            mBind.llAuditStatus.setVisibility(View.VISIBLE);
            mBind.tvOne.setVisibility(View.VISIBLE);
            mBind.tvTwo.setVisibility(View.VISIBLE);
            mBind.tvThree.setVisibility(View.VISIBLE);
            mBind.tvFour.setVisibility(View.GONE);
        } else if (response.getAuditStatus().equals("1")) {
            mBind.llAuditStatus.setVisibility(View.VISIBLE);
            mBind.tvOne.setVisibility(View.GONE);
            mBind.tvTwo.setVisibility(View.VISIBLE);
            mBind.tvThree.setVisibility(View.GONE);
            mBind.tvFour.setVisibility(View.VISIBLE);
        } else {
            //不显示
            mBind.llAuditStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Inner (non-static) class, so it can use the activity's mActivity for inflating and for
     * Glide.
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {
        public CommodityAdapter(Context context, List<CommodityAddBean> adapterList) {
            super(context, adapterList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but the child views are looked up again on each call
            // because no holder is kept.
            if (convertView == null)
                convertView = View.inflate(mActivity, R.layout.item_commodity_order_list, null);
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);
            TextView tvNum = convertView.findViewById(R.id.tvNum);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);

            // Center-crop comes first, then 4dp rounded corners; if the image fails to load, the
            // commodity placeholder is shown.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).ImageUrl).apply(options).error(R.mipmap.image_commodity_null).into(ivImage);
            // A brand name is shown as a bracketed prefix, e.g. brand "X" and product "Y" give
            // "[X]Y"; with an empty brand only the product name is shown.
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            tvUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));
            // Shows the ordered count followed by stock in parentheses, e.g. num 2 and quantity 10
            // give "2(库存10)".
            tvNum.setText("" + adapterList.get(position).getNum() + "(库存" + adapterList.get(position).getQuantity() + ")");
            tvTotalAmount.setText("合计:" + MoneyUtils.joinMoney(adapterList.get(position).getTotalAmount()));
            return convertView;
        }
    }

    /**
     * xUtils binds clicks from all four action buttons to this method; the map holding the code is
     * built once and captured by the dialog callbacks below.
     */
    @Event(value = {R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvOne})
    private void onClick(View view) {
        Map map = createMap();
        map.put("code", code);
        // Approve sends the code in the query string and passes no map, unlike cancel and deliver.
        if (view.getId() == R.id.tvOne) {
            //审核通过
            DialogUtils.confirmTwo(mActivity, mBind.nslv, "您确定要通过这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    // Only right() sends a request; left() and min() do nothing, so closing the
                    // dialog leaves the order unchanged.
                    getNetDataPost("api/ShopOrder/Review?Code=" + code, new MyRequestCallBack() {
                        @Override
                        public void succeed(String obj) {
                            // RESULT_OK lets the launching screen know the order changed before
                            // this screen closes.
                            setResult(RESULT_OK);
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
            //修改订单
            startActivityForResult(new Intent(mActivity, YdOrderDetailsEditActivity.class).putExtra("code", code), 1111);
        } else if (view.getId() == R.id.tvThree) {
            //取消订单
            DialogUtils.confirmTwo(mActivity, mBind.nslv, "您确定要取消这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    // Cancel is sent as a GET with the code map, while approve and deliver use
                    // POST.
                    getNetDataGet("api/ShopOrder/CancelOrder", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String obj) {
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
        } else if (view.getId() == R.id.tvFour) {
            //送达
            DialogUtils.confirmTwo(mActivity, mBind.nslv, "您确定送达这笔订单吗?", false, new DialogUtils.ButtomCallBack() {
                @Override
                public void right() {
                    // Deliver posts the same code map that cancel sends.
                    getNetDataPost("api/ShopOrder/ConfirmDeliver", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String obj) {
                            setResult(RESULT_OK);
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code used when the edit screen is launched. On OK, this screen also
        // reports RESULT_OK to its own caller and refetches so the edited order is shown.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getDetails();
        }
    }
}
