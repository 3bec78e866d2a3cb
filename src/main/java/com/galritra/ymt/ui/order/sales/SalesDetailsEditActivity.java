/*
 * Lets the user edit an existing sales order: it fetches the order by the code passed in the
 * intent, lists its items, and lets the user change each item's quantity and unit price, remove
 * items and enter a discount. countNumberPrice is the one place that sums the rows into
 * totalAmount, reads the discount field and derives postAmount. The list adapter calls it for
 * every row it renders and the discount watcher calls it after each valid edit, so the amount
 * fields follow the latest recalculation. Saving copies those amounts into the fetched bean and
 * PUTs the whole bean back. The address is edited on a separate screen that returns a modified
 * copy of the bean.
 */
package com.galritra.ymt.ui.order.sales;

import android.app.Activity;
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
import com.galritra.ymt.databinding.ActivitySalesDeatilsEditBinding;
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

public class SalesDetailsEditActivity extends BaseActivity<ActivitySalesDeatilsEditBinding> {

    String code;
    /**
     * Order loaded from the server; the adapter edits rows of its detail list in place, and the
     * whole bean is sent as the PUT body when saving.
     */
    SalesOrderListBean response;
    /**
     * Stays null until countNumberPrice first runs; the discount watcher clears any input while it
     * is null.
     */
    BigDecimal totalAmount;//订单金额
    BigDecimal discountAmount;//优惠金额
    BigDecimal postAmount;//合计

    @Override
    protected void addListener() {
        code = getIntent().getStringExtra("code");
        mBind.head.setBack(1, "编辑订单", v -> {
            finish();
        });
        mBind.etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // While no row has been priced yet, a non-empty discount is cleared, and the
                // cleared text fires this watcher again through the empty branch.
                if (totalAmount == null && !TextUtils.isEmpty(editable.toString().trim())) {
                    mBind.etDiscountAmount.setText("");
                    return;
                } else if (totalAmount != null && !TextUtils.isEmpty(editable.toString().trim())) {
                    BigDecimal typed;
                    try {
                        typed = new BigDecimal(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        // A partial number such as a lone "." leaves the totals unchanged until
                        // the text parses.
                        return;
                    }
                    // With a total of 100.00, typing 150 shows the toast and replaces the text
                    // with "100.00", which fires the watcher again and then passes this check.
                    if (typed.compareTo(totalAmount) > 0) {
                        toast("优惠金额不能大于实付金额");
                        mBind.etDiscountAmount.setText(totalAmount.toString().trim());
                        return;
                    }
                } else {
                    // An empty field means no discount.
                    discountAmount = new BigDecimal("0");
                }
                countNumberPrice();
            }
        });
        getDetails();
    }

    private void getDetails() {
        Map<String, String> map = createMap();
        map.put("code", code);
        getNetDataGet("api/SalesOrder/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String responseInfo) {
                // The parsed bean replaces any earlier one, and initUI rebuilds every label and
                // the item list from it.
                response = JsonUtils.parseJson(responseInfo, SalesOrderListBean.class).getResponse();
                initUI();
            }
        });
    }

    private void initUI() {
        mBind.tvCode.setText("订单编号:" + response.getCode());
        mBind.tvAuditStatus.setText(getOrderStr(response.getAuditStatus()));
        mBind.tvCreateTime.setText("下单时间:" + response.getCreateTime());
        mBind.tvDescription.setText("备注:" + (TextUtils.isEmpty(response.getDescription()) ? "" : response.getDescription()));
        mBind.tvCustomerName.setText("收货人:" + response.getReceiveGoodsName() + (!TextUtils.isEmpty(response.getReceiveGoodsPhone()) ? "/" + response.getReceiveGoodsPhone() : ""));
        mBind.tvShippingAddress.setText("收货地址:" + checkStr(response.getRegion()));
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#333333'>订单金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getOrderAmount()) + "</font>"));
        // Setting the text runs the discount watcher, so it is cleared if totalAmount has not been
        // computed yet.
        mBind.etDiscountAmount.setText(response.getDiscountAmount());
        mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#333333'>应收金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(response.getTotalAmount()) + "</font>"));

        // Each row the adapter renders calls countNumberPrice, which fills totalAmount and
        // postAmount for this bean.
        mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getSalesOrderDetailList()));
        if (response.getAuditStatus().equals("0")) {
            mBind.llAuditStatus.setVisibility(View.VISIBLE);
        } else {
            mBind.llAuditStatus.setVisibility(View.GONE);
        }

        // The discount is set again after the adapter is attached; it is kept only if totalAmount
        // exists by the time the watcher runs.
        mBind.etDiscountAmount.setText(response.getDiscountAmount());
    }

    @Event({R.id.tvEdit, R.id.tvTwo})
    private void onClick(View v) {
        if (v.getId() == R.id.tvTwo) {
            // The amounts are written to the bean before the dialog opens, so they stay on it even
            // if the user cancels.
            response.setDiscountAmount(discountAmount.toString());
            response.setOrderAmount(totalAmount.toString());
            response.setTotalAmount(postAmount.toString());
            DialogUtils.twoDialog(mActivity, "系统提示", "您确定要保存吗？", "确认", "取消"
                    , new DialogUtils.ButtomCallBack() {
                        @Override
                        public void left() {
                            // Sends the bean with its edited rows and amounts as the request body;
                            // on success the caller gets RESULT_OK.
                            getNetData(HttpMethod.PUT, "api/SalesOrder/Put", new MyRequestCallBack() {
                                @Override
                                public void succeed(String responseInfo) {
                                    toast("编辑成功");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }, response);
                        }

                        @Override
                        public void right() {

                        }

                        @Override
                        public void min() {

                        }
                    });
        } else if (v.getId() == R.id.tvEdit) {
            // Orders whose customer name is exactly this default value cannot have their address
            // edited.
            if (response.getCustomerName().equals("默认客户")) {
                toast("默认客户无法编辑信息");
                return;
            }
            // Request code 1111 is matched in onActivityResult, which takes the edited bean back.
            startActivityForResult(new Intent(mActivity, SalesDetailsEditAddressActivity.class)
                    .putExtra("response", response), 1111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // The returned bean is a deserialized copy, so it replaces the old reference, and
            // initUI rebuilds the adapter on its detail list.
            response = (SalesOrderListBean) data.getSerializableExtra("response");
            initUI();
        }
    }


    /**
     * Sums unitPrice × num over all rows and subtracts the discount. For example, rows 3 × 12.50
     * and 1 × 5 give 4 items and a total of 42.50; with a discount of 2.50 the sum shown is 40.00.
     */
    private void countNumberPrice() {
        BigDecimal number = new BigDecimal("0");
        BigDecimal countPrice = new BigDecimal("0");
        for (int i = 0, size = response.getSalesOrderDetailList().size(); i < size; i++) {
            CommodityAddBean item = response.getSalesOrderDetailList().get(i);
            // A row with a missing number or price stops the calculation, so the previously
            // computed amounts remain.
            if (TextUtils.isEmpty(item.getNum())) {
                toast(item.getProductName() + "数量不能为空");
                return;
            }
            if (TextUtils.isEmpty(item.getUnitPrice())) {
                toast(item.getProductName() + "价格不能为空");
                return;
            }
            countPrice = countPrice.add(new BigDecimal(item.getUnitPrice()).multiply(new BigDecimal(item.getNum())));
            number = number.add(new BigDecimal(item.getNum()));
        }
        // Rounded half up to cents, so a raw sum of 10.005 becomes 10.01.
        totalAmount = countPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        discountAmount = new BigDecimal("0");

        mBind.tvNumber.setText("商品数量(" + number.toString() + ")");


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
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#4b4b4b'>订单金额:</font><font color='#E55353'>" + MoneyUtils.joinMoney(totalAmount.toString()) + "</font>"));

        // The watcher keeps the discount at or below totalAmount, so this result does not go below
        // zero for discounts typed into the field.
        postAmount = totalAmount.subtract(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
        String s = "<font color='#4b4b4b'>合计: </font><font color='#E55353'><b>" + MoneyUtils.joinMoney(postAmount.toString()) + "</b></font>";
        mBind.tvTotalAmount.setText(Html.fromHtml(s));
    }


    /**
     * Renders each order row and lets the user change its price and quantity or delete it. Every
     * edit resets the discount and then redraws the list, which recalculates the totals.
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {

        public CommodityAdapter(Context mAcy, List<CommodityAddBean> list) {
            super(mAcy, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mCkView = convertView;
            // Recycled row views are reused, so every field and listener below is set again for
            // the current position.
            if (convertView == null) {
                mCkView = View.inflate(mActivity, R.layout.item_purchase_commodity_add, null);
            }
            ImageView ivImage = ((ImageView) mCkView.findViewById(R.id.ivImage));
            ImageView ivDelete = ((ImageView) mCkView.findViewById(R.id.ivDelete));

            TextView tvProductName = ((TextView) mCkView.findViewById(R.id.tvProductName));
            TextView tvPropertyNameMeasureName = ((TextView) mCkView.findViewById(R.id.tvPropertyNameMeasureName));
            TextView tvQuantity = ((TextView) mCkView.findViewById(R.id.tvQuantity));
            TextView etNumber = ((TextView) mCkView.findViewById(R.id.etNumber));
            TextView etUnitPrice = ((TextView) mCkView.findViewById(R.id.etUnitPrice));
            TextView tvTotalAmount = ((TextView) mCkView.findViewById(R.id.tvTotalAmount));

            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4f)));
            // Loads the item image center-cropped with 4dp rounded corners, and falls back to the
            // placeholder on error.
            Glide.with(mActivity)
                    .asBitmap()
                    .load(adapterList.get(position).getImagesName())
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);
            ivDelete.setOnClickListener(v -> {
                // An order must keep at least one item.
                if (adapterList.size() == 1) {
                    toast("最后一个商品无法删除");
                    return;
                }
                // Resetting the discount runs the watcher while the row is still present; the
                // redraw after removal then recalculates without it.
                mBind.etDiscountAmount.setText("0");
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            etNumber.setText(adapterList.get(position).getNum());
            etUnitPrice.setText(adapterList.get(position).getUnitPrice());
            // The row's num and unit price must both parse as numbers here, because this line runs
            // before countNumberPrice checks them for emptiness.
            tvTotalAmount.setText("￥" + new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            etNumber.setOnClickListener(v -> {
                ViewUtils.showPppMoneyAndNumber(mActivity, tvProductName.getText().toString(), etUnitPrice, etNumber
                        , Integer.parseInt(adapterList.get(position).getQuantity()), s -> {
                            mBind.etDiscountAmount.setText("0");
                            // The dialog returns price and number joined by "!@#", e.g.
                            // "12.50!@#3" gives price 12.50 and number 3.
                            String[] s1 = s.split("!@#");
                            adapterList.get(position).setUnitPrice(s1[0]);
                            adapterList.get(position).setNum(s1[1]);
                            notifyDataSetChanged();
                        }, false);
            });
            etUnitPrice.setOnClickListener(v -> {
                // Same dialog as the number click, differing only in the final flag.
                ViewUtils.showPppMoneyAndNumber(mActivity, tvProductName.getText().toString(), etUnitPrice, etNumber
                        , Integer.parseInt(adapterList.get(position).getQuantity()), s -> {
                            mBind.etDiscountAmount.setText("0");
                            String[] s1 = s.split("!@#");
                            adapterList.get(position).setUnitPrice(s1[0]);
                            adapterList.get(position).setNum(s1[1]);
                            notifyDataSetChanged();
                        }, true);
            });
            // Recomputes the totals over the whole list for each row rendered.
            countNumberPrice();
            BigDecimal bigDecimal = new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
            // Stores the rounded row total on the bean so that it is sent with the PUT.
            adapterList.get(position).setTotalAmount(bigDecimal.toString());
            return mCkView;
        }
    }
}
