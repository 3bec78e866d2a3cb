/*
 * Builds and submits a purchase order. Rows come from a product picker, and a supplier and
 * warehouse are attached to the order. On start the first warehouse is fetched. The supplier comes
 * from the Intent extras, or else from the first customer returned by the server. Any change to
 * the rows or to the discount field runs countNumberPrice, which rewrites totalAmount,
 * discountAmount and postAmount. The submit handler later reads those three amounts. The adapter
 * overrides notifyDataSetChanged so that every edit, deletion or addition recalculates the totals
 * before the order can be posted.
 */
package com.galritra.ymt.ui.record;

import android.content.Context;
import android.content.DialogInterface;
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
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.bean.PurchaseCommodityBean;
import com.galritra.ymt.bean.PurchasePostBean;
import com.galritra.ymt.bean.WarehouseListBean;
import com.galritra.ymt.databinding.ActivityPurchaseCommodityBinding;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class PurchaseCommodityActivity extends BaseActivity<ActivityPurchaseCommodityBinding> {
    /**
     * The purchase rows. They are sent to the picker, shown by the adapter, summed by
     * countNumberPrice and posted as the order's detail list.
     */
    List<PurchaseCommodityBean> mList = new ArrayList<>();
    CommodityAdapter adapter;
    String warehouseId;
    String customerId;
    String customerName;
    String ShippingAddress;
    /**
     * Set by countNumberPrice. totalAmount is the sum of unit price × number, rounded half-up to 2
     * places. discountAmount is the entered discount, capped at totalAmount. postAmount is
     * totalAmount minus discountAmount. totalAmount and postAmount stay null until
     * countNumberPrice first completes.
     */
    BigDecimal postAmount;
    BigDecimal discountAmount;
    BigDecimal totalAmount;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "采购进货", v -> finish());
        // Read before getWarehouse, because a non-empty customerName skips the supplier lookup
        // there.
        customerName = getIntent().getStringExtra("customerName");
        customerId = getIntent().getStringExtra("customerId");
        getWarehouse();
        ViewUtils.setEditMoney(mBind.etDiscountAmount);
        mBind.etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // totalAmount is still null here, which means no totals have been computed yet.
                // Any discount typed at this point is rejected.
                if (totalAmount == null && !TextUtils.isEmpty(s.toString().trim())) {
                    toast("请先选择商品");
                    // Clearing the text re-enters this watcher with empty text. That call falls to
                    // the branch that zeroes discountAmount and recomputes.
                    mBind.etDiscountAmount.setText("");
                    return;
                }
                if (totalAmount != null && !TextUtils.isEmpty(s.toString().trim())) {
                    // Example: with a total of 50.00, typing 60 resets the field to "50.00". That
                    // re-enters the watcher, finds the amounts equal rather than greater, and
                    // recomputes.
                    if (new BigDecimal(s.toString().trim()).compareTo(totalAmount) > 0) {
                        toast("优惠金额不能大于实付金额");
                        mBind.etDiscountAmount.setText(totalAmount.toString().trim());
                        return;
                    }
                } else {
                    // An empty field means no discount.
                    discountAmount = new BigDecimal("0");
                }
                // countNumberPrice reads the discount back from the field itself, so the value
                // checked above is what it uses.
                countNumberPrice();
            }
        });
    }


    @Event({R.id.tvNext, R.id.tvSelect, R.id.tvCustomer})
    private void onClick(View v) {
        if (v.getId() == R.id.tvSelect) {
            // The current rows go to the picker, whose result arrives under 1111 in
            // onActivityResult.
            startActivityForResult(new Intent(mActivity, PurchaseSelectCommodityActivity.class).putExtra("type", "purchase")
                    .putExtra("PurchaseCommodityBean", (Serializable) mList), 1111);
        } else if (v.getId() == R.id.tvCustomer) {
            // Opens the customer list in select mode with UserType "2". The chosen customer comes
            // back under 2222.
            startActivityForResult(new Intent(mActivity, CustomerListOrSelectActivity.class).putExtra("isSelect", true)
                    .putExtra("UserType", "2"), 2222);
        } else if (v.getId() == R.id.tvNext) {
            if (mList.size() == 0) {
                toast("请先选择采购商品");
                return;
            }
            // Collects rows whose number or price is empty or numerically zero. compareTo ignores
            // scale, so "0.00" counts as zero, just like "0".
            List<PurchaseCommodityBean> collect = mList.stream().filter(new Predicate<PurchaseCommodityBean>() {
                @Override
                public boolean test(PurchaseCommodityBean o) {
                    return TextUtils.isEmpty(o.getNum()) || new BigDecimal(o.getNum()).compareTo(new BigDecimal(0)) == 0
                            || TextUtils.isEmpty(o.getUnitPrice()) || new BigDecimal(o.getUnitPrice()).compareTo(new BigDecimal(0)) == 0;
                }
            }).collect(Collectors.toList());
            if (collect.size() != 0) {
                // Only the first invalid row is named. The user fixes rows one at a time.
                toast("请正确填写“" + collect.get(0).getProductName() + "”数量和金额");
                return;
            }
            PurchasePostBean bean = new PurchasePostBean();
            bean.setWarehouseId(warehouseId);
            bean.setWarehouseName(mBind.tvWarehouse.getText().toString().trim());
            bean.setCustomerId(customerId);
            bean.setRegion(ShippingAddress);
            bean.setCustomerName(mBind.tvCustomer.getText().toString().trim());
            // All three amounts come from the last countNumberPrice run.
            bean.setDiscountAmount(discountAmount.toString().trim());
            // The bean's totalAmount receives the amount after discount, while orderAmount
            // receives the sum before discount.
            bean.setTotalAmount(postAmount.toString().trim());
            bean.setOrderAmount(totalAmount.toString());
            bean.setDescription(mBind.etRemak.getText().toString().trim());
            bean.setPurchaseOrderDetailList(mList);
            // The success dialog is dismissed before the screen ends. Only then is RESULT_OK
            // returned and the activity finished.
            getNetDataPost("api/PurchaseOrder/Post", new MyRequestCallBack() {
                @Override
                public void succeed(String json) {
                    DialogUtils.singleDialog(mActivity, "系统提示", "采购成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });

                }
            }, bean);
        }
    }

    /**
     * Asks for one warehouse (page 1, size 1) and uses it as the order's warehouse. If no supplier
     * name was passed in, it also fetches a default supplier.
     */
    private void getWarehouse() {
        Map map = createMap();
        map.put("page", "1");
        map.put("intPageSize", "1");
        map.put("UserType", "2");
        getNetDataGet("api/Warehouse/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                WarehouseListBean bean = JsonUtils.parseJson(result, WarehouseListBean.class);
                List<WarehouseListBean> data = bean.getResponse().getData();
                // An empty warehouse list leaves warehouseId null and the warehouse text
                // unchanged.
                if (data != null && data.size() > 0) {
                    WarehouseListBean warehouseListBean = data.get(0);
                    mBind.tvWarehouse.setText(warehouseListBean.getName());
                    warehouseId = warehouseListBean.getId();
                }
            }
        });
        // A supplier passed in by the caller is used as is. customerId was already taken from the
        // same extras.
        if (!TextUtils.isEmpty(customerName)) {
            mBind.tvCustomer.setText(customerName);
        } else {
            // Reuses the warehouse request's map, so this call also sends page 1, page size 1 and
            // UserType "2". Only the first customer is returned.
            getNetDataGet("api/Customer/Get", map, new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    CustomerListBean bean = JsonUtils.parseJson(result, CustomerListBean.class);
                    List<CustomerListBean> data = bean.getResponse().getData();
                    if (data != null && data.size() > 0) {
                        CustomerListBean customerListBean = data.get(0);
                        mBind.tvCustomer.setText(customerListBean.getName());
                        customerId = customerListBean.getId();
                    } else {
                        toast("您没有供应商,请先添加供应商");
                    }
                }
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked rows are appended to the existing ones rather than replacing them.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            List<PurchaseCommodityBean> commodityList = (List<PurchaseCommodityBean>) data.getSerializableExtra("CommodityList");
            mList.addAll(commodityList);
            // Either path ends in the adapter's notifyDataSetChanged, which recalculates the
            // totals.
            if (adapter == null) {
                adapter = new CommodityAdapter(mActivity, mList);
                mBind.lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            // A newly picked supplier replaces both the shown name and the id that is posted.
            CustomerListBean bean = (CustomerListBean) data.getSerializableExtra("CustomerListBean");
            mBind.tvCustomer.setText(bean.getName());
            customerId = bean.getId();
        }

    }

    private class CommodityAdapter extends LVBaseAdapter<PurchaseCommodityBean> {

        /**
         * Every data change also recomputes the totals, so the footer and the amounts to be posted
         * follow each edit and deletion.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            countNumberPrice();
        }

        public CommodityAdapter(Context mContext, List<PurchaseCommodityBean> list) {
            super(mContext, list);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_purchase_commodity_add, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            ImageView ivDelete = convertView.findViewById(R.id.ivDelete);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            convertView.findViewById(R.id.rlMoneyNumber);
            TextView tvPropertyNameMeasureName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);
            TextView etNumber = convertView.findViewById(R.id.etNumber);
            TextView etUnitPrice = convertView.findViewById(R.id.etUnitPrice);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);

            // Images are center-cropped with 4 dp rounded corners. image_commodity_null is shown
            // if loading fails.
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity)
                    .asBitmap()
                    .load(adapterList.get(position).getImgUrl())
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);
            // Deletes the row by the position it had when it was bound. The notify call then
            // rebinds the rows and recomputes the totals.
            ivDelete.setOnClickListener(v -> {
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            tvQuantity.setVisibility(View.VISIBLE);
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());
            // The brand, when present, is shown as a bracketed prefix, e.g. "[Brand]Name".
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() :
                    "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());

            etNumber.setText(adapterList.get(position).getNum());
            etUnitPrice.setText(adapterList.get(position).getUnitPrice());
            // Row total example: number "3" × price "2.555" = 7.665, which rounds half-up to
            // "￥7.67".
            tvTotalAmount.setText("￥" + new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            // The popup returns "unitPrice!@#number"
            etNumber.setOnClickListener(v -> {
                ViewUtils.showPppMoneyAndNumber(mActivity, adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName(), etUnitPrice, etNumber, 9999, string -> {
                    // The popup's result is split into unit price and number, both are written to
                    // the row, and the notify call recomputes the totals.
                    String[] split = string.split("!@#");
                    adapterList.get(position).setUnitPrice(split[0]);
                    adapterList.get(position).setNum(split[1]);
                    notifyDataSetChanged();
                }, false);
            });

            // Opens the same popup as the number field. The calls differ only in their final
            // boolean argument.
            etUnitPrice.setOnClickListener(v -> {
                ViewUtils.showPppMoneyAndNumber(mActivity, adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName(), etUnitPrice, etNumber, 9999, string -> {
                    String[] split = string.split("!@#");
                    adapterList.get(position).setUnitPrice(split[0]);
                    adapterList.get(position).setNum(split[1]);

                    notifyDataSetChanged();
                }, true);
            });
            // The totals are also recomputed on each row bind, not only on data changes.
            countNumberPrice();
            return convertView;
        }
    }

    /**
     * Sums unit price × number, and the numbers alone, across all rows. It then applies the
     * discount from the field and shows the count and the payable total. Example: rows 2 × 10.005
     * and 1 × 5 give 25.010, which rounds to 25.01. A discount of 5 then gives a payable 20.01.
     */
    private void countNumberPrice() {
        BigDecimal bigDecimal = new BigDecimal("0");
        BigDecimal num = new BigDecimal("0");
        for (int i = 0; i < mList.size(); i++) {
            PurchaseCommodityBean purchaseCommodityBean = mList.get(i);
            // The first row with an empty number or price stops the whole calculation with a
            // toast. All three amounts then keep their previous values.
            if (TextUtils.isEmpty(purchaseCommodityBean.getNum())) {
                toast(purchaseCommodityBean.getProductName() + "数量不能为空");
                return;
            }
            if (TextUtils.isEmpty(purchaseCommodityBean.getUnitPrice())) {
                toast(purchaseCommodityBean.getProductName() + "价格不能为空");
                return;
            }
            bigDecimal = bigDecimal.add(new BigDecimal(purchaseCommodityBean.getUnitPrice()).multiply(new BigDecimal(purchaseCommodityBean.getNum())));
            num = num.add(new BigDecimal(purchaseCommodityBean.getNum()));
        }
        totalAmount = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The discount is reset and then read again from the field, so the field is the only
        // source of the discount.
        discountAmount = new BigDecimal("0");
        mBind.tvNumber.setText("商品数量(" + num.toString() + ")");
        if (TextUtils.isEmpty(mBind.etDiscountAmount.getText().toString().trim())) {
            discountAmount = new BigDecimal("0");
        } else {
            discountAmount = new BigDecimal(mBind.etDiscountAmount.getText().toString().trim());
        }
        // A discount above a shrunken total is capped. Writing the capped value back fires the
        // discount watcher, which finds it equal and recomputes once more.
        if (discountAmount.compareTo(totalAmount) > 0) {
            discountAmount = totalAmount;
            mBind.etDiscountAmount.setText(totalAmount.toString());
        }
        postAmount = totalAmount.subtract(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
        // The HTML gives the label and the amount two different colors in one TextView.
        String price = "<font color='#333333'>合计: </font><font color='#E55353'>" + MoneyUtils.joinMoney(postAmount.toString()) + "</font>";
        mBind.tvUnitPrice.setText(Html.fromHtml(price));
    }
}
