/*
 * Loads one purchase order by its code and shows its header, line items and amounts. The user can
 * change line prices and quantities and the order discount, then save the edited order back with a
 * PUT. Data flows from the GetDetail request into the shared response bean, which initUI renders
 * and the adapter edits in place. countNumberPrice recomputes the subtotal, discount and payable
 * amount into three shared fields; it runs from the discount watcher and from every row the list
 * draws. The save button copies those three fields into the bean before sending it, so they must
 * have been computed first.
 */
package com.galritra.ymt.ui.order.purchase;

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
import com.galritra.ymt.databinding.ActivityPurchaseDetailsEditBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class PurchaseDetailsEditActivity extends BaseActivity<ActivityPurchaseDetailsEditBinding> {

    //商品总金额
    BigDecimal totalAmount;
    //优惠金额
    BigDecimal discountAmount;
    //应付金额
    BigDecimal postAmount;
    /**
     * Order code taken from the launching intent; it is the only key sent to the detail request
     * and is reused whenever the details are reloaded.
     */
    String code;
    /**
     * Order bean from the last detail response; countNumberPrice reads its detail list, and the
     * save request sends this object as the body.
     */
    SalesOrderListBean response;

    /**
     * Starts the first load as soon as the screen is set up; the header's back control only closes
     * the screen, without saving.
     */
    @Override
    protected void addListener() {
        code = getIntent().getStringExtra("code");
        mBind.head.setBack(1, "编辑订单", v -> finish());
        getDetails();
    }

    /**
     * Fetches the order with a GET and replaces response wholesale, so unsaved edits are dropped
     * when this runs again from onActivityResult.
     */
    private void getDetails() {
        Map map = createMap();
        map.put("code", code);
        getNetDataGet("api/PurchaseOrder/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                response = JsonUtils.parseJson(result, SalesOrderListBean.class).getResponse();
                initUI();
            }
        });
    }

    private void initUI() {
        mBind.tvCode.setText("采购编号:" + response.getCode());
        mBind.tvAuditStatus.setText(getOrderStr(response.getAuditStatus()));
        mBind.tvCreateTime.setText("下单时间:" + response.getCreateTime());
        mBind.tvDescription.setText("采购备注:" + (TextUtils.isEmpty(response.getDescription()) ? "" : response.getDescription()));
        mBind.tvWarehouseName.setText("采购仓库:" + response.getWarehouseName());
        mBind.tvCustomerName.setText("供应商:" + response.getCustomerName());
        // The server's total is the amount after discount, so adding the discount back gives the
        // pre-discount order amount; a total of 90.00 and a discount of 10.00 show 100.00.
        BigDecimal orderAmount = new BigDecimal(response.getDiscountAmount()).add(new BigDecimal(response.getTotalAmount()));
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#4b4b4b'>订单金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(orderAmount.toString()) + "</font>"));
        // The discount text is set before the watcher below is attached, so this initial value
        // does not trigger a recalculation.
        mBind.etDiscountAmount.setText(response.getDiscountAmount());
        mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#4b4b4b'>应付金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(response.getTotalAmount()) + "</font>"));

        mBind.nslv.setAdapter(new CommodityAdapter(mActivity, response.getPurchaseOrderDetailList()));
        // The audit block is shown only when the status string is exactly "0"; any other value
        // hides it.
        if (response.getAuditStatus().equals("0")) {
            mBind.llAuditStatus.setVisibility(View.VISIBLE);
        } else {
            mBind.llAuditStatus.setVisibility(View.GONE);
        }
        mBind.etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until countNumberPrice has set totalAmount there is no subtotal to check
                // against, so any typed discount is cleared; an empty field falls through to the
                // zero branch instead.
                if (totalAmount == null && !TextUtils.isEmpty(s.toString().trim())) {
                    mBind.etDiscountAmount.setText("");
                } else {
                    if (totalAmount != null && !TextUtils.isEmpty(s.toString().trim())) {
                        BigDecimal typed;
                        try {
                            typed = new BigDecimal(s.toString().trim());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // A discount above the subtotal is replaced with the subtotal itself; that
                        // setText fires this watcher again, which then passes the check and
                        // recalculates, so a subtotal of 50.00 and a typed 80 end with a payable
                        // amount of 0.00.
                        if (typed.compareTo(totalAmount) > 0) {
                            toast("优惠金额不能大于实付金额");
                            mBind.etDiscountAmount.setText(totalAmount.toString().trim());
                            return;
                        }
                    } else {
                        // countNumberPrice reads the field itself, so this zero only remains if it
                        // returns early on an empty quantity or price.
                        discountAmount = new BigDecimal("0");
                    }
                    countNumberPrice();
                }
            }
        });
    }

    @Event(value = {R.id.tvTwo})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTwo:
                response.setDiscountAmount(discountAmount.toString());
                // OrderAmount receives the pre-discount subtotal and TotalAmount the payable
                // amount, matching how initUI reads them back.
                response.setOrderAmount(totalAmount.toString());
                response.setTotalAmount(postAmount.toString());
                DialogUtils.twoDialog(mActivity, "系统提示", "您确定要保存吗？", "确认", "取消", new DialogUtils.ButtomCallBack() {
                    @Override
                    public void left() {
                        // Only the left button saves; the edited bean is the request body, and
                        // success returns RESULT_OK so the caller can refresh.
                        getNetData(HttpMethod.PUT, "api/PurchaseOrder/Put", new MyRequestCallBack() {
                            @Override
                            public void succeed(String result) {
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
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 1111 comes back OK, this screen marks its own result OK and reloads the
        // order from the server.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getDetails();
        }
    }

    /**
     * Renders each order line with image, name, stock and editable price and quantity, writing
     * edits straight into the line beans and recalculating the order totals on every draw.
     */
    public class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {
        public CommodityAdapter(Context ctx, List<CommodityAddBean> beanList) {
            super(ctx, beanList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reused row views keep their old listeners; each listener is replaced below for the
            // current position.
            View view = convertView;
            if (view == null) {
                view = View.inflate(mActivity, R.layout.item_purchase_commodity_add, null);
            }
            ImageView ivImage = view.findViewById(R.id.ivImage);
            ImageView ivDelete = view.findViewById(R.id.ivDelete);
            TextView tvProductName = view.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = view.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
            TextView tvQuantity = view.findViewById(R.id.tvQuantity);
            TextView etNumber = view.findViewById(R.id.etNumber);
            TextView etUnitPrice = view.findViewById(R.id.etUnitPrice);

            RequestOptions requestOptions = new RequestOptions().transform(
                    new CenterCrop(),
                    new RoundedCorners(DensityUtil.dip2px(4)));
            // Images are center-cropped with 4 dp rounded corners; a line whose image fails to
            // load shows the placeholder.
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).getImageUrl()).apply(requestOptions).error(R.mipmap.image_commodity_null).into(ivImage);
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            ivDelete.setOnClickListener(v -> {
                // At least one line must remain, so deleting the last item is refused.
                if (adapterList.size() == 1) {
                    toast("最后一个商品无法删除");
                    return;
                }
                // Resetting the discount to 0 fires the watcher before the removal; the redraw
                // after notifyDataSetChanged then recalculates the totals.
                mBind.etDiscountAmount.setText("0");
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureIdText());
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            etNumber.setText(adapterList.get(position).getNum());
            etUnitPrice.setText(adapterList.get(position).getUnitPrice());
            // The row total is quantity times unit price rounded half up to two places, e.g. 3 ×
            // 2.345 = 7.035 shows ¥7.04.
            tvTotalAmount.setText("￥" + new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, RoundingMode.HALF_UP).toString());

            // result is "price!@#number"
            etNumber.setOnClickListener(v -> ViewUtils.showPppMoneyAndNumber(mActivity, tvProductName.getText().toString(), etUnitPrice, etNumber, 9999, ss -> {
                // Any price or quantity change resets the discount to 0, so it must be entered
                // again; the callback's first part becomes the unit price and the second the
                // quantity.
                mBind.etDiscountAmount.setText("0");
                String[] s = ss.split("!@#");
                adapterList.get(position).setUnitPrice(s[0]);
                adapterList.get(position).setNum(s[1]);
                notifyDataSetChanged();
            }, false));

            // Same callback as the quantity click; only the final flag passed to the dialog
            // differs.
            etUnitPrice.setOnClickListener(v -> ViewUtils.showPppMoneyAndNumber(mActivity, tvProductName.getText().toString(), etUnitPrice, etNumber, 9999, ss -> {
                mBind.etDiscountAmount.setText("0");
                String[] s = ss.split("!@#");
                adapterList.get(position).setUnitPrice(s[0]);
                adapterList.get(position).setNum(s[1]);
                notifyDataSetChanged();
            }, true));

            // Every row draw recomputes the totals for the whole order, so the summary follows any
            // edit that triggered a redraw.
            countNumberPrice();

            // The rounded row total is stored back on the line bean, so the saved order carries
            // per-line totals that match what each row shows.
            BigDecimal totalAmount = new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, RoundingMode.HALF_UP);
            adapterList.get(position).setTotalAmount(totalAmount.toString());
            return view;
        }
    }

    /**
     * 算出数量和总金额
     */
    private void countNumberPrice() {
        BigDecimal addAmount = new BigDecimal("0");//商品总金额
        BigDecimal addNumber = new BigDecimal("0");//商品数量

        int size = response.getPurchaseOrderDetailList().size();
        for (int i = 0; i < size; i++) {
            CommodityAddBean productListBean = response.getPurchaseOrderDetailList().get(i);

            // An empty quantity or price stops the calculation with a toast and leaves
            // totalAmount, discountAmount and postAmount as the last complete run set them.
            if (TextUtils.isEmpty(productListBean.getNum())) {
                toast(productListBean.getProductName() + "数量不能为空");
                return;
            }

            if (TextUtils.isEmpty(productListBean.getUnitPrice())) {
                toast(productListBean.getProductName() + "价格不能为空");
                return;
            }

            addAmount = addAmount.add(new BigDecimal(productListBean.getUnitPrice()).multiply(new BigDecimal(productListBean.getNum())));
            addNumber = addNumber.add(new BigDecimal(productListBean.getNum()));
        }

        totalAmount = addAmount.setScale(2, RoundingMode.HALF_UP);
        discountAmount = new BigDecimal("0");
        mBind.tvNumber.setText("商品数量(" + addNumber.toString() + ")");

        // The discount is read from the field here rather than taken from the watcher; empty or
        // non-numeric text counts as zero.
        if (TextUtils.isEmpty(mBind.etDiscountAmount.getText().toString().trim())) {
            discountAmount = new BigDecimal("0");
        } else {
            try {
                discountAmount = new BigDecimal(mBind.etDiscountAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                discountAmount = new BigDecimal("0");
            }
        }
        mBind.tvOrderAmount.setText(Html.fromHtml("<font color='#4b4b4b'>订单金额:</font>" + "<font color='#E55353'>" + MoneyUtils.joinMoney(totalAmount.toString()) + "</font>"));

        // The payable amount is subtotal minus discount, e.g. 25.01 − 3 = 22.01; the watcher caps
        // a typed discount at the subtotal.
        postAmount = totalAmount.subtract(discountAmount).setScale(2, RoundingMode.HALF_UP);
        String sourse = "<font color='#4b4b4b'>合计: </font>" + "<font color='#E55353'><b>" + MoneyUtils.joinMoney(postAmount.toString()) + "</b></font>";
        mBind.tvTotalAmount.setText(Html.fromHtml(sourse));
    }
}
