/*
 * Builds and posts a warehouse-out record. On start it picks tab one and fetches the first
 * warehouse from the server as the default. It wires up customer search with a suggestion popup,
 * and lists the chosen commodities in CommodityAdapter. The shared mList holds the picked items;
 * countNumberPrice fills bigCount and totalAmount from it on every adapter change, and postClose
 * reads those fields when it builds the PurchasePostBean. WarehouseOutType must be set by initUI
 * before postClose runs, because postClose uses it to decide whether a customer is required.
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
import com.galritra.ymt.databinding.FragmentStoreAddOutBinding;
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

public class StoreAddOutFragment extends BaseFragment<FragmentStoreAddOutBinding> {
    /**
     * Picked commodities. Filled by the selection result in onActivityResult and handed to the
     * adapter when the adapter is created; countNumberPrice and postClose read it.
     */
    List<PurchaseCommodityBean> mList = new ArrayList<>();
    CommodityAdapter adapter;
    /**
     * bigCount is the sum of item quantities and totalAmount is the sum of price×quantity rounded
     * to 2 places. postAmount is totalAmount minus discountAmount, and discountAmount is only ever
     * set to zero. All four are null until countNumberPrice first runs.
     */
    BigDecimal bigCount, totalAmount, postAmount, discountAmount;
    ListPopupWindow listPopupWindow;
    /**
     * Out-type code set by initUI for the selected tab: "9", "28" or "25". postClose checks for
     * "9" to require a customer.
     */
    String WarehouseOutType;
    /**
     * Cleared on every edit of the customer field. It is set only by a popup pick or by the
     * customer-list result, so a typed name that was never picked posts a null id.
     */
    String customerId;
    String warehouseId;
    /**
     * Name of the last picked customer. When the field text equals it, the watcher skips the
     * search, so setting a picked name does not reopen the popup.
     */
    String selectTempCustomerName = "";

    @Override
    protected void addListener() {
        // Selecting tab one first gives WarehouseOutType a value and sets row visibility before
        // any post can happen.
        initUI(mBind.tvOne);
        getWarehouse();
    }

    private void getWarehouse() {
        Map<String, String> map = getMap();
        // Page 1 with page size 1 asks for a single warehouse; its name and id become the default
        // used by postClose.
        map.put("page", "1");
        map.put("intPageSize", "1");
        getNetDataGet("api/Warehouse/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String res) {
                WarehouseListBean data = JsonUtils.parseJson(res, WarehouseListBean.class).getResponse().getData().get(0);
                mBind.tvWarehouse.setText(data.getName());
                warehouseId = data.getId();
            }
        });


        mBind.etCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reset before anything else so the id only survives when a pick assigns it after
                // its setText call.
                customerId = null;
                // Searches only for non-blank text that differs from the last picked name. It asks
                // for up to 5 customers of UserType 1 matching the trimmed text.
                if (!TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim()) && !selectTempCustomerName.equals(mBind.etCustomer.getText().toString())) {
                    Map<String, String> map = getMap();
                    map.put("UserType", "1");
                    map.put("page", "1");
                    map.put("intPageSize", "5");
                    map.put("key", mBind.etCustomer.getText().toString().trim());
                    getNetData(HttpMethod.GET, "api/Customer/Get", map, new MyRequestCallBack() {
                        @Override
                        public void succeed(String res) {
                            List<CustomerListBean> data = JsonUtils.parseJson(res, CustomerListBean.class).getResponse().getData();
                            showPPP(data);
                        }
                    }, null, false);
                } else if (TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim())) {
                    // Clearing the field closes any open suggestions.
                    listPopupWindow.dismiss();
                }
            }
        });

        // One popup instance is reused; showPPP reconfigures its adapter, size and anchor on each
        // search result.
        listPopupWindow = new ListPopupWindow(mActivity);
    }

    private void showPPP(List<CustomerListBean> data) {
        try {
            // Labels are built in the same order as data, so a clicked position indexes straight
            // back into data. A customer with a phone shows as "name(phone)", otherwise just the
            // name.
            List<String> array = data.stream().map(bean -> {
                if (!TextUtils.isEmpty(bean.getTelephone()))
                    return bean.getName() + "(" + bean.getTelephone() + ")";
                else
                    return bean.getName();
            }).collect(Collectors.toList());
            if (array.size() > 0) {
                listPopupWindow.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_search_history_ppp, array));
                listPopupWindow.setOnItemClickListener((adapterView, view2, i2, j) -> {
                    // The temp name is set before setText so the watcher sees matching text and
                    // skips a new search. customerId is set after setText because the watcher
                    // clears it.
                    selectTempCustomerName = data.get(i2).getName();
                    mBind.etCustomer.setText(data.get(i2).getName());
                    customerId = data.get(i2).getId();
                    listPopupWindow.dismiss();
                });
                // Fewer than 5 rows wrap their content; 5 or more are capped at a height of 500.
                // For example, 3 results wrap and 5 results get 500.
                if (array.size() < 5)
                    listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                else
                    listPopupWindow.setHeight(500);

                listPopupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
                listPopupWindow.setAnchorView(mBind.etCustomer);
                listPopupWindow.show();
                // Keeps focus in the customer field so typing can continue while the popup is
                // showing.
                mBind.etCustomer.requestFocus();
            } else if (listPopupWindow != null && listPopupWindow.isShowing()) {
                listPopupWindow.dismiss();
            }

        } catch (Exception e) {
            // Any failure while building or showing the list is logged and the popup is closed.
            e.printStackTrace();
            listPopupWindow.dismiss();
        }
    }


    /**
     * xUtils binds clicks on these view ids to this method.
     */
    @Event({R.id.ivUser, R.id.tvSelect, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvNextAdd, R.id.tvNextClose})
    private void onClick(View view) {
        if (view.getId() == R.id.tvOne) {
            initUI(mBind.tvOne);
        } else if (view.getId() == R.id.tvTwo) {
            initUI(mBind.tvTwo);
        } else if (view.getId() == R.id.tvThree) {
            initUI(mBind.tvThree);
        } else if (view.getId() == R.id.tvSelect) {
            // Passes the current picks to the selection screen; its result, request 1111, is
            // appended to mList in onActivityResult.
            startActivityForResult(new Intent(mActivity, PurchaseSelectCommodityActivity.class)
                    .putExtra("type", "sell")
                    .putExtra("PurchaseCommodityBean", (Serializable) mList), 1111);
        } else if (view.getId() == R.id.ivUser) {
            // Opens the customer list in select mode; its result, request 2222, fills the customer
            // field and id.
            startActivityForResult(new Intent(mActivity, CustomerListOrSelectActivity.class)
                    .putExtra("isSelect", true)
                    .putExtra("UserType", "1"), 2222);
        } else if (view.getId() == R.id.tvNextAdd) {
            postClose(false);
        } else if (view.getId() == R.id.tvNextClose) {
            postClose(true);
        }
    }

    /**
     * isClose picks what happens after success: with true, closing the dialog finishes the
     * activity; with false, it clears the form for another entry. Validation runs first: a
     * customer name is needed only for type "9", then at least one item is needed.
     */
    private void postClose(boolean isClose) {
        PurchasePostBean bean = new PurchasePostBean();
        if (WarehouseOutType.equals("9")) {
            if (TextUtils.isEmpty(mBind.etCustomer.getText().toString().trim())) {
                toast("请输入或者选择往来单位");
                return;
            }
            bean.setCustomerName(mBind.etCustomer.getText().toString().trim());
            bean.setCustomerId(customerId);
            // The receivable switch is sent only for type "9"; other types leave it unset on the
            // bean.
            bean.setReceivable(mBind.swIsCopeWith.isChecked());
        }

        if (mList.size() == 0) {
            toast("请选择您要出库的商品");
            return;
        }

        bean.setWarehouseName(mBind.tvWarehouse.getText().toString().trim());
        bean.setWarehouseId(warehouseId);
        bean.setWarehouseOutType(WarehouseOutType);
        bean.setDescription(mBind.etRemak.getText().toString().trim());
        // These values come from the latest countNumberPrice run, which happens on each adapter
        // change or row bind.
        bean.setTotalAmount(totalAmount.toString());
        bean.setProductCount(bigCount.toString());
        // The audit time is the current time formatted by TimeUtils.
        bean.setAuditAdoptTime(TimeUtils.getTime(System.currentTimeMillis()));
        bean.setWarehouseOutDetailLists(mList);

        getNetDataPost("api/WarehouseOut/Post", new MyRequestCallBack() {
            @Override
            public void succeed(String res) {
                // The result is set before the dialog, so the host sees RESULT_OK whether the user
                // closes or continues.
                mActivity.setResult(Activity.RESULT_OK);
                if (isClose) {
                    DialogUtils.singleDialog(mActivity, "系统提示", "新增出库成功", "关闭", null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mActivity.finish();
                                }
                            });
                } else {
                    DialogUtils.singleDialog(mActivity, "系统提示", "新增出库成功", "继续出库", null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Clearing the text also clears customerId through the
                                    // watcher. Clearing the list and notifying recomputes the
                                    // totals to zero; the remarks and the selected tab are kept.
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
        if (requestCode == 1111 && Activity.RESULT_OK == resultCode) {
            List<PurchaseCommodityBean> list = (List<PurchaseCommodityBean>) data.getSerializableExtra("CommodityList");
            // Returned items are added to the existing list, not put in its place.
            mList.addAll(list);
            // The adapter is created on the first result; later results only notify, and notifying
            // also recomputes the totals.
            if (adapter == null) {
                adapter = new CommodityAdapter(mActivity, mList);
                mBind.lv.setAdapter(adapter);
            } else
                adapter.notifyDataSetChanged();
        }

        if (requestCode == 2222 && Activity.RESULT_OK == resultCode) {
            CustomerListBean b = (CustomerListBean) data.getSerializableExtra("CustomerListBean");
            mBind.etCustomer.setText(b.getName());
            selectTempCustomerName = b.getName();
            // Assigned last, because the setText above runs the watcher, which clears customerId.
            customerId = b.getId();
        }
    }

    /**
     * Binds each picked commodity row with its image, delete button, and quantity and price
     * editors that open a popup.
     */
    private class CommodityAdapter extends LVBaseAdapter<PurchaseCommodityBean> {

        @Override
        public void notifyDataSetChanged() {
            // Overridden so every data change, such as a delete, an edit or a new selection, also
            // refreshes the totals line.
            super.notifyDataSetChanged();
            countNumberPrice();
        }

        public CommodityAdapter(Context context, List<PurchaseCommodityBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row view when there is one; every field is rebound on each call.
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
                    .load(adapterList.get(i).getImgUrl())
                    .apply(options)
                    .error(R.mipmap.image_commodity_null)
                    .into(ivImage);
            ivDelete.setOnClickListener(v -> {
                // Removes the item at the position captured when the row was bound, then redraws
                // and recalculates.
                adapterList.remove(i);
                notifyDataSetChanged();
            });

            tvPropertyNameMeasureName.setText(adapterList.get(i).getPropertyName() + "/" + adapterList.get(i).getMeasureName());
            tvQuantity.setText("库存" + adapterList.get(i).getQuantity());
            tvProductName.setText(TextUtils.isEmpty(adapterList.get(i).getBrandName()) ? adapterList.get(i).getProductName() : "[" + adapterList.get(i).getBrandName() + "]" + adapterList.get(i).getProductName());
            etNumber.setText(adapterList.get(i).getNum());
            etUnitPrice.setText(adapterList.get(i).getUnitPrice());
            // Display only, rounded to 2 places half-up: quantity "3" at "2.505" gives 7.515 and
            // is shown as ￥7.52. The unrounded amount is stored by countNumberPrice.
            tvTotalAmount.setText("￥" + new BigDecimal(adapterList.get(i).getNum()).multiply(new BigDecimal(adapterList.get(i).getUnitPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            // the popup returns "unitPrice!@#num"
            etNumber.setOnClickListener(v -> {
                // The stock quantity is parsed as an int and passed to the popup. The quantity and
                // price listeners share the same callback and differ only in the final flag.
                ViewUtils.showPppMoneyAndNumber((BaseActivity) mActivity, tvProductName.getText().toString(), etUnitPrice, etNumber,
                        Integer.parseInt(adapterList.get(i).getQuantity()),
                        v1 -> {
                            // The first part becomes the unit price and the second the quantity;
                            // notifyDataSetChanged then recomputes the totals.
                            String[] num = v1.split("!@#");
                            adapterList.get(i).setUnitPrice(num[0]);
                            adapterList.get(i).setNum(num[1]);
                            notifyDataSetChanged();
                        }, false);
            });

            etUnitPrice.setOnClickListener(v -> {
                ViewUtils.showPppMoneyAndNumber((BaseActivity) mActivity, tvProductName.getText().toString(), etUnitPrice, etNumber,
                        Integer.parseInt(adapterList.get(i).getQuantity()),
                        v1 -> {
                            String[] num = v1.split("!@#");
                            adapterList.get(i).setUnitPrice(num[0]);
                            adapterList.get(i).setNum(num[1]);
                            notifyDataSetChanged();
                        }, true);
            });

            // Also recalculates on each row bind, so the summary follows whatever the list
            // currently holds.
            countNumberPrice();
            return view;
        }
    }

    /**
     * Sums quantities and price×quantity over mList and writes each item's line total. It returns
     * at the first item with an empty quantity or price after a toast; bigCount then holds only a
     * partial sum and totalAmount keeps its previous value.
     */
    private void countNumberPrice() {
        BigDecimal bigPrice = new BigDecimal("0");
        bigCount = new BigDecimal("0");

        for (int i = 0, q = mList.size(); i < q; i++) {
            PurchaseCommodityBean bean = mList.get(i);
            if (TextUtils.isEmpty(bean.getNum())) {
                toast(bean.getProductName() + "数量不能为空");
                return;
            } else if (TextUtils.isEmpty(bean.getUnitPrice())) {
                toast(bean.getProductName() + "价格不能为空");
                return;
            } else {
                // For example, price "12.5" and quantity "4" give 50.0, stored unrounded as the
                // item's total "50.0".
                BigDecimal itemAmount = new BigDecimal(bean.getUnitPrice()).multiply(new BigDecimal(bean.getNum()));
                bigPrice = bigPrice.add(itemAmount);
                bigCount = bigCount.add(new BigDecimal(bean.getNum()));
                mList.get(i).setTotalAmount(itemAmount.toString());

            }
        }

        // The overall total is rounded to 2 places half-up. Because the discount is zero,
        // postAmount always equals totalAmount.
        totalAmount = bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        discountAmount = new BigDecimal("0");
        postAmount = totalAmount.subtract(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Html.fromHtml renders the quantity in grey and the MoneyUtils-formatted amount in red
        // bold.
        String str = "<font color='#4b4b4b'>商品数量(" + bigCount.toString() + ") 合计: </font>"
                + "<font color='#E55353'><b>"
                + MoneyUtils.joinMoney(postAmount.toString())
                + "</b></font>";
        mBind.tvNumber.setText(Html.fromHtml(str));
    }

    /**
     * First resets all three tabs to the unselected style (12sp, normal weight, no bottom image).
     * Then it styles the chosen tab at 14sp with the line image, shows or hides its rows, and sets
     * WarehouseOutType.
     */
    private void initUI(TextView view) {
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

        view.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
        view.setTextSize(14);
        ViewUtils.setImageTextBottom(mActivity, view, R.mipmap.icon_line_min);

        if (view.getId() == R.id.tvOne) {
            mBind.rlInNumber.setVisibility(View.GONE);
            mBind.rlUser.setVisibility(View.VISIBLE);
            mBind.rlCommodity.setVisibility(View.VISIBLE);
            mBind.tvSelect.setVisibility(View.VISIBLE);
            mBind.rlIsCopeWith.setVisibility(View.VISIBLE);
            // Tab one shows the customer, commodity and receivable rows and hides the in-number
            // row.
            WarehouseOutType = "9";
        } else if (view.getId() == R.id.tvTwo) {
            // Tab two shows the in-number and customer rows and hides the commodity and receivable
            // rows.
            mBind.rlInNumber.setVisibility(View.VISIBLE);
            mBind.rlUser.setVisibility(View.VISIBLE);
            mBind.rlCommodity.setVisibility(View.GONE);
            mBind.rlIsCopeWith.setVisibility(View.GONE);
            WarehouseOutType = "28";
        } else if (view.getId() == R.id.tvThree) {
            // Tab three hides the customer, in-number and receivable rows, so postClose needs no
            // customer here.
            WarehouseOutType = "25";
            mBind.rlInNumber.setVisibility(View.GONE);
            mBind.rlUser.setVisibility(View.GONE);
            mBind.rlCommodity.setVisibility(View.VISIBLE);
            mBind.tvSelect.setVisibility(View.VISIBLE);
            mBind.rlIsCopeWith.setVisibility(View.GONE);
        }

    }


}
