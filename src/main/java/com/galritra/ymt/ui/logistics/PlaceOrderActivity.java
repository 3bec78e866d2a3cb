/*
 * Builds a freight order from a sender record, a receiver record, a payment type, a carrier and a
 * list of goods, then posts it to api/v3/FreightOrder/Post. Sender and receiver come from the last
 * successful order saved in mMmkv, or from screens started for results 1111 and 3333. Goods are
 * typed into a popup or copied from a sales order returned under 2222. Each change ends in
 * checkData(false), which only recolours the next button, while postPlaceOrder calls it with
 * toasts as a gate. The adapter's own notifyDataSetChanged writes the totals that postPlaceOrder
 * later reads back out of the labels.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.ThirdExpress;
import com.galritra.ymt.bean.logstics.LogisticsLocationListBean;
import com.galritra.ymt.bean.logstics.PlaceOrderBean;
import com.galritra.ymt.databinding.ActivityLogisticsPlaceOrderBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.xutils.view.annotation.Event;

/**
 * 物流行业下单页
 */
public class PlaceOrderActivity extends BaseActivity<ActivityLogisticsPlaceOrderBinding> {

    /**
     * Rebuilt by each showAddCommodity call; the popup's buttons dismiss whichever popup this
     * field holds when they are clicked.
     */
    PopupWindow popupWindow;
    /**
     * Null until getThirdExpress succeeds; it is only indexed through thirdExperssPosition.
     */
    List<ThirdExpress> thirdExpressList;
    /**
     * Index into thirdExpressList, with -1 meaning no carrier is chosen; every new fetch resets it
     * because the fresh list may hold another carrier at that index.
     */
    int thirdExperssPosition = -1;
    /**
     * -1 until picked in the payment dialog, then 1 for the first option and 2 for the second; the
     * value is sent unchanged in both the carrier query and the order.
     */
    int PayType = -1;
    /**
     * Must stay the same list object the adapter holds, because the adapter's totals read this
     * field while its rows read the adapter's own list; replacing it therefore needs a new
     * adapter, as the 2222 branch does.
     */
    List<CommodityAddBean> commodityList = new ArrayList<>();
    LogisticsLocationListBean outResultBean;//寄件人资料
    LogisticsLocationListBean inResultBean; //收件人资料
    /**
     * Null until the first goods row is added or a sales order is chosen.
     */
    LogisticsCommodityAdapter logisticsAdapter;

    /**
     * Restores the sender and receiver saved as JSON after the last successful order, so a repeat
     * order starts filled in; the button colour waits for the next checkData call.
     */
    @Override
    protected void addListener() {
        mBind.tvMsg.setText(Html.fromHtml("<font color='#333333' size='2'>来源销售单</font><font color='#999999' size='1'>(非必选)</font>"));
        mBind.head.setBack(1, "下运单", v -> finish());

        // When nothing was stored, both records stay null, and checkData reports them as missing.
        String inResultJson = mMmkv.getString("inResultBean", "");
        String outResultJson = mMmkv.getString("outResultBean", "");

        if (!TextUtils.isEmpty(inResultJson)){
            inResultBean = JsonUtils.parseJson(inResultJson,LogisticsLocationListBean.class);
            mBind.tvShoujianrenAddress.setText(inResultBean.getRegion());
            mBind.tvShoujianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", inResultBean.getName(), inResultBean.getPhone())));
        }
        if (!TextUtils.isEmpty(outResultJson)){
            outResultBean = JsonUtils.parseJson(outResultJson,LogisticsLocationListBean.class);
            mBind.tvJinjianrenAddress.setText(outResultBean.getRegion());
            mBind.tvJinjianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", outResultBean.getName(), outResultBean.getPhone())));
        }
    }

    /**
     * A single handler bound through the xUtils Event annotation to the nine listed ids; each
     * branch opens a picker with a request code handled in onActivityResult, opens a dialog, or
     * submits.
     */
    @Event(value = {R.id.rlInUser, R.id.rlOutUser, R.id.tvSalesOrder, R.id.tvOut, R.id.tvIn, R.id.tvAdd, R.id.tvPayType, R.id.tvThirdExpress, R.id.tvNext})
    private void onClick(View view) {
        if (view.getId() == R.id.tvAdd) {
            showAddCommodity(-1);

        } else if (view.getId() == R.id.rlOutUser) {
            // Request 1111 edits the current record: it is passed as "address", null when there is
            // none yet, and "type" tags which side the result belongs to.
            startActivityForResult(new Intent(mActivity, AddLogisticsActivity.class).putExtra("address", outResultBean).putExtra("type", "out"), 1111);

        } else if (view.getId() == R.id.rlInUser) {
            startActivityForResult(new Intent(mActivity, AddLogisticsActivity.class).putExtra("address", inResultBean).putExtra("type", "in"), 1111);

        } else if (view.getId() == R.id.tvSalesOrder) {
            // Request 2222 returns a sales order whose lines replace the whole goods list.
            startActivityForResult(new Intent(mActivity, SelectSalesActivity.class), 2222);

        } else if (view.getId() == R.id.tvOut) {
            // Request 3333 picks a record from a stored list; the returned type again decides
            // which side is replaced.
            startActivityForResult(new Intent(mActivity, SelectLogisticsListActivity.class).putExtra("type", "out"), 3333);

        } else if (view.getId() == R.id.tvIn) {
            startActivityForResult(new Intent(mActivity, SelectLogisticsListActivity.class).putExtra("type", "in"), 3333);

        } else if (view.getId() == R.id.tvThirdExpress) {
            // The carrier query is filtered by payment type, so it cannot run before a type is
            // chosen.
            if (PayType == -1) {
                toast("请先选择付款方式");
                return;
            }
            getThirdExpress();

        } else if (view.getId() == R.id.tvPayType) {
            // Choosing a payment type does not refetch carriers; the list reloads only when the
            // carrier field is tapped again.
            DialogUtils.SingleSelectDialog(mActivity, "选择付款方式", new String[]{"到付", "现付"}, new DialogUtils.SingleDialogCallBack() {
                @Override
                public void selectCallBack(int position) {
                    if (position == 0) {
                        PayType = 1;
                        mBind.tvPayType.setText("到付");
                    } else {
                        PayType = 2;
                        mBind.tvPayType.setText("现付");
                    }
                    checkData(false);
                }
            });

        } else if (view.getId() == R.id.tvNext) {
            // All validation happens inside postPlaceOrder.
            postPlaceOrder();


        }

    }

    /**
     * Asks for carriers with isDeleted false, adds isOpenPay true only for payment type 2, and
     * uses a page size of Integer.MAX_VALUE so the whole list comes in one page. On success the
     * old choice is cleared before the selection dialog opens, so the button stays grey until a
     * carrier is picked from the new list.
     */
    private void getThirdExpress() {
        LinkedHashMap<String, String> mapParam = createMap();
        mapParam.put("isDeleted", "false");
        if (PayType == 2) {
            mapParam.put("isOpenPay", "true");
        }
        mapParam.put("PayType", "" + PayType);
        mapParam.put("intPageSize", "2147483647");
        getNetDataGet("api/v3/ThirdExpress/Get", mapParam, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                ThirdExpress bean = JsonUtils.parseJson(result, ThirdExpress.class);
                thirdExpressList = bean.getResponse().getData();
                thirdExperssPosition = -1;
                mBind.tvThirdExpress.setText("");
                checkData(false);
                selectThirdExpress();
            }
        });
    }

    private void selectThirdExpress() {
        // Dialog positions match list indexes, so the callback can store the position directly.
        List<String> commodityStringList = thirdExpressList.stream().map(item -> item.getName()).collect(Collectors.toList());
        // The lambda parameter shadows the field, which is why the assignment uses this.
        DialogUtils.SingleSelectDialog(mActivity, "请选择物流承运方", commodityStringList, thirdExperssPosition -> {
            this.thirdExperssPosition = thirdExperssPosition;
            mBind.tvThirdExpress.setText(thirdExpressList.get(thirdExperssPosition).getName());
            checkData(false);
        });
    }

    /**
     * Acts only on RESULT_OK; any other result code leaves every field and label as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {

            // Only the value "out" selects the sender side; any other type replaces the receiver.
            if (data.getStringExtra("type").equals("out")) {
                outResultBean = (LogisticsLocationListBean) data.getSerializableExtra("logisticsLocationListBean");
                mBind.tvJinjianrenAddress.setText(outResultBean.getRegion());
                mBind.tvJinjianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", outResultBean.getName(), outResultBean.getPhone())));
            } else {
                inResultBean = (LogisticsLocationListBean) data.getSerializableExtra("logisticsLocationListBean");
                mBind.tvShoujianrenAddress.setText(inResultBean.getRegion());
                mBind.tvShoujianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", inResultBean.getName(), inResultBean.getPhone())));
            }
            checkData(false);

        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            // Empties the old list first, and the field is then pointed at a new list built from
            // the order lines.
            commodityList.clear();
            mBind.tvSalesOrder.setText(data.getStringExtra("code"));
            List<CommodityAddBean> dataList = (List<CommodityAddBean>) data.getSerializableExtra("salesOrderDetailList");
            // Each sales line becomes a bean of product name, measure name, null, quantity and
            // total amount, in the same argument order the add popup uses.
            commodityList = dataList.stream().map(item -> new CommodityAddBean(item.getProductName(), item.getMeasureName(), null, item.getNum(), item.getTotalAmount())).collect(Collectors.toList());
            // A new adapter is needed because commodityList now refers to a new list object, while
            // an existing adapter would still show the list it was built with.
            logisticsAdapter = new LogisticsCommodityAdapter(mActivity, commodityList);
            mBind.nslv.setAdapter(logisticsAdapter);
            // This is the overridden refresh, which fills in the totals and already calls
            // checkData once.
            logisticsAdapter.notifyDataSetChanged();
            checkData(false);

        } else if (requestCode == 3333 && resultCode == RESULT_OK) {
            if (data.getStringExtra("type").equals("out")) {
                // This extra key starts with a capital letter, unlike the one in the 1111 branch;
                // each key must match what its picker screen writes.
                outResultBean = (LogisticsLocationListBean) data.getSerializableExtra("LogisticsLocationListBean");
                mBind.tvJinjianrenAddress.setText(outResultBean.getRegion());
                mBind.tvJinjianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", outResultBean.getName(), outResultBean.getPhone())));
            } else {
                inResultBean = (LogisticsLocationListBean) data.getSerializableExtra("LogisticsLocationListBean");
                mBind.tvShoujianrenAddress.setText(inResultBean.getRegion());
                mBind.tvShoujianren.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font> <font color='#666666'>%s</font>", inResultBean.getName(), inResultBean.getPhone())));
            }
            checkData(false);
        }
    }

    /**
     * A position of -1 adds a new row; any other value edits the row at that index in place, with
     * the popup prefilled from its current values.
     */
    private void showAddCommodity(int position) {
        View popupView = View.inflate(mActivity, R.layout.ppp_wuliu_input_add_commodity, null);
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        TextView tvNameMsg = popupView.findViewById(R.id.tvNameMSg);
        TextView tvUnit = popupView.findViewById(R.id.tvUnit);
        TextView tvNum = popupView.findViewById(R.id.tvNum);
        TextView tvTotalAmount = popupView.findViewById(R.id.tvTotalAmount);
        TextView tvOne = popupView.findViewById(R.id.tvOne);
        TextView tvTwo = popupView.findViewById(R.id.tvTwo);
        if (position == -1) {
            tvTitle.setText("添加商品");
        } else {
            tvTitle.setText("编辑商品");
        }
        addRadTitle(tvNameMsg, tvUnit, tvNum, tvTotalAmount);
        EditText etName = popupView.findViewById(R.id.etName);
        EditText etUnit = popupView.findViewById(R.id.etUnit);
        EditText etNum = popupView.findViewById(R.id.etNum);
        EditText etTotalAmount = popupView.findViewById(R.id.etTotalAmount);
        if (position != -1) {
            etName.setText(commodityList.get(position).getName());
            etUnit.setText(commodityList.get(position).getUnit());
            etNum.setText(commodityList.get(position).getNum());
            etTotalAmount.setText(commodityList.get(position).getTotalAmount());
        }
        tvOne.setOnClickListener(v -> popupWindow.dismiss());
        // Confirm checks name, unit, quantity and total in that order and stops at the first one
        // that is empty after trimming; the values are stored as trimmed text, and the adapter
        // parses quantity and total only when it sums them.
        tvTwo.setOnClickListener(v -> {

            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                toast("请输入名称");
                return;
            }
            if (TextUtils.isEmpty(etUnit.getText().toString().trim())) {
                toast("请输入单位");
                return;
            }
            if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                toast("请输入数量");
                return;
            }
            if (TextUtils.isEmpty(etTotalAmount.getText().toString().trim())) {
                toast("请输入货品总价");
                return;
            }

            if (position == -1) {
                CommodityAddBean bean = new CommodityAddBean(etName.getText().toString().trim(), etUnit.getText().toString().trim(), null, etNum.getText().toString().trim(), etTotalAmount.getText().toString().trim());
                commodityList.add(bean);
                // The adapter is created on the first added row; later additions only need the
                // refresh, which recomputes totals and the button state.
                if (logisticsAdapter == null) {
                    logisticsAdapter = new LogisticsCommodityAdapter(mActivity, commodityList);
                    mBind.nslv.setAdapter(logisticsAdapter);
                }
                logisticsAdapter.notifyDataSetChanged();

            } else {
                // Editing changes the existing bean, so a refresh is enough; the adapter exists
                // here because edit is reachable only from a row it shows.
                commodityList.get(position).setName(etName.getText().toString().trim());
                commodityList.get(position).setUnit(etUnit.getText().toString().trim());
                commodityList.get(position).setNum(etNum.getText().toString().trim());
                commodityList.get(position).setTotalAmount(etTotalAmount.getText().toString().trim());
                logisticsAdapter.notifyDataSetChanged();
            }
            popupWindow.dismiss();

        });
        // A full-screen, focusable popup centred over the header, so the dialog layout covers the
        // whole window.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);//是否点击外面关闭
        popupWindow.showAtLocation(mBind.head, Gravity.CENTER, 0, 0);
    }

    /**
     * Greys the next button first and turns it to the accent colour only when every check passes,
     * so any early return leaves it grey. Checks run in the order sender, receiver, payment type,
     * carrier, goods, and with isToast true only the first missing item is toasted.
     */
    private boolean checkData(boolean isToast) {
        mBind.tvNext.setBackgroundResource(R.drawable.rectangle_c7c7c7_ripple);
        if (outResultBean==null){
            if (isToast) {
                toast("请填写寄件人信息");
            }
            return false;
        }
        if (inResultBean==null){
            if (isToast) {
                toast("请填写收件人信息");
            }
            return false;
        }
        if (PayType == -1) {
            if (isToast) {
                toast("请选择支付类型");
            }
            return false;
        }
        if (thirdExperssPosition == -1) {
            if (isToast) {
                toast("请选择承运方");
            }
            return false;
        }
        if (commodityList == null || commodityList.size() == 0) {
            if (isToast) {
                toast("请添加货物清单");
            }
            return false;
        }
        mBind.tvNext.setBackgroundResource(R.drawable.rectangle_accent_ripple);
        return true;
    }

    /**
     * Validates with toasts, copies the chosen carrier, totals, remark, sales code, goods and both
     * address records into a PlaceOrderBean, and posts it.
     */
    private void postPlaceOrder() {
        if (!checkData(true)) {
            return;
        }
        if (commodityList == null || commodityList.size() == 0) {
            toast("请添加货物清单");
            return;
        }
        PlaceOrderBean bean = new PlaceOrderBean();
        // Safe to index because checkData passed, and the position leaves -1 only after a carrier
        // was picked from a fetched list.
        bean.setThirdExpressId(thirdExpressList.get(thirdExperssPosition).getId());
        bean.setThirdExpressName(thirdExpressList.get(thirdExperssPosition).getName());
        // Reads the totals back from the labels the adapter wrote; "合计数:" is four characters, so
        // "合计数:15" yields "15".
        bean.setGoodsNum(mBind.tvGoodsNum.getText().toString().trim().substring(4));
        // Html.fromHtml drops the font tags, so substring(6) skips the five-character label
        // "累计总价:" plus the first character of the MoneyUtils.joinMoney result.
        bean.setGoodsAmount(mBind.tvGoodsAmount.getText().toString().trim().substring(6));
        bean.setPayType(PayType);
        bean.setRemark(mBind.etRemark.getText().toString().trim());
        // Empty when no sales order was chosen, since that field is optional.
        bean.setSalesCode(mBind.tvSalesOrder.getText().toString().trim());
        bean.setDetail(commodityList);
        bean.setSendGoodsProvince(outResultBean.getProvince());
        bean.setSendGoodsCity(outResultBean.getCity());
        bean.setSendGoodsArea(outResultBean.getArea());
        bean.setSendGoodsAddress(outResultBean.getAddress());
        bean.setSendGoodsRegion(outResultBean.getRegion());
        bean.setSendGoodsName(outResultBean.getName());
        bean.setSendGoodsPhone(outResultBean.getPhone());

        bean.setReceiveGoodsProvince(inResultBean.getProvince());
        bean.setReceiveGoodsCity(inResultBean.getCity());
        bean.setReceiveGoodsArea(inResultBean.getArea());
        bean.setReceiveGoodsAddress(inResultBean.getAddress());
        bean.setReceiveGoodsRegion(inResultBean.getRegion());
        bean.setReceiveGoodsName(inResultBean.getName());
        bean.setReceiveGoodsPhone(inResultBean.getPhone());

        // The bean is passed as the request data.
        getNetDataPost("api/v3/FreightOrder/Post", new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                DialogUtils.singleDialog(mActivity, "系统提示", "下单成功,等待估价", "关闭", null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Saved only after a successful post, once the user closes the
                                // dialog; addListener reads these keys on the next visit.
                                mMmkv.putString("inResultBean", JsonUtils.Object2Json(inResultBean));
                                mMmkv.putString("outResultBean", JsonUtils.Object2Json(outResultBean));
                                // Tells the launching screen that an order was placed.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

            }
        }, bean);
    }

    /**
     * Rows read the adapter's own list, while the totals read the activity's commodityList; the
     * two only agree while they are the same object.
     */
    private class LogisticsCommodityAdapter extends LVBaseAdapter<CommodityAddBean> {

        public LogisticsCommodityAdapter(Context context, List<CommodityAddBean> dataList) {
            super(context, dataList);
        }

        /**
         * Recomputes the totals row on every refresh, whether triggered by an add, edit, delete or
         * a new sales order, then updates the button.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (commodityList != null && commodityList.size() > 0) {
                mBind.rlNumber.setVisibility(View.VISIBLE);
                BigDecimal totalAmount = new BigDecimal("0");
                BigDecimal totalNum = new BigDecimal("0");
                for (int i = 0, size = commodityList.size(); i < size; i++) {
                    // The running total is rounded half up to two decimal places. new BigDecimal throws
                    // NumberFormatException on text that is not a number. Example: "12.5" plus "3"
                    // gives 15.50.
                    totalAmount = totalAmount.add(new BigDecimal(commodityList.get(i).getTotalAmount())).setScale(2, RoundingMode.HALF_UP);
                    // Quantities are summed without rounding, so "2" and "1.5" give 3.5.
                    totalNum = new BigDecimal(commodityList.get(i).getNum()).add(totalNum);
                }
                mBind.tvGoodsNum.setText("合计数:" + totalNum.toString());
                mBind.tvGoodsAmount.setText(Html.fromHtml("<font color='#333333'>累计总价:</font><font color='#E55353'>" + MoneyUtils.joinMoney(totalAmount.toString()) + "</font>"));
            } else {
                // An empty list hides the totals row, and checkData then greys the button.
                mBind.rlNumber.setVisibility(View.GONE);
            }
            checkData(false);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused, so every label and listener is bound again on each call.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_logistics_commotiy_list, null);
            }
            ImageView ivEdit = convertView.findViewById(R.id.ivEdit);
            ImageView ivDelete = convertView.findViewById(R.id.ivDelete);
            TextView tvName = convertView.findViewById(R.id.tvName);
            TextView tvUnit = convertView.findViewById(R.id.tvUnit);
            TextView tvNum = convertView.findViewById(R.id.tvNum);
            TextView tvUnitPrice = convertView.findViewById(R.id.tvUnitPrice);

            tvName.setText(Html.fromHtml(String.format("<font color='#666666'>名称:</font><font color='#333333'>%s</font>", adapterList.get(position).getName())));
            tvUnit.setText(Html.fromHtml(String.format("<font color='#666666'>单位:</font><font color='#333333'>%s</font>", adapterList.get(position).getUnit())));
            tvNum.setText(Html.fromHtml(String.format("<font color='#666666'>数量:</font><font color='#333333'>%s</font>", adapterList.get(position).getNum())));
            tvUnitPrice.setText(Html.fromHtml(String.format("<font color='#666666'>总价:</font><font color='#333333'>%s</font>", adapterList.get(position).getTotalAmount())));

            // Removes the row from the adapter's list, which is commodityList itself, then runs
            // the override so the totals and button follow.
            ivDelete.setOnClickListener(v -> {
                adapterList.remove(position);
                notifyDataSetChanged();
            });
            ivEdit.setOnClickListener(v -> {
                // Reopens the popup in edit mode for this index.
                showAddCommodity(position);
            });

            return convertView;
        }
    }
}
