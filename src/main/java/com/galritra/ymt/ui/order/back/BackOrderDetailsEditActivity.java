/*
 * Shows a sales or purchase return order fetched by its code, lets the user remove lines and
 * change return quantities, and sends the edited order back with a PUT. addListener reads the
 * "code" and "type" extras, uses the sales endpoints when type is "in" and the purchase ones
 * otherwise, stores the parsed order in the shared response field, then calls initUI. initUI fills
 * the header text and gives the matching detail list to CommodityAdapter. Each getView edits that
 * same list and calls countNumberPrice, which writes the totals back into response. The confirm
 * dialog on tvTwo passes that whole response object to the PUT call, so row edits reach the server
 * only through it.
 */
package com.galritra.ymt.ui.order.back;

import android.content.Context;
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
import com.galritra.ymt.bean.BackOrderDetails;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.databinding.ActivityBackOrderDetailsEditBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * 退单 详情/编辑
 */
public class BackOrderDetailsEditActivity extends BaseActivity<ActivityBackOrderDetailsEditBinding> {

    /**
     * Order code from the launching intent; it is sent as the "code" query parameter to the detail
     * GET.
     */
    String code;
    /**
     * "in" selects the sales return flow; any other value selects the purchase flow. It must be
     * non-null, because every branch calls type.equals on it.
     */
    String type;

    @Override
    protected void addListener() {
        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");
        mBind.head.setBack(1, "退单详情", index -> finish());
        if (type.equals("in")) {
            LinkedHashMap<String, String> p = createMap();
            p.put("code", code);
            getNetDataGet("api/SalesOrderReturn/GetDetail", p, new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    // The parsed order is kept in the field before the list is rebuilt, so initUI,
                    // the adapter and countNumberPrice all read this one object.
                    BackOrderDetails response = JsonUtils.parseJson(result, BackOrderDetails.class).getResponse();
                    BackOrderDetailsEditActivity.this.response = response;
                    // The filter always returns true and is used only for its side effect. It adds
                    // each line's current return quantity back onto its surplus, so the quantity
                    // picker cap includes what this order already returns. For example, returnNum
                    // 3 and surplusNum 5 give a cap of 8.
                    List<CommodityAddBean> s = response.getSalesOrderDetailReturnList().stream().filter(bean -> {
                        bean.setSurplusNum(bean.getReturnNum() + bean.getSurplusNum());
                        return true;
                    }).collect(Collectors.toList());

                    // Swaps in the collected list, which holds the same beans in the same order.
                    response.setSalesOrderDetailReturnList(s);
                    initUI();
                }
            });
        } else {
            LinkedHashMap<String, String> p = createMap();
            p.put("code", code);
            getNetDataGet("api/PurchaseOrderReturn/GetDetail", p, new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    BackOrderDetails response = JsonUtils.parseJson(result, BackOrderDetails.class).getResponse();
                    BackOrderDetailsEditActivity.this.response = response;
                    // Same surplus widening as the sales branch, applied to the purchase detail
                    // list.
                    List<CommodityAddBean> s = response.getPurchaseOrderDetailReturnList().stream().filter(bean -> {
                        bean.setSurplusNum(bean.getReturnNum() + bean.getSurplusNum());
                        return true;
                    }).collect(Collectors.toList());

                    response.setPurchaseOrderDetailReturnList(s);
                    initUI();
                }
            });
        }
    }

    /**
     * Null until a detail GET succeeds. initUI, the adapter, countNumberPrice and the PUT all
     * depend on it being set.
     */
    BackOrderDetails response;

    private void initUI() {
        mBind.tvAuditStatus.setText(getOrderStr(response.getAuditStatus()));
        mBind.tvDescription.setText("退单说明:" + checkStr(response.getDescription()));
        // Builds an HTML fragment whose "<br>" tags become line breaks once it is passed through
        // Html.fromHtml.
        StringBuffer content = new StringBuffer();

        if (type.equals("in")) {
            mBind.tvType.setText("销售订单详情");
            content.append("退单编号:" + response.getCode() + "<br>");
            content.append("下单客户:" + response.getCustomerName() + "<br>");

            // The contact line is indented with HTML entity spaces so it sits under the customer
            // name. It shows both values joined by "/", otherwise whichever one is non-empty, and
            // is left out when both are empty.
            if (!TextUtils.isEmpty(response.getContacts()) && !TextUtils.isEmpty(response.getTelephone()))
                content.append("&#12288;&#12288;&#12288;&#12288; " + response.getContacts() + "/" + response.getTelephone() + "<br>");
            else if (!TextUtils.isEmpty(response.getContacts()))
                content.append("&#12288;&#12288;&#12288;&#12288; " + response.getContacts() + "<br>");
            else if (!TextUtils.isEmpty(response.getTelephone()))
                content.append("&#12288;&#12288;&#12288;&#12288; " + response.getTelephone() + "<br>");

            content.append("原订单号:" + response.getSalesCode() + "<br>");
            content.append("退单时间:" + response.getCreateTime() + "<br>");

            // The adapter gets the very list held by response, so deletions and quantity changes
            // in rows change what is later sent.
            mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getSalesOrderDetailReturnList()));
        } else {
            mBind.tvType.setText("采购订单详情");
            content.append("退单编号:" + response.getCode() + "<br>");
            // The purchase header shows the warehouse in place of the contact line and uses the
            // purchase order code as the original order number.
            content.append("供应商:" + response.getCustomerName() + "<br>");
            content.append("采购仓库:" + response.getWarehouseName() + "<br>");
            content.append("原订单号:" + response.getPurchaseCode() + "<br>");
            content.append("退单时间:" + response.getCreateTime() + "<br>");
            mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getPurchaseOrderDetailReturnList()));
        }
        mBind.tvMsg.setText(Html.fromHtml(content.toString()));

        // The bottom bar is shown only when the audit status is exactly "0". The status must be
        // non-null, because equals is called on it.
        if (response.getAuditStatus().equals("0"))
            mBind.llBottom.setVisibility(View.VISIBLE);
        else
            mBind.llBottom.setVisibility(View.GONE);
    }

    /**
     * xUtils binds this handler to clicks on tvTwo through the annotation; no listener is set by
     * hand.
     */
    @Event(value = {
            R.id.tvTwo,
    })
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTwo:
                DialogUtils.twoDialog(mActivity, "系统提示", "您确定要编辑这笔退单信息吗", "确定", "取消", new DialogUtils.ButtomCallBack() {
                    @Override
                    public void min() {

                    }

                    @Override
                    public void left() {
                        // 确定
                        if (type.equals("in")) {
                            // Sends an empty query map and passes the locally edited response
                            // object. Only on success does it report RESULT_OK to the caller and
                            // close the screen.
                            getNetData(HttpMethod.PUT, "api/SalesOrderReturn/Put",
                                    createMap(), new MyRequestCallBack() {
                                        @Override
                                        public void succeed(String result) {
                                            toast("编辑成功");
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, response, true);
                        } else {
                            getNetData(HttpMethod.PUT, "api/PurchaseOrderReturn/Put",
                                    createMap(), new MyRequestCallBack() {
                                        @Override
                                        public void succeed(String result) {
                                            toast("编辑成功");
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, response, true);
                        }
                    }

                    @Override
                    public void right() {

                    }
                });
                break;
        }
    }


    /**
     * Inner class, so it reads the activity's type field and calls its countNumberPrice while
     * rendering rows.
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {

        public CommodityAdapter(Context mContext, List<CommodityAddBean> adapterList) {
            super(mContext, adapterList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled views are reused as they come, and every child view is looked up again on
            // each call.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_purchase_commodity_add_number, null);
            }

            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            ImageView ivDelete = convertView.findViewById(R.id.ivDelete);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView etNumber = convertView.findViewById(R.id.etNumber);
            TextView etUnitPrice = convertView.findViewById(R.id.etUnitPrice);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);
            TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);
            // The stock quantity label from the shared row layout is hidden on this screen.
            tvQuantity.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions()
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(4))
                    );
            Glide.with(mActivity).asBitmap()
                    .load(adapterList.get(position).ImageUrl)
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);

            // The click handler keeps the position from the time of binding. notifyDataSetChanged
            // rebinds every row, so later clicks use fresh positions. The guard keeps at least one
            // line in the order.
            ivDelete.setOnClickListener(v -> {
                if (adapterList.size() == 1) {
                    toast("最后一个商品无法删除");
                    return;
                }
                adapterList.remove(position);
                notifyDataSetChanged();
            });

            // Sales lines label the unit with getMeasureName, while purchase lines use
            // getMeasureIdText.
            if (type.equals("in"))
                tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            else
                tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureIdText());

            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ?
                    adapterList.get(position).getProductName() :
                    "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            etNumber.setText(adapterList.get(position).getReturnNum() + "");
            etUnitPrice.setText(MoneyUtils.joinMoney(adapterList.get(position).getUnitPrice()));

            // The row total is return quantity times unit price. For example, 3 × 12.5 = 37.5,
            // which is shown as ¥37.50, while the unrounded "37.5" is stored on the bean.
            BigDecimal bg = new BigDecimal(adapterList.get(position).getReturnNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice()));
            tvTotalAmount.setText("￥" + bg.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            adapterList.get(position).setTotalAmount(bg.toString());

            // The picker's upper limit is the widened surplus set after loading. The chosen string
            // is parsed with Integer.parseInt, which throws on non-numeric text, and the list is
            // redrawn so totals recompute.
            etNumber.setOnClickListener(v -> ViewUtils.showPpp(mActivity, etNumber,true, false,adapterList.get(position).getSurplusNum(), new ViewUtils.ClickNumber() {
                @Override
                public void clickNumber(String s) {
                    adapterList.get(position).setReturnNum(Integer.parseInt(s));
                    notifyDataSetChanged();
                }
            }));

            // Runs on every row bind and re-sums the whole list each time, so the footer totals
            // stay in step after any edit.
            countNumberPrice();

            return convertView;
        }

    }

    /**
     * Hold the last computed item count and the rounded refund total.
     */
    BigDecimal bigCount, totalAmount; // 商品数量 ,订单总额

    private void countNumberPrice() {
        // This local shadows the field; the field is assigned only after rounding, below.
        BigDecimal totalAmount = new BigDecimal("0");
        bigCount = new BigDecimal("0");

        if (type.equals("in")) {
            for (int i = 0; i < response.getSalesOrderDetailReturnList().size(); i++) {
                CommodityAddBean commodityAddBean = response.getSalesOrderDetailReturnList().get(i);
                totalAmount = totalAmount.add(new BigDecimal(commodityAddBean.getUnitPrice()).multiply(new BigDecimal(commodityAddBean.getReturnNum())));
                bigCount = bigCount.add(new BigDecimal(commodityAddBean.getReturnNum()));
            }
        } else {
            for (int i = 0; i < response.getPurchaseOrderDetailReturnList().size(); i++) {
                CommodityAddBean commodityAddBean = response.getPurchaseOrderDetailReturnList().get(i);
                totalAmount = totalAmount.add(new BigDecimal(commodityAddBean.getUnitPrice()).multiply(new BigDecimal(commodityAddBean.getReturnNum())));
                bigCount = bigCount.add(new BigDecimal(commodityAddBean.getReturnNum()));
            }
        }

        this.totalAmount = totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        response.setTotalAmount(this.totalAmount.toString());

        // The count is the sum of return quantities, not the number of lines. For example, lines
        // of 3 and 2 show 商品数量(5).
        String count = "<font color='#4b4b4b'>商品数量(" + bigCount.toString() + ") </font>";
        mBind.tvNumber.setText(Html.fromHtml(count));

        mBind.tvOrderAmount.setText(Html.fromHtml(
                "<font color='#4b4b4b'>退款金额: </font>"
                        + "<font color='#E55353'><b>" + MoneyUtils.joinMoney(this.totalAmount.toString()) + "</b></font>"));
    }
}
