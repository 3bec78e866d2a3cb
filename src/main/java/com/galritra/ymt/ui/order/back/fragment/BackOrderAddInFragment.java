/*
 * Builds a purchase return from an existing order. The user picks an order in a selector screen,
 * its details are fetched and listed, and each line's return quantity is edited before the whole
 * order object is posted back as the return. The fetched SalesOrderListBean is the shared state:
 * the adapter edits its lines, countNumberPrice writes the count and refund totals into it, and
 * postClose sends it as the request body. An order must be loaded before submitting; postClose
 * stops with a toast while selectBackOrder is null.
 */
package com.galritra.ymt.ui.order.back.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.SalesOrderListBean;
import com.galritra.ymt.databinding.FragmentBackOrderAddInBinding;
import com.galritra.ymt.ui.order.back.BackOrderSelectAtivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class BackOrderAddInFragment extends BaseFragment<FragmentBackOrderAddInBinding> {


    /**
     * Order parsed from api/PurchaseOrder/GetDetail; null until a selection succeeds, replaced on
     * each new selection.
     */
    SalesOrderListBean selectBackOrder;
    /**
     * Code returned by the selector, used both to fetch the detail and as the purchase code of the
     * posted return.
     */
    String code;
    BigDecimal bigCount;
    /**
     * Rounded refund total; countNumberPrice also copies it into the order's total and order
     * amounts.
     */
    BigDecimal totalAmount;


    @Override
    protected void addListener() {

    }

    /**
     * Bound through xUtils view injection to the submit button and the order row.
     */
    @Event(value = {R.id.tvNextAdd, R.id.rlOrder})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNextAdd) {
            // Only the left() callback acts and starts the post; right() and min() do nothing.
            DialogUtils.twoDialog(mActivity,
                    "系统提示",
                    "您确定要创建采购退货单吗?",
                    "确定", "取消",
                    new DialogUtils.ButtomCallBack() {
                        @Override
                        public void left() {

                            postClose();
                        }

                        @Override
                        public void right() {
                        }

                        @Override
                        public void min() {
                        }
                    });
        } else if (view.getId() == R.id.rlOrder) {
            // Opens the selector with type "out"; its result returns to onActivityResult under
            // request code 3333.
            startActivityForResult(new Intent(mActivity, BackOrderSelectAtivity.class).putExtra("type", "out"), 3333);
        }


    }

    private void postClose() {
        if (selectBackOrder == null) {
            toast("请先选择订单");
            return;
        }

        // The first line with a zero return quantity aborts the post, naming its product in the
        // toast, so every line must be edited or deleted first.
        int size = selectBackOrder.getPurchaseOrderDetailList().size();
        for (int i = 0; i < size; i++) {
            CommodityAddBean c = selectBackOrder.getPurchaseOrderDetailList().get(i);
            if (c.getReturnNum() == 0) {
                toast(c.getProductName() + " 退货不能为0");
                return;
            }
        }

        selectBackOrder.setDescription(mBind.etRemak.getText().toString().trim());
        selectBackOrder.setPurchaseCode(code);
        // The return list is the same detail list the adapter edited, so it carries each line's
        // current return quantity and row total.
        selectBackOrder.setPurchaseOrderDetailReturnList(selectBackOrder.getPurchaseOrderDetailList());

        getNetDataPost("api/PurchaseOrderReturn/Post", new MyRequestCallBack() {

            @Override
            public void succeed(String data) {
                // The result is set before the dialog so the caller sees RESULT_OK once the
                // activity finishes on dismissal.
                mActivity.setResult(Activity.RESULT_OK);
                DialogUtils.singleDialog(mActivity,
                        "系统提示",
                        "新增退货成功",
                        "关闭",
                        null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mActivity.finish();
                            }
                        });

            }
        }, selectBackOrder);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or another request code leaves the current order untouched.
        if (requestCode == 3333 && resultCode == Activity.RESULT_OK) {
            code = data.getStringExtra("selectBackOrderCode");

            Map<String, String> map = getMap();
            map.put("code", code);
            getNetDataGet("api/PurchaseOrder/GetDetail", map, new MyRequestCallBack() {
                @Override
                public void succeed(String data) {
                    selectBackOrder = JsonUtils.parseJson(data, SalesOrderListBean.class).getResponse();
                    mBind.tvCode.setText(selectBackOrder.getCode());
                    mBind.etCustomer.setText(selectBackOrder.getCustomerName());
                    mBind.tvWarehouse.setText(selectBackOrder.getWarehouseName());
                    // A fresh adapter over the new detail list replaces any earlier one, so edits
                    // to a previous order are dropped.
                    mBind.lv.setAdapter(new CommodityAdapter(mActivity, selectBackOrder.getPurchaseOrderDetailList()));
                }
            });


        }

    }

    private void countNumberPrice() {
        BigDecimal bigPrice = new BigDecimal("0");
        bigCount = new BigDecimal("0");
        int size = selectBackOrder.getPurchaseOrderDetailList().size();
        for (int i = 0; i < size; i++) {
            CommodityAddBean c = selectBackOrder.getPurchaseOrderDetailList().get(i);
            bigPrice = bigPrice.add(new BigDecimal(c.getUnitPrice()).multiply(new BigDecimal(c.getReturnNum())));
            bigCount = bigCount.add(new BigDecimal(c.getReturnNum()));
        }
        // Rounds half up only once at the end, so 39.505 becomes 39.51 instead of summing rounded
        // row totals.
        totalAmount = bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP);

        String color = "<font color='#4b4b4b'>商品数量(" + bigCount.toString() + ") </font>";
        mBind.tvNumber.setText(Html.fromHtml(color));

        String color2 = "<font color='#4b4b4b'>退款金额: </font><font color='#E55353'><b>" + MoneyUtils.joinMoney(totalAmount.toString()) + "</b></font>";
        mBind.tvSelect.setText(Html.fromHtml(color2));
        selectBackOrder.setTotalAmount(totalAmount.toString());
        selectBackOrder.setOrderAmount(totalAmount.toString());
    }

    /**
     * Shows the order's detail lines; every change goes through notifyDataSetChanged, which also
     * refreshes the totals.
     */
    private class CommodityAdapter extends LVBaseAdapter<CommodityAddBean> {
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            countNumberPrice();
        }

        public CommodityAdapter(Context context, List<CommodityAddBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_purchase_commodity_add, null);
            }

            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            ImageView ivDelete = convertView.findViewById(R.id.ivDelete);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView etNumber = convertView.findViewById(R.id.etNumber);
            TextView etUnitPrice = convertView.findViewById(R.id.etUnitPrice);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity)
                    .asBitmap()
                    .load(adapterList.get(position).getImageUrl())
                    .apply(requestOptions)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);

            // Listeners are reset on each bind so they capture the position shown; deletion is
            // refused when one line is left, so the list never empties here.
            ivDelete.setOnClickListener(v -> {
                if (adapterList.size() == 1) {
                    toast("最后一个商品无法删除");
                    return;
                }
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            tvQuantity.setText("可退数量" + adapterList.get(position).getSurplusNum());
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureIdText());
            // A nonempty brand is prefixed in brackets: brand "A" and product "B" show "[A]B".
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            etNumber.setText("" + adapterList.get(position).getReturnNum());
            etUnitPrice.setText(adapterList.get(position).getUnitPrice());
            // Row total is returnNum × unitPrice, stored unrounded on the line and shown rounded
            // half up: 3 × 2.345 stores 7.035 and shows ￥7.04.
            BigDecimal pn = new BigDecimal(adapterList.get(position).getReturnNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice()));
            adapterList.get(position).setTotalAmount(pn.toString());
            tvTotalAmount.setText("￥" + pn.setScale(2, BigDecimal.ROUND_HALF_UP).toString());


            // Opens the number popup with the line's surplus number; the chosen string goes
            // through Integer.parseInt, which throws on non-digits, then the list and totals
            // refresh.
            etNumber.setOnClickListener(v -> ViewUtils.showPpp((BaseActivity) mActivity, etNumber, false, false, adapterList.get(position).getSurplusNum(), s -> {
                adapterList.get(position).setReturnNum(Integer.parseInt(s));
                notifyDataSetChanged();
            }));
            // Totals are also recomputed on every row bind, so the footer matches what the list
            // last drew.
            countNumberPrice();
            return convertView;
        }
    }


}
