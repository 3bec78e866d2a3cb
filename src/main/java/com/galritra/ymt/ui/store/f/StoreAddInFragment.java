/*
 * Builds and submits a stock-in record: the user picks one of three warehousing types, optionally
 * a customer, and a list of commodity lines, then posts it to api/Warehousing/Post. addListener
 * first selects tab tvOne, which sets WarehousingType. It then loads a default warehouse, attaches
 * the customer search watcher and creates the popup that the search results use. Commodity lines
 * live in mList, which is also handed to CommodityAdapter. Every adapter refresh or row render
 * reruns countNumberPrice, so bigCount and totalAmount reflect the latest list when postClose
 * reads them.
 */
package com.galritra.ymt.ui.store.f;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.bean.PurchaseCommodityBean;
import com.galritra.ymt.bean.PurchasePostBean;
import com.galritra.ymt.bean.WarehouseListBean;
import com.galritra.ymt.databinding.FragmentStoreAddInBinding;
import com.galritra.ymt.ui.record.PurchaseSelectCommodityActivity;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;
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

public class StoreAddInFragment extends BaseFragment<FragmentStoreAddInBinding> {
    @Override
    protected void addListener() {
        initUI(mBind.tvOne);
        //获取默认仓库
        getWarehouse();
    }

    /**
     * Shared with CommodityAdapter; filled from the commodity picker and cleared after a
     * "continue" submit.
     */
    List<PurchaseCommodityBean> mList = new ArrayList<>();
    /**
     * WarehousingType is "2", "3" or "26", written only by initUI; warehouseId comes from the
     * first warehouse the server returns.
     */
    String WarehousingType, warehouseId;
    /**
     * Recomputed by countNumberPrice; bigCount is the summed quantity, and postAmount is
     * totalAmount minus a discount that is always zero here.
     */
    BigDecimal bigCount, totalAmount, discountAmount, postAmount;

    /**
     * Requests page 1 with page size 1 and uses the single returned warehouse as the default. The
     * method also wires the customer search field.
     */
    private void getWarehouse() {
        Map<String, String> map = getMap();
        map.put("page", "1");
        map.put("intPageSize", "1");
        getNetDataGet("api/Warehouse/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String content) {
                // Takes element 0 of the returned data list, so the response is expected to hold
                // at least one warehouse.
                WarehouseListBean bean = (WarehouseListBean) JsonUtils.parseJson(content, WarehouseListBean.class).getResponse().getData().get(0);
                mBind.tvWarehouse.setText(bean.getName());
                warehouseId = bean.getId();
            }
        });
        mBind.etCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the chosen customer. Programmatic setText calls also fire this
                // watcher, so selection code assigns customerId only after setting the text.
                customerId = null;
                // A search runs only when the text is non-blank and differs from the last picked
                // name. This stops the setText after a selection from reopening the popup.
                if (!TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim()) && !selectTempCustomerName.equals(mBind.etCustomer.getText().toString())) {
                    Map<String, String> map = getMap();
                    map.put("UserType", "2");
                    map.put("page", "1");
                    // Asks the server for at most 5 customers of UserType "2" whose data matches
                    // the typed key.
                    map.put("intPageSize", "5");
                    map.put("key", mBind.etCustomer.getText().toString().trim());
                    getNetData(HttpMethod.GET, "api/Customer/Get", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String content) {
                            List<CustomerListBean> data = JsonUtils.parseJson(content, CustomerListBean.class).getResponse().getData();
                            showPPP(data);
                        }
                    }, null, false);
                } else if (TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim())) {
                    // Clearing the field hides any open suggestion list.
                    listPopupWindow.dismiss();
                }
            }
        });
        // Created after the watcher is attached; the watcher only fires on later text changes, so
        // the popup exists by then.
        listPopupWindow = new ListPopupWindow(mActivity);
    }

    /**
     * selectTempCustomerName starts as "" so the equals check in the watcher never sees null;
     * customerId is null until a customer is picked.
     */
    String selectTempCustomerName = "", customerId;

    /**
     * Shows customer suggestions under the customer field, or hides the popup when the result is
     * empty. Any exception during this also dismisses it.
     */
    private void showPPP(List<CustomerListBean> data) {
        try {
            // Each entry reads as "name(telephone)" when a telephone is present, otherwise just
            // the name.
            List<String> stringList = data.stream().map(bean -> {
                if (!TextUtils.isEmpty(bean.getTelephone())) {
                    return bean.getName() + "(" + bean.getTelephone() + ")";
                } else {
                    return bean.getName();
                }
            }).collect(Collectors.toList());
            if (stringList.size() > 0) {
                listPopupWindow.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_search_history_ppp, stringList));
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The name is recorded before setText so the watcher skips a new search.
                        // customerId is set after setText because the watcher nulls it.
                        selectTempCustomerName = data.get(position).getName();
                        mBind.etCustomer.setText(data.get(position).getName());
                        customerId = data.get(position).getId();
                        listPopupWindow.dismiss();
                    }
                });
                // Fewer than 5 rows wrap their content; 5 or more cap the popup at a fixed
                // 500-pixel height.
                if (stringList.size() < 5) {
                    listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
                } else {
                    listPopupWindow.setHeight(500);
                }
                listPopupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
                listPopupWindow.setAnchorView(mBind.etCustomer);
                listPopupWindow.show();
                // Focus is returned to the field so typing can continue while the popup shows.
                mBind.etCustomer.requestFocus();
            } else if (listPopupWindow != null && listPopupWindow.isShowing()) {
                listPopupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            listPopupWindow.dismiss();
        }
    }

    /**
     * Bound through the xUtils Event annotation to the three tabs, the commodity picker, the
     * customer picker and the two submit buttons.
     */
    @Event({R.id.tvNextClose, R.id.tvNextAdd, R.id.ivUser, R.id.tvSelect, R.id.tvThree, R.id.tvTwo, R.id.tvOne})
    private void onClick(View v) {
        if (v.getId() == R.id.tvOne) {
            initUI(mBind.tvOne);
        } else if (v.getId() == R.id.tvTwo) {
            initUI(mBind.tvTwo);
        } else if (v.getId() == R.id.tvThree) {
            initUI(mBind.tvThree);
        } else if (v.getId() == R.id.tvSelect) {
            // The current lines are sent to the picker; the picked items come back under request
            // code 1111 and are appended in onActivityResult.
            startActivityForResult(new Intent(mActivity, PurchaseSelectCommodityActivity.class).putExtra("PurchaseCommodityBean", (Serializable) mList), 1111);
        } else if (v.getId() == R.id.ivUser) {
            // Opens the customer list in select mode for UserType "2"; the choice returns under
            // request code 2222.
            startActivityForResult(new Intent(mActivity, CustomerListOrSelectActivity.class).putExtra("isSelect", true).putExtra("UserType", "2"), 2222);
        } else if (v.getId() == R.id.tvNextAdd) {
            postClose(false);
        } else if (v.getId() == R.id.tvNextClose) {
            postClose(true);
        }
    }

    /**
     * Validates and posts the record. With close true the activity finishes after the success
     * dialog; otherwise the form resets for another entry.
     */
    private void postClose(boolean close) {
        PurchasePostBean bean = new PurchasePostBean();
        // Only type "2" (tab tvOne) requires and sends a customer and the isCopeWith switch; other
        // types leave those fields unset.
        if (WarehousingType.equals("2")) {
            if (TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim())) {
                toast("请输入或者选择供应商");
                return;
            }
            bean.setCustomerName(mBind.etCustomer.getText().toString().trim());
            bean.setCustomerId(customerId);
            bean.setIsCopeWith(mBind.swIsCopeWith.isChecked());
        }

        if (mList.size() == 0) {
            toast("请选择您要入库的商品");
            return;
        }
        for (PurchaseCommodityBean b : mList) {
            // compareTo treats "0", "0.0" and "0.00" alike, which equals would not, so any
            // zero-valued price stops the submit with a toast naming the product.
            if (new BigDecimal(b.getUnitPrice()).compareTo(new BigDecimal("0")) == 0) {
                toast(b.getProductName() + "请输入库价格");
                return;
            }
        }

        bean.setWarehouseName(mBind.tvWarehouse.getText().toString().trim());
        bean.setWarehouseId(warehouseId);
        bean.setWarehousingType(WarehousingType);
        bean.setDescription(mBind.etRemak.getText().toString().trim());
        // These totals come from the latest countNumberPrice run; the empty-list check above
        // returns before they are read.
        bean.setTotalAmount(totalAmount.toString());
        bean.setProductCount(bigCount.toString());
        // The audit time is taken from the device clock at submit.
        bean.setAuditAdoptTime(TimeUtils.getTime(System.currentTimeMillis()));
        bean.setWarehousingDetailList(mList);

        getNetDataPost("api/Warehousing/Post", new MyRequestCallBack() {
            @Override
            public void succeed(String content) {
                // The result is set before the dialog, so the calling screen gets RESULT_OK
                // whether the user closes or continues.
                mActivity.setResult(Activity.RESULT_OK);
                if (close) {
                    DialogUtils.singleDialog(mActivity, "系统提示", "新增入库成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mActivity.finish();
                        }
                    });
                } else {
                    DialogUtils.singleDialog(mActivity, "系统提示", "新增入库成功", "继续入库", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the text fires the watcher, which nulls customerId and
                            // dismisses the popup. Clearing mList and notifying the adapter
                            // recomputes totals to zero.
                            mBind.etCustomer.setText("");
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }, bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked commodities are appended, not replacing existing lines. The adapter is created
        // lazily on the first pick and given mList itself.
        if (requestCode == 1111 && Activity.RESULT_OK == resultCode) {
            List<PurchaseCommodityBean> list = (List<PurchaseCommodityBean>) data.getSerializableExtra("CommodityList");
            mList.addAll(list);
            if (adapter == null) {
                adapter = new CommodityAdapter(mActivity, mList);
                mBind.lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 2222 && Activity.RESULT_OK == resultCode) {
            CustomerListBean bean = (CustomerListBean) data.getSerializableExtra("CustomerListBean");
            // Same order as the popup pick: remember the name, set the text, then restore
            // customerId after the watcher clears it.
            selectTempCustomerName = bean.getName();
            mBind.etCustomer.setText(bean.getName());
            customerId = bean.getId();
        }
    }

    /**
     * Renders one editable row per commodity line and keeps the fragment totals in step with every
     * change.
     */
    private class CommodityAdapter extends LVBaseAdapter<PurchaseCommodityBean> {

        public CommodityAdapter(Context context, List<PurchaseCommodityBean> adapterList) {
            super(context, adapterList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are recycled, so each bind must reset every field and listener below for
                // the current position.
                convertView = View.inflate(mActivity, R.layout.item_purchase_commodity_add, null);
            }
            ImageView ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
            ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
            TextView tvProductName = (TextView) convertView.findViewById(R.id.tvProductName);
            TextView tvPropertyNameMeasureName = (TextView) convertView.findViewById(R.id.tvPropertyNameMeasureName);
            TextView tvQuantity = (TextView) convertView.findViewById(R.id.tvQuantity);
            TextView etNumber = (TextView) convertView.findViewById(R.id.etNumber);
            TextView etUnitPrice = (TextView) convertView.findViewById(R.id.etUnitPrice);
            TextView tvTotalAmount = (TextView) convertView.findViewById(R.id.tvTotalAmount);

            RequestOptions options = new RequestOptions().
                    transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Glide.with(mActivity).asBitmap().load(adapterList.get(position).getImgUrl()).apply(options).error(R.mipmap.image_commodity_null).into(ivImage);
            // The listener captures this bind's position; removing that index and refreshing
            // rebinds every row with new positions.
            ivDelete.setOnClickListener(v -> {
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            tvPropertyNameMeasureName.setText(adapterList.get(position).getPropertyName() + "/" + adapterList.get(position).getMeasureName());
            tvQuantity.setText("库存" + adapterList.get(position).getQuantity());
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(position).getBrandName()) ? adapterList.get(position).getProductName() :
                    "[" + adapterList.get(position).getBrandName() + "]" + adapterList.get(position).getProductName());
            etNumber.setText(adapterList.get(position).getNum());
            etUnitPrice.setText(adapterList.get(position).getUnitPrice());
            //赋值
            tvTotalAmount.setText("￥" + new BigDecimal(adapterList.get(position).getNum()).multiply(new BigDecimal(adapterList.get(position).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            // Both fields open the same price-and-quantity dialog; the last argument differs, true
            // from the price field and false from the quantity field.
            etNumber.setOnClickListener(v -> ViewUtils.showPppMoneyAndNumber((BaseActivity) mActivity, tvProductName.getText().toString(),
                    etUnitPrice, etNumber, 9999, s -> {
                        // The dialog returns "price!@#quantity", so index 0 is the unit price and
                        // index 1 the quantity.
                        String[] split = s.split("!@#");
                        adapterList.get(position).setUnitPrice(split[0]);
                        adapterList.get(position).setNum(split[1]);
                        notifyDataSetChanged();
                    }, false));

            etUnitPrice.setOnClickListener(v -> ViewUtils.showPppMoneyAndNumber((BaseActivity) mActivity, tvProductName.getText().toString(),
                    etUnitPrice, etNumber, 9999, s -> {
                        String[] split = s.split("!@#");
                        adapterList.get(position).setUnitPrice(split[0]);
                        adapterList.get(position).setNum(split[1]);
                        notifyDataSetChanged();
                    }, true));
            // Totals are recomputed on each row render, in addition to each explicit refresh.
            countNumberPrice();
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Every data change, including deletes and dialog edits, re-sums the footer totals.
            countNumberPrice();
        }
    }

    /**
     * Sums price × quantity and quantity over all lines, stores each unrounded line total on its
     * bean, and writes the footer text.
     */
    private void countNumberPrice() {
        BigDecimal price = new BigDecimal("0");
        bigCount = new BigDecimal("0");
        for (int i = 0, length = mList.size(); i < length; i++) {
            PurchaseCommodityBean bean = mList.get(i);
            // Stops at the first line with an empty quantity or price after a toast. The footer
            // and totalAmount then keep their previous values on that pass.
            if (TextUtils.isEmpty(bean.getNum())) {
                toast(bean.getProductName() + "数量不能为空");
                return;
            }
            if (TextUtils.isEmpty(bean.getUnitPrice())) {
                toast(bean.getProductName() + "价格不能为空");
                return;
            }
            price = price.add(new BigDecimal(bean.getUnitPrice()).multiply(new BigDecimal(bean.getNum())));
            bigCount = bigCount.add(new BigDecimal(bean.getNum()));
            mList.get(i).setTotalAmount(new BigDecimal(bean.getUnitPrice()).multiply(new BigDecimal(bean.getNum())).toString());
        }
        totalAmount = price.setScale(2, BigDecimal.ROUND_HALF_UP);
        discountAmount = new BigDecimal("0");
        postAmount = totalAmount.subtract(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
        // The footer is HTML with a grey label and a red bold amount, rendered through
        // Html.fromHtml.
        String content = "<font color='#4b4b4b'>商品数量(" + bigCount.toString() + ") 合计: </font>" +
                "<font color='#E55353'><b>" + MoneyUtils.joinMoney(postAmount.toString()) +
                "</b></font>";
        mBind.tvNumber.setText(Html.fromHtml(content));
    }

    /**
     * Created in getWarehouse and reused for every search result.
     */
    ListPopupWindow listPopupWindow;
    /**
     * Null until the first commodity pick, so code that reaches it before then must handle null.
     */
    CommodityAdapter adapter;

    /**
     * Resets all three tabs to the plain style, then highlights the one that was tapped. Tab tvOne
     * sets type "2", tvTwo "3" and tvThree "26". addListener selects tvOne, so a type is set
     * before any submit.
     */
    private void initUI(TextView v) {
        // All three tabs go back to grey 12sp normal text with no bottom image before one is
        // highlighted.
        mBind.tvOne.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvOne.setTypeface(null, Typeface.NORMAL);
        mBind.tvOne.setTextSize(12);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvOne, 0);
        mBind.tvTwo.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvTwo.setTypeface(null, Typeface.NORMAL);
        mBind.tvTwo.setTextSize(12);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvTwo, 0);
        mBind.tvThree.setTextColor(getResources().getColor(R.color.liu6));
        mBind.tvThree.setTypeface(null, Typeface.NORMAL);
        mBind.tvThree.setTextSize(12);
        ViewUtils.setImageTextBottom(mActivity, mBind.tvThree, 0);
        // The tapped tab gets dark 14sp text and the underline image.
        v.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        v.setTextSize(14);
        ViewUtils.setImageTextBottom(mActivity, v, R.mipmap.icon_line_min);
        // Each tab also sets which form rows are visible: customer, commodity list, picker button,
        // in-number row and the isCopeWith switch.
        if (v.getId() == R.id.tvOne) {//采购入库
            mBind.rlInNumber.setVisibility(View.GONE);
            mBind.rlUser.setVisibility(View.VISIBLE);
            mBind.rlCommodity.setVisibility(View.VISIBLE);
            mBind.tvSelect.setVisibility(View.VISIBLE);
            mBind.rlIsCopeWith.setVisibility(View.VISIBLE);
            WarehousingType = "2";
        } else if (v.getId() == R.id.tvTwo) {//退货入库
            mBind.rlInNumber.setVisibility(View.VISIBLE);
            mBind.rlUser.setVisibility(View.VISIBLE);
            mBind.rlCommodity.setVisibility(View.GONE);
            mBind.rlIsCopeWith.setVisibility(View.GONE);
            WarehousingType = "3";
        } else if (v.getId() == R.id.tvThree) {
            mBind.rlInNumber.setVisibility(View.GONE);
            mBind.rlUser.setVisibility(View.GONE);
            mBind.rlCommodity.setVisibility(View.VISIBLE);
            mBind.tvSelect.setVisibility(View.VISIBLE);
            mBind.rlIsCopeWith.setVisibility(View.GONE);
            WarehousingType = "26";
        }
    }

}
