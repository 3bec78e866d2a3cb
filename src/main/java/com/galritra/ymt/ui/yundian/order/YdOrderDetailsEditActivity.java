/*
 * Loads one shop order by the code passed in the intent, shows it, and lets the user change line
 * items, the discount and the delivery address before saving the whole order back with a PUT.
 * getDetails fills response, then initUI binds it and attaches CommodityAdapter. Each row render
 * and each discount edit runs countNumberPrice, which recomputes the three BigDecimal fields from
 * the detail list and the discount box. Saving copies those fields into response, so
 * countNumberPrice must have run first. Address edits go through a separate screen and come back
 * as a replacement response, which initUI binds again.
 */
package com.galritra.ymt.ui.yundian.order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.galritra.ymt.databinding.ActivityYdOrderDeatilsEditBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class YdOrderDetailsEditActivity extends BaseActivity<ActivityYdOrderDeatilsEditBinding> {
    /**
     * The order as last loaded or returned from the address screen; it is edited in place and sent
     * as the PUT body when saving.
     */
    SalesOrderListBean response;
    String code;
    /**
     * Null until countNumberPrice first runs; the discount watcher uses that null to refuse input
     * before any total exists.
     */
    BigDecimal totalAmount;//商品价格合计
    BigDecimal discountAmount;//优惠金额
    /**
     * Computed as totalAmount minus discountAmount, rounded to two places; e.g. 120.00 minus 15.5
     * gives 104.50.
     */
    BigDecimal postAmount;//合计金额


    @Override
    protected void addListener() {
        // Order code used as the only query parameter in getDetails.
        code = getIntent().getStringExtra("code");
        mBind.head.setBack(1, "云店-编辑订单", view -> {
            finish();
        });
        mBind.etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no total yet, any typed discount is wiped; that setText runs this watcher
                // again with empty text, which falls to the final branch and recalculates with a
                // zero discount.
                if (totalAmount == null && !TextUtils.isEmpty(s.toString().trim())) {
                    mBind.etDiscountAmount.setText("");
                    return;
                } else if (totalAmount != null && !TextUtils.isEmpty(s.toString().trim())) {
                    BigDecimal typed;
                    // Partial input such as a lone "." fails to parse, and returning leaves the
                    // totals as they were until the text becomes a number.
                    try {
                        typed = new BigDecimal(s.toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A discount above the goods total is clamped: e.g. total 80.00 and typed 95
                    // resets the box to 80.00, and that setText runs the watcher again, which now
                    // passes the check and recalculates.
                    if (typed.compareTo(totalAmount) > 0) {
                        toast("优惠金额不能大于实付金额");
                        mBind.etDiscountAmount.setText(totalAmount.toString().trim());
                        return;
                    }
                } else {
                    // Empty text means no discount.
                    discountAmount = new BigDecimal("0");
                }
                // Reached for a valid discount or for empty text; countNumberPrice reads the box
                // again itself rather than using typed.
                countNumberPrice();
            }
        });
        getDetails();
    }

    //获取详情
    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("code", code);
        // On success the body's response object replaces the current order and the whole screen is
        // rebuilt.
        getNetDataGet("api/ShopOrder/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String response) {
                YdOrderDetailsEditActivity.this.response = JsonUtils.parseJson(response, SalesOrderListBean.class).getResponse();
                initUI();
            }
        });
    }

    //初始化ui
    private void initUI() {
        // Every value here comes from response alone, because this also runs after the address
        // screen returns a new order.
        mBind.tvCode.setText("订单编号:" + response.getCode());
        mBind.tvAuditStatus.setText(getYdOrderStr(response.getAuditStatus()));
        mBind.tvCreateTime.setText("下单时间:" + response.getCreateTime());
        mBind.tvDescription.setText("备注:" + (TextUtils.isEmpty(response.getDescription()) ? "" : response.getDescription()));
        mBind.tvCustomerName.setText("收 货 人:" + response.getReceiveGoodsName() + "," + response.getReceiveGoodsPhone());
        // Only the third comma-separated part of the region is shown when at least three exist;
        // e.g. "A,B,C street" shows "C street", while "A,B" is shown whole.
        String[] strings = checkStr(response.getRegion()).split(",");
        if (strings.length >= 3) {
            mBind.tvShippingAddress.setText("收货地址:" + strings[2]);
        } else {
            mBind.tvShippingAddress.setText("收货地址:" + checkStr(response.getRegion()));
        }
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#4b4b4b'>订单金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getOrderAmount()) + "</font>"));
        mBind.etDiscountAmount.setText(response.getDiscountAmount());
        mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#4b4b4b'>应收金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getTotalAmount()) + "</font>"));

        // The adapter is built over the order's detail list; rendering its rows is what first
        // computes totalAmount through countNumberPrice.
        mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getShopOrderDetailList()));
        // The audit row is shown only for status "0", which the search screen labels as pending
        // review.
        if (response.getAuditStatus().equals("0")) {
            mBind.llAuditStatus.setVisibility(View.VISIBLE);
        } else {
            mBind.llAuditStatus.setVisibility(View.GONE);
        }
        // Setting the discount text fires the watcher, which recalculates the totals or, while
        // totalAmount is still null, clears the box.
        mBind.etDiscountAmount.setText(response.getDiscountAmount());
        // The discount is locked unless the pay type is 37, the value the search screen labels
        // cash on delivery; the row editors below apply the same test.
        if (response.getPayType() != 37) {
            ViewUtils.NoEdit(mBind.etDiscountAmount);
        }
    }

    @Event({R.id.tvTwo, R.id.tvEdit})
    private void onClick(View view) {
        if (view.getId() == R.id.tvTwo) {
            // The computed amounts are copied into response before the dialog opens, so they stay
            // set on the in-memory order even if the dialog is dismissed.
            response.setDiscountAmount(discountAmount.toString());
            response.setOrderAmount(totalAmount.toString());
            response.setTotalAmount(postAmount.toString());
            DialogUtils.twoDialog(mActivity, "系统提示", "您确定要保存吗？", "确认", "取消", new DialogUtils.ButtomCallBack() {
                @Override
                public void left() {
                    // The whole response object is sent as the PUT body; on success the caller
                    // gets RESULT_OK and this screen closes.
                    getNetData(HttpMethod.PUT, "api/ShopOrder/Put", new MyRequestCallBack() {
                        @Override
                        public void succeed(String response) {
                            toast("编辑成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, response);
                }

                @Override
                public void min() {

                }

                @Override
                public void right() {

                }
            });

        } else if (view.getId() == R.id.tvEdit) {
            // Orders for the default customer keep their address; the others open the address
            // editor with the current order, and the result returns under request code 1111.
            if (response.getCustomerName().equals("默认客户")) {
                toast("默认客户无法编辑信息");
                return;
            }
            startActivityForResult(new Intent(mActivity, YdOrderUpdateAddressActivity.class).putExtra("response", response), 1111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // The returned order replaces response entirely, and initUI rebuilds the header,
            // totals and adapter from it.
            response = (SalesOrderListBean) data.getSerializableExtra("response");
            initUI();
        }
    }

    /**
     * Renders each order line with image, spec, stock, quantity, price and line total, and opens
     * the quantity and price editor for editable orders.
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {

        public CommodityAdapter(Context ctx, List<CommodityAddBean> list) {
            super(ctx, list);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Rows are reused when offered, so every listener is attached again on each call to
            // capture the current position.
            if (view == null) {
                view = View.inflate(mActivity, R.layout.item_purchase_commodity_add, null);
            }
            ImageView ivImage = view.findViewById(R.id.ivImage);
            ImageView ivDelete = view.findViewById(R.id.ivDelete);
            TextView tvProductName = view.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = view.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = view.findViewById(R.id.tvQuantity);
            TextView etNumber = view.findViewById(R.id.etNumber);
            TextView etUnitPrice = view.findViewById(R.id.etUnitPrice);
            TextView tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));

            Glide.with(mActivity)
                    .asBitmap()
                    .load(adapterList.get(position).ImageUrl)
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);
            // Deleting needs pay type 37 and at least two lines; it first resets the discount to
            // 0, which recalculates totals through the watcher, then removes the row and redraws.
            ivDelete.setOnClickListener(v -> {
                if (response.getPayType() != 37) {
                    toast("在线支付不允许编辑订单");
                    return;
                }
                if (adapterList.size() == 1) {
                    toast("最后一个商品无法删除");
                    return;
                }
                mBind.etDiscountAmount.setText("0");
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());//设置规格和计量单位
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());//设置库存
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            etNumber.setText(adapterList.get(position).getNum());
            etUnitPrice.setText(adapterList.get(position).getUnitPrice());
            // Line total is number times unit price rounded half-up to two places; e.g. 3 × 12.345
            // = 37.035 shows ￥37.04.
            tvTotalAmount.setText("￥" + (new BigDecimal(adapterList.get(position).getNum())).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            TextView finalTvName = tvProductName;
            TextView finalEtPrice = etUnitPrice;
            TextView finalEtNumber = etNumber;
            view.findViewById(R.id.etNumber).setOnClickListener(v -> {
                if (response.getPayType() != 37) {
                    toast("在线支付不允许编辑订单");
                    return;
                }
                // The editor gets the line's stock parsed as an int and returns price and number
                // joined by "!@#", price first; the price field below makes the same call with
                // true instead of false as the last argument.
                ViewUtils.showPppMoneyAndNumber(mActivity, finalTvName.getText().toString(), finalEtPrice, finalEtNumber, Integer.parseInt(adapterList.get(position).getQuantity()), s -> {
                    // Any line change resets the discount to 0 before the new values are stored,
                    // so the user must enter the discount again.
                    mBind.etDiscountAmount.setText("0");
                    String[] strings = s.split("!@#");
                    adapterList.get(position).setUnitPrice(strings[0]);
                    adapterList.get(position).setNum(strings[1]);
                    notifyDataSetChanged();
                }, false);
            });
            view.findViewById(R.id.etUnitPrice).setOnClickListener(v -> {
                if (response.getPayType() != 37) {
                    toast("在线支付不允许编辑订单");
                    return;
                }
                ViewUtils.showPppMoneyAndNumber(mActivity, finalTvName.getText().toString(), finalEtPrice, finalEtNumber, Integer.parseInt(adapterList.get(position).getQuantity()), s -> {
                    mBind.etDiscountAmount.setText("0");
                    String[] strings = s.split("!@#");
                    adapterList.get(position).setUnitPrice(strings[0]);
                    adapterList.get(position).setNum(strings[1]);
                    notifyDataSetChanged();
                }, true);
            });
            // Totals are recomputed on every row render, so the summary follows any change that
            // led to notifyDataSetChanged.
            countNumberPrice();
            // The stored line total uses the same formula as the displayed one, so the saved order
            // carries the current value.
            BigDecimal price = ((new BigDecimal(adapterList.get(position).getNum())).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));
            adapterList.get(position).setTotalAmount(price.toString());
            return view;
        }
    }

    private void countNumberPrice() {//计算价格
        int size = response.getShopOrderDetailList().size();
        BigDecimal totalAmount = new BigDecimal("0");
        BigDecimal tQuality = new BigDecimal("0");
        for (int i = 0; i < size; i++) {
            CommodityAddBean cb = response.getShopOrderDetailList().get(i);
            // A line with an empty number or price stops the calculation with a toast, leaving all
            // three amount fields at their previous values.
            if (TextUtils.isEmpty(cb.getNum())) {
                toast(cb.getProductName() + "数量不能为空");
                return;
            } else if (TextUtils.isEmpty(cb.getUnitPrice())) {
                toast(cb.getProductName() + "价格不能为空");
                return;
            }
            totalAmount = totalAmount.add((new BigDecimal(cb.getUnitPrice())).multiply(new BigDecimal(cb.getNum())));
            // Quantities are summed as decimals for the item count label.
            tQuality = tQuality.add(new BigDecimal(cb.getNum()));
        }
        this.totalAmount = totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The discount is reset here and read again from the box below, so the field always
        // matches the visible text.
        discountAmount = new BigDecimal("0");
        mBind.tvNumber.setText("商品数量(" + tQuality.toString() + ")");
        if (TextUtils.isEmpty(mBind.etDiscountAmount.getText().toString().trim())) {
            discountAmount = new BigDecimal("0");
        } else {
            // Text that is not yet a number, such as a lone ".", counts as no discount.
            try {
                discountAmount = new BigDecimal(mBind.etDiscountAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                discountAmount = new BigDecimal("0");
            }
        }

        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#4b4b4b'>订单金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(this.totalAmount.toString()) + "</font>"));
        // The total is rounded before the subtraction and the result is rounded again, so
        // postAmount always has two decimal places.
        postAmount = this.totalAmount.subtract(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
        String format = "<font color='#4b4b4b'>合计: </font><font color='#E55353'><b>" + MoneyUtils.joinMoney(postAmount + "") + "</b></font>";
        mBind.tvTotalAmount.setText(Html.fromHtml(format));
    }
}
