/*
 * Lists refund documents ten per page, for sales when the "type" extra is "in" and for purchases
 * otherwise, with search, pull-to-refresh and load-more all going through getNetData. Rows still
 * owing money offer a button that opens a popup where the user picks a cost account and enters a
 * note. Confirming posts a payment that settles the whole outstanding amount: purchases are built
 * from the list row, sales from a freshly fetched receivable detail. A successful post closes the
 * popup and reloads from page 1, so the settled row then opens ReceivableDetailsActivity instead.
 */
package com.galritra.ymt.ui.finance.receivable;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.AccountListBean;
import com.galritra.ymt.bean.ReceivableBean;
import com.galritra.ymt.bean.ReceivableListBean;
import com.galritra.ymt.databinding.ActivityPublicListSearchBinding;
import com.galritra.ymt.ui.finance.account.AccountListActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ReceivableListActivity extends BaseActivity<ActivityPublicListSearchBinding> {
    /**
     * The adapter is built on this same list object, so callbacks change it in place and only call
     * notifyDataSetChanged.
     */
    List<ReceivableListBean> mList = new ArrayList<>();
    ReceivableListAdapter adapter;
    /**
     * One map is reused by every getNetData call, so each call overwrites the same keys instead of
     * building new parameters.
     */
    Map<String, String> map = createMap();
    String type;
    PopupWindow popupWindow;
    List<AccountListBean> accountList;
    /**
     * Index into accountList of the chosen cost account; -1 means none chosen yet, which the
     * confirm button refuses.
     */
    int selectPosition = -1;

    @Override
    protected void addListener() {

        type = getIntent().getStringExtra("type");
        mBind.head.setBack(1, type.equals("in") ? "销售退款单" : "采购退款单", v -> finish());

        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // A search always restarts from page 1.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {  //判断动作（关键判断这两个）
                getNetData(true);
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> {
            getNetData(true);
        });

        if (type.equals("in")) { //判断是采购退款还是销售退款
            mBind.etKey.setHint("客户信息");
        } else {
            mBind.etKey.setHint("供应商信息");
        }

        mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getNetData(true);
            }

            @Override
            public void onLoadMore() {
                getNetData(false);
            }
        });

        getNetData(true);
    }

    /**
     * true resets to page 1, and the callback then clears the list. false asks for the page after
     * the rows already loaded, e.g. 20 rows ask for "3".
     */
    private void getNetData(boolean b) {
        if (b) {
            map.put("page", "1");
        } else {
            map.put("page", (mList.size() / 10 + 1) + "");
        }

        // Both filter keys are sent to either endpoint, whichever one the type picks.
        map.put("proceedsType", "2");
        map.put("PaymentType", "2");  //选择退款
        map.put("intPageSize", "10");
        map.put("key", mBind.etKey.getText().toString().trim());

        getNetDataGet(type.equals("in") ? "api/SalesReceivable/Get" : "api/PurchasePaid/GetPurchasePaidList", map, new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                lvLoadSucceed(mBind.xlv);
                ReceivableListBean response = JsonUtils.parseJson(s, ReceivableListBean.class).getResponse();
                // Clearing happens in the callback, so the old rows stay visible until the first
                // page has arrived.
                if (b)
                    mList.clear();

                mList.addAll(response.getData());
                // A page with fewer than ten rows is taken as the last one, so load-more is turned
                // off.
                mBind.xlv.setPullLoadEnable(response.getData().size() >= 10);

                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is made on the first response only; later responses just refresh it.
                if (adapter == null) {
                    adapter = new ReceivableListAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Posts a purchase payment that settles the whole outstanding amount of one row. It posts a
     * copy, so the row in mList keeps what is owed until the reload after success.
     */
    private void getPurchasePaymentDetails(ReceivableListBean purchaseBean, String msg) {
        purchaseBean = JsonUtils.parseJson(JsonUtils.Object2Json(purchaseBean), ReceivableListBean.class);
        ReceivableBean receivableBean = new ReceivableBean();
        // These two codes are fixed for every purchase refund post.
        receivableBean.setAccountType("13");
        receivableBean.setCustomerId(purchaseBean.getCustomerId());
        receivableBean.setCustomerName(purchaseBean.getCustomerName());
        receivableBean.setPayType("31");
        // For an outstanding amount of "50", the payment is 50, the copied row gets copeWithAmount
        // "50" and outstanding "0".
        receivableBean.setPayMoney(purchaseBean.getOutstandingAmount());
        purchaseBean.setCopeWithAmount(purchaseBean.getOutstandingAmount());
        purchaseBean.setOutstandingAmount("0");

        receivableBean.setDescription(msg);
        // Reads the account chosen in the popup; the confirm handler has already rejected
        // selectPosition == -1.
        receivableBean.setCostAccountId(accountList.get(selectPosition).getId());
        receivableBean.setListPaid(new ArrayList<>());
        receivableBean.getListPaid().add(purchaseBean);

        getNetDataPost("api/PurchasePayment/Post", new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                popupWindow.dismiss();
                toast("退款成功");
                getNetData(true);
            }
        }, receivableBean);
    }

    /**
     * i indexes mList and is used only by the purchase path, while the two codes are used only by
     * the sales path. A new popup replaces the popupWindow field each time, so the post callbacks
     * dismiss the most recent one.
     */
    public void inputMsg(int i, String receivableCode, String customerCode) {
        View view = View.inflate(mActivity, R.layout.item_input_receivable_msg, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Resetting here keeps an account chosen in an earlier popup from counting for this row.
        selectPosition = -1;

        TextView tvType = view.findViewById(R.id.tvType);
        EditText etMsg = view.findViewById(R.id.etMsg);

        // Accounts are fetched again on each tap, so accountList and the selected index always
        // refer to the latest list.
        tvType.setOnClickListener(v -> {

            Map<String, String> map = new HashMap<>();
            map.put("Enable", "true");  //查询正常账户

            getNetDataGet("api/CostAccount/Get", map, new MyRequestCallBack() {
                @Override
                public void succeed(String s) {
                    AccountListBean response = JsonUtils.parseJson(s, AccountListBean.class).getResponse();
                    // The filter keeps every account and is used only to set type names for types
                    // 1 to 4; other types keep their existing name.
                    accountList = response.getData().stream().filter((item) -> {

                        switch (item.getType()) {
                            case 1:
                                item.setTypeName("微信");
                                break;
                            case 2:
                                item.setTypeName("支付宝");
                                break;
                            case 3:
                                item.setTypeName("银行账户");
                                break;
                            case 4:
                                item.setTypeName("现金");
                                break;
                        }

                        return true;
                    }).collect(Collectors.toList());

                    // With no enabled accounts, the dialog offers to open AccountListActivity, and
                    // nothing can be selected.
                    if (accountList.size() == 0) {
                        DialogUtils.singleDialog(mActivity, "系统提示", "您没有收款账户,现在去创建吗?", "去创建", new DialogUtils.ButtomCallBack() {
                            @Override
                            public void right() {
                                startActivity(AccountListActivity.class);
                            }

                            @Override
                            public void left() {

                            }

                            @Override
                            public void min() {

                            }
                        });
                    } else {
                        // Labels read "name(typeName)" and are in the same order as accountList,
                        // so the dialog position is a valid index into it.
                        List<String> al = accountList.stream().map((item) -> item.getName()+"("+item.getTypeName()+")").collect(Collectors.toList());
                        String s1[] = al.toArray(new String[al.size()]);
                        DialogUtils.SingleSelectDialog(mActivity, "请选择账户", s1, new DialogUtils.SingleDialogCallBack() {
                            @Override
                            public void selectCallBack(int position) {
                                tvType.setText(accountList.get(position).getName());
                                selectPosition = position;
                            }
                        });
                    }
                }
            });

        });
        // Focus lets the note field take keyboard input; the transparent background together with
        // outside touch lets a tap outside close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);//可以触摸外部取消

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        view.findViewById(R.id.tvOne).setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        view.findViewById(R.id.tvTwo).setOnClickListener(v -> {  //确认
            // Without a chosen account nothing is posted, because both post paths index
            // accountList with selectPosition.
            if (selectPosition == -1) {
                toast("请选择账户");
                return;
            }

            if (type.equals("in")) {
                getSalesReceivableDetails(receivableCode, customerCode, etMsg.getText().toString().trim());
            } else {
                getPurchasePaymentDetails(mList.get(i), etMsg.getText().toString().trim());
            }

        });
    }

    /**
     * Builds the sales payment from the server's receivable detail rather than from the list row.
     * The header receives the full outstanding amount as proceeds money, and every child
     * receivable is marked fully paid.
     */
    private void getSalesReceivableDetails(String receivableCode, String customerCode, String msg) {

        LinkedHashMap<String, String> receivableMap = createMap();
        receivableMap.put("receivableCode", receivableCode);
        receivableMap.put("CustomerCode", customerCode);
        getNetDataGet("api/SalesReceivable/SalesReceivableDetail", receivableMap, new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                ReceivableBean receivableBean = JsonUtils.parseJson(s, ReceivableBean.class).getResponse();
                receivableBean.setAccountType("13");
                // The detail returns the customer under getName, so it is copied into the customer
                // name field for the post.
                receivableBean.setCustomerName(receivableBean.getName());
                receivableBean.setProceedsMoney(receivableBean.getOutstandingAmount());
                receivableBean.setDescription(msg);

                // The filter keeps every item and only rewrites it, e.g. outstanding "30" becomes
                // copeWithAmount "30" and outstanding "0".
                List<ReceivableBean> collect1 = receivableBean.getSalesReceivableList().stream().filter((item) -> {
                    item.setCopeWithAmount(item.getOutstandingAmount());
                    item.setOutstandingAmount("0");
                    return true;
                }).collect(Collectors.toList());

                // The rewritten items go into setSalesReceivablesList, a different setter from the
                // getSalesReceivableList the items were read from.
                receivableBean.setSalesReceivablesList(collect1);

                receivableBean.setCostAccountId(accountList.get(selectPosition).getId());

                getNetDataPost("api/SalesProceeds/Post", new MyRequestCallBack() {
                    @Override
                    public void succeed(String s) {
                        popupWindow.dismiss();
                        toast("退款成功");
                        getNetData(true);
                    }
                }, receivableBean);
            }
        });

    }

    /**
     * Binds ReceivableListBean rows from mList; whether a row is settled decides which click it
     * offers.
     */
    private class ReceivableListAdapter extends LVBaseAdapter<ReceivableListBean> {

        public ReceivableListAdapter(Context cxt, List<ReceivableListBean> adapterList) {
            super(cxt, adapterList);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Views are recycled, so every listener and visibility below is set again on each
            // call, not only when a view is inflated.
            if (view == null) {
                view = View.inflate(mActivity, R.layout.item_receivable_list, null);
            }

            view.setOnLongClickListener(v -> {
                return copyStrToSystem(adapterList.get(i).getCode());
            });

            TextView tvCode = view.findViewById(R.id.tvCode);
            TextView tvCustomerName = view.findViewById(R.id.tvCustomerName);
            TextView tvCreateTime = view.findViewById(R.id.tvCreateTime);
            TextView tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
            TextView tvNext = view.findViewById(R.id.tvNext);
            TextView tvStatus = view.findViewById(R.id.tvStatus);

            tvCode.setText("单据编号:" + adapterList.get(i).getCode());
            tvCustomerName.setText(adapterList.get(i).getCustomerName());
            tvCreateTime.setText("创建时间:" + adapterList.get(i).getCreateTime());

            // compareTo is used so that "0" and "0.00" both count as settled, which equals would
            // not do.
            BigDecimal outstandingAmount = new BigDecimal(adapterList.get(i).getOutstandingAmount());
            BigDecimal zero = new BigDecimal("0");
            if (outstandingAmount.compareTo(zero) == 0) {
                tvNext.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                // A settled row opens the details screen with the list's type and this row's code.
                view.setOnClickListener(v -> {
                    startActivity(new Intent(mActivity, ReceivableDetailsActivity.class)
                            .putExtra("type", type)
                            .putExtra("code", adapterList.get(i).getCode()));
                });
            } else {
                tvNext.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvNext.setOnClickListener(v -> {
                    inputMsg(i, adapterList.get(i).getCode(), adapterList.get(i).getCustomerCode()); //输入框
                });
                // An empty listener replaces any details click that a recycled view kept from a
                // settled row.
                view.setOnClickListener(v -> {

                });
            }

            // The total amount is always shown, whether or not the row is settled.
            tvTotalAmount.setText(Html.fromHtml("<font color='#666666'>金额:</font><font color='#E55353'><b>" + MoneyUtils.joinMoney(adapterList.get(i).getTotalAmount()) + "</b></font>"));

            return view;
        }
    }

}
