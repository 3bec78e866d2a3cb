/*
 * A sales-order entry screen that gathers a customer and a list of commodity lines, keeps running
 * totals and posts the order to api/SalesOrder/Post. The customer comes from intent extras, a
 * search popup fed by api/Customer/Get, or a list screen (request 2222). Lines come from a
 * selection screen (request 1111). countNumberPrice is the only place totalAmount and postAmount
 * are set, and the adapter, the discount watcher and the submit step all depend on it. Editing the
 * customer field clears the stored id, telephone and region, so picking from the popup or the list
 * must set them after the field text changes.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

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
import com.galritra.ymt.databinding.ActivitySellCommodityBinding;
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
import java.util.stream.Collectors;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * Screen for creating a sales order; mList is the single source of order lines for display, totals
 * and submission.
 */
public class SellCommodityActivity extends BaseActivity<ActivitySellCommodityBinding> {

    /**
     * This same list object is handed to the adapter at creation, so adapter-side edits and
     * removals are what countNumberPrice and the submit step see.
     */
    List<PurchaseCommodityBean> mList = new ArrayList<>();
    CommodityAdapter adapter;
    String customerName;
    /**
     * Customer id, telephone and region stay null for a typed-in name that was never picked from
     * the popup or list.
     */
    String customerId;
    String Telephone;
    String Region;
    BigDecimal totalAmount;//总金额
    BigDecimal discountAmount;//优惠金额
    BigDecimal postAmount;//实付金额


    @Override
    protected void addListener() {
        mBind.head.setBack(1, "销售开单", v -> {
            finish();
        });
        // These extras are applied before the customer watcher is registered further down, so
        // setting the name here does not wipe the id, telephone and region just read.
        customerName = getIntent().getStringExtra("customerName");
        customerId = getIntent().getStringExtra("customerId");
        Telephone = getIntent().getStringExtra("Telephone");
        Region = getIntent().getStringExtra("Region");
        if (!TextUtils.isEmpty(customerName)) mBind.etCustomer.setText(customerName);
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
                // Three cases: no total yet rejects any discount, a discount above the total is
                // clamped, and an empty field resets the discount to zero. Each setText inside
                // this method re-enters the watcher with the new text; e.g. total 100.00 and input
                // 150 leads to "100.00", which then passes and recomputes.
                if (totalAmount == null && !TextUtils.isEmpty(s.toString().trim())) {
                    toast("请先选择商品");
                    mBind.etDiscountAmount.setText("");
                } else if (totalAmount != null && !TextUtils.isEmpty(s.toString().trim())) {
                    if (new BigDecimal(s.toString().trim()).compareTo(totalAmount) > 0) {
                        toast("优惠金额不能大于实付金额");
                        mBind.etDiscountAmount.setText(totalAmount.toString().trim());
                    } else {
                        countNumberPrice();
                    }
                } else {
                    discountAmount = new BigDecimal("0");
                    countNumberPrice();
                }
            }
        });
        mBind.etCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text change clears these, including the programmatic setText from a popup or
                // list pick, which is why those paths assign the values only after setting the
                // text.
                customerId = null;
                Telephone = null;
                Region = null;
                // Searches only for non-empty text that differs from the last picked name. This
                // keeps a pick from triggering a fresh search of its own name; at most 5 matching
                // customers of UserType 1 are requested.
                if (!TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim()) && !selectTempCustomerName.equals(mBind.etCustomer.getText().toString())){//判断不是已选择的客户名
                    Map<String, String> map = createMap();
                    map.put("UserType", "1");
                    map.put("page", "1");
                    map.put("intPageSize", "5");
                    map.put("key", mBind.etCustomer.getText().toString().trim());
                    getNetData(HttpMethod.GET, "api/Customer/Get", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String responseObject) {
                            List<CustomerListBean> list = JsonUtils.parseJson(responseObject, CustomerListBean.class).getResponse().getData();
                            showPPP(list);

                        }
                    }, null, false);
                } else if (TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim())) {
                    // The popup is only created at the end of addListener, but this branch runs
                    // only on later user edits, after that assignment.
                    listPopupWindow.dismiss();
                }
            }
        });
        listPopupWindow = new ListPopupWindow(mActivity);

    }
    String selectTempCustomerName = "";
    ListPopupWindow listPopupWindow;

    /**
     * Builds one label per customer, "Name(phone)" when a telephone exists, else just the name;
     * labels keep the order of data so a click position indexes data directly.
     */
    private void showPPP(List<CustomerListBean> data) {
        try {
            List<String> arrlist = data.stream().map(uu -> !TextUtils.isEmpty(uu.getTelephone())?uu.getName() + "(" + uu.getTelephone() + ")":uu.getName()).collect(Collectors.toList());
            if (arrlist.size() > 0) {
                listPopupWindow.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_search_history_ppp, arrlist));
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View Fview, int position, long id) {
                        // The remembered name is set before the text so the customer watcher skips
                        // a new search. The setText then clears the id, telephone and region,
                        // which the next lines restore.
                        selectTempCustomerName = data.get(position).getName();
                        mBind.etCustomer.setText(data.get(position).getName());
                        customerId = data.get(position).getId();
                        Telephone = data.get(position).getTelephone();
                        // Region falls back to the address when the region is empty.
                        Region = !TextUtils.isEmpty(data.get(position).getRegion()) ? data.get(position).getRegion() : data.get(position).getAddress();
                        listPopupWindow.dismiss();
                    }
                });
                // Fewer than 5 rows wrap their content; 5 or more get a fixed height of 500
                // pixels.
                if (arrlist.size() < 5) {
                    listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    listPopupWindow.setHeight(500);
                }
                listPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                listPopupWindow.setAnchorView(mBind.etCustomer);
                listPopupWindow.show();
                mBind.etCustomer.requestFocus();
            } else {
                if (listPopupWindow != null && listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listPopupWindow.dismiss();
        }
    }

    @Event(value = {R.id.tvSelect, R.id.ivUser, R.id.tvNext})
    private void onClick(View view) {
        if (view.getId() == R.id.tvSelect) {
            // The current lines are passed to the selection screen; its result is appended in
            // onActivityResult.
            startActivityForResult(new Intent(mActivity, PurchaseSelectCommodityActivity.class).putExtra("type", "sell").putExtra("PurchaseCommodityBean", (Serializable) mList), 1111);
        } else if (view.getId() == R.id.ivUser) {
            startActivityForResult(new Intent(mActivity, CustomerListOrSelectActivity.class).putExtra("isSelect", true).putExtra("UserType", "1"), 2222);
        } else if (view.getId() == R.id.tvNext) {
            // Validation order: customer name, then at least one line, then every line's quantity
            // and price.
            if (TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim())) {
                toast("请输入或者选择客户");
                return;
            }
            if (mList.size() == 0) {
                toast("请先选择商品");
                return;
            }
            // A line is invalid when quantity or unit price is empty or numerically zero;
            // compareTo makes "0.00" count as zero. Only the first invalid line is reported.
            List<PurchaseCommodityBean> listNoChildNode = mList.stream().filter(uu -> TextUtils.isEmpty(uu.getNum()) || new BigDecimal(uu.getNum()).compareTo(new BigDecimal(0)) == 0 || TextUtils.isEmpty(uu.getUnitPrice()) || new BigDecimal(uu.getUnitPrice()).compareTo(new BigDecimal(0)) == 0).collect(Collectors.toList());
            if (listNoChildNode.size() != 0) {
                toast("请正确填写“" + listNoChildNode.get(0).getProductName() + "”数量和金额");
                return;
            }
            PurchasePostBean bean = new PurchasePostBean();
            bean.setCustomerId(customerId);
            bean.setCustomerName(mBind.etCustomer.getText().toString().trim());
            // The order amount is the pre-discount total, while the bean's total amount is the
            // payable amount after discount. Both come from the last countNumberPrice run.
            bean.setOrderAmount(totalAmount.toString());
            bean.setRegion(Region);
            bean.setDiscountAmount(discountAmount.toString().trim());
            bean.setTotalAmount(postAmount.toString().trim());
            bean.setTelephone(Telephone);
            bean.setDescription(mBind.etRemak.getText().toString().trim());
            bean.setSalesOrderDetailList(mList);
            getNetDataPost("api/SalesOrder/Post", new MyRequestCallBack() {
                        @Override
                        public void succeed(String responseObject) {
                            // The screen returns result -1 (RESULT_OK) and closes only once the
                            // success dialog is dismissed.
                            DialogUtils.singleDialog(mActivity, "系统提示", "销售开单成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    setResult(-1);
                                    finish();
                                }
                            });
                        }
                    },
                    bean);
        }
    }


    /**
     * Fills the customer field with the first customer the API returns. The setText first clears
     * the id through the watcher and starts a search, then the id is assigned.
     */
    private void getWarehouse() {
        Map<String, String> map = createMap();
        map.put("page", "1");
        map.put("intPageSize", "1");
        map.put("UserType", "1");
        getNetDataGet("api/Customer/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String responseObject) {
                CustomerListBean wareB = (CustomerListBean) JsonUtils.parseJson(responseObject, CustomerListBean.class).getResponse().getData().get(0);
                mBind.etCustomer.setText(wareB.getName());
                customerId = wareB.getId();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            List<PurchaseCommodityBean> addList = (List<PurchaseCommodityBean>) data.getSerializableExtra("CommodityList");
            // Selected commodities are appended to the existing lines rather than replacing them.
            mList.addAll(addList);
            // The adapter is created on the first result. Later results go through the overridden
            // notifyDataSetChanged, which also recomputes totals.
            if (adapter == null) {
                adapter = new CommodityAdapter(mActivity, mList);
                mBind.lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            CustomerListBean bean = (CustomerListBean) data.getSerializableExtra("CustomerListBean");
            // As with the popup, the remembered name precedes setText so no search fires, and the
            // id, telephone and region are assigned after the watcher clears them.
            selectTempCustomerName = bean.getName();
            mBind.etCustomer.setText(bean.getName());
            // Region prefers the customer's region and falls back to the address. If both are
            // empty, it stays cleared.
            if (!TextUtils.isEmpty(bean.getRegion())) {
                Region = bean.getRegion();
            } else if (!TextUtils.isEmpty(bean.getAddress())) {
                Region = bean.getAddress();
            }
            Telephone = bean.getTelephone();
            customerId = bean.getId();
        }
    }


    /**
     * Binds each order line and recomputes the order totals on every data change and every row
     * bind.
     */
    private class CommodityAdapter extends LVBaseAdapter<PurchaseCommodityBean> {

        public CommodityAdapter(Context mActivity, List<PurchaseCommodityBean> adapterList) {
            super(mActivity, adapterList);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            countNumberPrice();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_purchase_commodity_add, null);
            }
            ImageView ivImage = convertView.findViewById(R.id.ivImage);
            ImageView ivDelete = convertView.findViewById(R.id.ivDelete);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyName = convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);
            convertView.findViewById(R.id.rlMoneyNumber);
            TextView etNumber = convertView.findViewById(R.id.etNumber);
            TextView etUnitPrice= convertView.findViewById(R.id.etUnitPrice);
            TextView tvTotalAmount = convertView.findViewById(R.id.tvTotalAmount);
            RequestOptions options = new RequestOptions().transform(
                    new CenterCrop(),
                    new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity)
                    .asBitmap()
                    .load(adapterList.get(position).getImgUrl())
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);
            // Removes by the bound position and refreshes, which rebinds every row with its new
            // position.
            ivDelete.setOnClickListener(v -> {
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            tvPropertyName.setText(adapterList.get(position).getPropertyName()+ "/" + adapterList.get(position).getMeasureName());
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() : "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());

            etNumber.setText(adapterList.get(position).getNum());
            etUnitPrice.setText((adapterList.get(position).getUnitPrice()));
            // The row total is rounded half-up to 2 decimals; e.g. 3 × 1.255 = 3.765 shows as
            // ￥3.77.
            tvTotalAmount.setText("￥"+new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            etNumber.setOnClickListener(v -> {
                // The picker gets the line's stock parsed as an int. It returns
                // "price!@#quantity", split into unit price at index 0 and quantity at index 1.
                // The final flag is false here and true for the price field.
                ViewUtils.showPppMoneyAndNumber(mActivity, adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName(), etUnitPrice, etNumber, Integer.parseInt(adapterList.get(position).getQuantity()), data -> {
                    String[] arring = data.split("!@#");
                    adapterList.get(position).setUnitPrice(arring[0]);
                    adapterList.get(position).setNum(arring[1]);
                    notifyDataSetChanged();
                }, false);
            });
            etUnitPrice.setOnClickListener(v -> {
                ViewUtils.showPppMoneyAndNumber(mActivity, adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName(), etUnitPrice, etNumber, Integer.parseInt(adapterList.get(position).getQuantity()), data -> {
                    String[] arring = data.split("!@#");
                    adapterList.get(position).setUnitPrice(arring[0]);
                    adapterList.get(position).setNum(arring[1]);
                    notifyDataSetChanged();
                }, true);
            });
            countNumberPrice();
            // The rounded row total is written back into the bean, and this list is the one posted
            // as the order details.
            BigDecimal totalPrice = new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
            adapterList.get(position).setTotalAmount(totalPrice.toString());
            return convertView;
        }
    }

    /**
     * Sums unit price × quantity over all lines without rounding, then rounds the grand total
     * once. For example, 2 × 1.005 + 1 × 0.333 = 2.343 becomes 2.34.
     */
    private void countNumberPrice() {
        BigDecimal totalMoney = new BigDecimal("0");
        BigDecimal totalNumber = new BigDecimal("0");
        for (int i = 0, size = mList.size(); i < size; i++) {
            PurchaseCommodityBean bean = mList.get(i);
            // An empty quantity or price aborts with a toast and leaves the previous totals,
            // discount and display unchanged.
            if (TextUtils.isEmpty(bean.getNum())) {
                toast(bean.getProductName() + "数量不能为空");
                return;
            }
            if (TextUtils.isEmpty(bean.getUnitPrice())) {
                toast(bean.getProductName() + "价格不能为空");
                return;
            }
            totalMoney = totalMoney.add(new BigDecimal(bean.getUnitPrice()).multiply(new BigDecimal(bean.getNum())));
            totalNumber = totalNumber.add(new BigDecimal(bean.getNum()));

        }
        totalAmount = totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        discountAmount = new BigDecimal("0");
        mBind.tvNumber.setText("商品数量(" + totalNumber.toString() + ")");
        // The discount is reread from the field on each recompute, so a value typed earlier stays
        // applied after lines change.
        if (TextUtils.isEmpty(mBind.etDiscountAmount.getText().toString().trim())) {
            discountAmount = new BigDecimal("0");
        } else {
            discountAmount = new BigDecimal(mBind.etDiscountAmount.getText().toString().trim());
        }
        // If removing lines drops the total below the discount, the discount is clamped to the
        // total. The setText re-enters the discount watcher, which then recomputes again.
        if (discountAmount.compareTo(totalAmount) > 0) {
            discountAmount = totalAmount;
            mBind.etDiscountAmount.setText(totalAmount.toString());
        }
        // Payable amount is total minus discount; e.g. 100.00 − 15.5 gives 84.50.
        postAmount = totalAmount.subtract(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP);

        // The label is built as HTML so the amount can be coloured and bold; Html.fromHtml
        // converts it to styled text.
        String greyString = "<font color='#4b4b4b'>合计: </font>";
        String moneyString = "<font color='#E55353'><b>" + MoneyUtils.joinMoney(postAmount.toString()) + "</b></font>";
        mBind.tvUnitPrice.setText(Html.fromHtml(greyString + moneyString));
    }

}
