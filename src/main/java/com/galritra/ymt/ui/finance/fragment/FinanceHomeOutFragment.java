/*
 * Lists suppliers with amounts payable, loaded page by page and filtered by a search key, and lets
 * the user record a payment to one supplier. getNetData fills mList and the adapter, and each
 * row's pay button calls inputMsgProperty with its position. That method loads the supplier's open
 * documents, shows a popup over a dimmed page, and takes a cost account and an amount. It then
 * spreads the amount over the documents in order and posts it. A successful post closes the popup
 * and reloads page 1, and the fields below carry state between these steps.
 */
package com.galritra.ymt.ui.finance.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.AccountListBean;
import com.galritra.ymt.bean.FinanceListBean;
import com.galritra.ymt.bean.FinanceOutBean;
import com.galritra.ymt.databinding.FragmentFinanceHomeInBinding;
import com.galritra.ymt.ui.finance.account.AccountListActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;
import com.galritra.ymt.view.xList.XListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FinanceHomeOutFragment extends BaseFragment<FragmentFinanceHomeInBinding> {
    /**
     * One request map shared by every list request, so the page and key entries persist between
     * calls and each call overwrites them.
     */
    Map<String, String> map = getMap();
    /**
     * Last page that loaded successfully; a load-more asks for the page after this one.
     */
    private int loadedPage;
    /**
     * Raw response of the supplier's open documents, kept so the payment allocation can rebuild
     * them from scratch.
     */
    private String paidListJson;
    List<FinanceListBean> mList = new ArrayList<>();
    FinanceHomeAdapter adapter;
    PopupWindow popupWindow;
    /**
     * Index into accountList of the chosen cost account; -1 means none is chosen yet, and the pay
     * button refuses to proceed.
     */
    int selectPosition = -1;
    List<FinanceOutBean> financeOutBean;
    /**
     * Stays null until the account request succeeds at least once, which the pay button also
     * checks.
     */
    List<AccountListBean> accountList;

    @Override
    protected void addListener() {
        mBind.etKey.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // A search action starts a search; an unspecified one only on a KeyEvent's key down.
            // Other actions return false and keep default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED &&
                    keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                getNetData(true);
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> getNetData(true));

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
        // The first list load happens as soon as the listeners are attached.
        getNetData(true);
        mBind.etKey.setHint("输入供应商名称/手机号");
    }

    /**
     * A refresh resets to page 1. A load-more asks for the page after the last one loaded, e.g. 2
     * becomes 3.
     */
    final void getNetData(final boolean isRefresh) {
        if (isRefresh) {
            map.put("page", "1");
        } else {
            int i = loadedPage;
            i++;
            map.put("page", i + "");
        }
        map.put("key", mBind.etKey.getText().toString().trim());
        // Kept so loadedPage only advances when this request succeeds; a failed load-more leaves
        // it unchanged and the next attempt asks for the same page again.
        final int requestedPage = Integer.parseInt(map.get("page"));
        getNetDataGet("api/PurchasePaid/GetPurchasePaidListSummary", map, new MyRequestCallBack() {
            @Override
            public void succeed(String js) {
                lvLoadSucceed(mBind.xlv);
                loadedPage = requestedPage;
                FinanceListBean bean = JsonUtils.parseJson(js, FinanceListBean.class);
                mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#666666'>应付总额:</font><font " +
                        "" +
                        "color='#E55353'>" + MoneyUtils.joinMoney(bean.getObjMessage().getTotalAmount()) + "</font>"));
                mBind.tvCustomerNum.setText(Html.fromHtml("<font color='#4b4b4b'>供应商:</font><font color='#4b4b4b'>" + bean.getObjMessage().getCustomerNum() + "</font>"));
                FinanceListBean bean1 = bean.getResponse();
                // A refresh replaces the rows, while a load-more appends to them.
                if (isRefresh) mList.clear();
                mList.addAll(bean1.getData());
                // A page with fewer than 10 rows is taken as the last one, so load-more is turned
                // off; e.g. 7 rows disables it and 10 keeps it.
                mBind.xlv.setPullLoadEnable(bean1.getData().size() >= 10);
                // The empty-data layout shows only when no rows are loaded at all, not when a
                // later page comes back empty.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // The adapter is built once on mList itself, so later loads only need a change
                // notification.
                if (adapter == null) {
                    adapter = new FinanceHomeAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void inputMsgProperty(final int position) {
        View view = View.inflate(mActivity, R.layout.ppp_input_finance_home_money, null);
        TextView tvOutstandingAmount = view.findViewById(R.id.tvOutstandingAmount);
        TextView tvOutstandingAmountMsg = view.findViewById(R.id.tvOutstandingAmountMsg);
        final TextView tvCostAccountId = view.findViewById(R.id.tvCostAccountId);
        TextView etCopeWithAmountMsg = view.findViewById(R.id.etCopeWithAmountMsg);
        TextView tvProductMoneyMsg = view.findViewById(R.id.tvProductMoneyMsg);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        final EditText etCopeWithAmount = view.findViewById(R.id.etCopeWithAmount);
        final TextView tvProductMoney = view.findViewById(R.id.tvProductMoney);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvTitle.setText("付款操作");
        etCopeWithAmount.setHint("请输入付款金额");
        tvOutstandingAmountMsg.setText("应付账款");
        etCopeWithAmountMsg.setText("本次付款");
        tvProductMoneyMsg.setText("应付结余");
        // Each popup starts with no account chosen, even if an earlier popup chose one.
        selectPosition = -1;
        tvCostAccountId.setOnClickListener(v -> {
            Map<String, String> map = getMap();
            map.put("Enable", "true");
            getNetDataGet("api/CostAccount/Get", map, new MyRequestCallBack() {
                @Override
                public void succeed(String js) {
                    AccountListBean bean = JsonUtils.parseJson(js, AccountListBean.class);
                    AccountListBean response = bean.getResponse();


                    // The filter keeps every account and is used only to set a display type name
                    // for type codes 1 to 4; other codes keep whatever type name they came with.
                    accountList = response.getData().stream().filter(data -> {
                        switch (data.getType()) {
                            case 1:
                                data.setTypeName("微信");
                                break;
                            case 2:
                                data.setTypeName("支付宝");
                                break;
                            case 3:
                                data.setTypeName("银行账户");
                                break;
                            case 4:
                                data.setTypeName("现金");
                                break;
                        }
                        return true;
                    }).collect(Collectors.toList());
                    // With no accounts, the user is offered account creation instead of a choice,
                    // and only the right-hand callback acts.
                    if (accountList.size() == 0) {
                        DialogUtils.singleDialog(mActivity, "系统提示", "您没有收款账户," +
                                "现在去创建吗?", "去创建", new DialogUtils.ButtomCallBack() {
                            @Override
                            public void left() {

                            }

                            @Override
                            public void min() {
                            }

                            @Override
                            public void right() {
                                startActivity(AccountListActivity.class);
                            }
                        });
                    } else {
                        // Each choice is shown as the name followed by the type name in brackets,
                        // in the same order as accountList, so the picked index maps straight back
                        // to it.
                        List<String> list = accountList.stream().map(data -> data.getName() + "(" + data.getTypeName() + ")")
                                .collect(Collectors.toList());
                        String[] item = new String[list.size()];
                        item = list.toArray(item);
                        DialogUtils.SingleSelectDialog(mActivity, "请选择账户", item,
                                new DialogUtils.SingleDialogCallBack() {
                                    @Override
                                    public void selectCallBack(int position) {
                                        tvCostAccountId.setText(accountList.get(position).getName());
                                        selectPosition = position;
                                    }
                                });
                    }
                }
            });
        });
        popupWindow.setFocusable(true);// 设置窗口可获取焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));// 设置弹窗外区域背景色，用于点击弹窗外区域关闭弹窗
        popupWindow.setOutsideTouchable(true);// 点击外部区域关闭
        // 当弹出窗关闭后，回复页面为原来的亮度
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = mActivity.getWindow().getAttributes();
            params1.alpha = 1f;
            mActivity.getWindow().setAttributes(params1);
        });

        ViewUtils.setEditMoney(etCopeWithAmount);
        etCopeWithAmount.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 编辑框的内容改变之后的回调方法，小数最多保留两位，并计算应付结余
             */
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                int p = string.indexOf(".");
                // p > 0 means the dot follows at least one digit; text that starts with a dot goes
                // to the second branch, which checks the balance in the same way without trimming
                // decimals.
                if (p > 0) {
                    // Only one character is removed, at the third decimal place: "12.345" has p =
                    // 2 and three decimals, so index 5 goes and "12.34" remains. Editing s calls
                    // this watcher again with the shorter text.
                    if (string.length() - p - 1 > 2) {
                        s.delete(p + 3, p + 4);
                    }

                    // An empty input, or one that is only a dot and zeros, leaves the balance at
                    // the full amount owed.
                    if (TextUtils.isEmpty(s.toString().trim()) || s.toString().trim().equals(".")
                            || s.toString().trim().equals(".0") || s.toString().trim().equals(".00")) {
                        tvProductMoney.setText(MoneyUtils.joinMoney(mList.get(position).getOutstandingAmount()));
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(s.toString().trim());
                        BigDecimal bigDecimal1 = new BigDecimal(mList.get(position).getOutstandingAmount());

                        // BigDecimal.compareTo returns 1 when the entered amount is larger than
                        // the amount owed.
                        if (bigDecimal.compareTo(bigDecimal1) == 1) {
                            toast("付款金额不能大于应付金额");
                            // Resetting the text to the full amount calls the watcher again; the
                            // amounts are now equal, so the balance works out to zero.
                            etCopeWithAmount.setText(mList.get(position).getOutstandingAmount());
                            tvProductMoney.setText("￥0.00");
                        } else {
                            BigDecimal subtract = bigDecimal1.subtract(bigDecimal);
                            // Rounded half-up to two decimals for display; e.g. owed 100 minus
                            // 30.5 shows as 69.50.
                            subtract = subtract.setScale(2, RoundingMode.HALF_UP);
                            tvProductMoney.setText(MoneyUtils.joinMoney(subtract.toString()));
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(s.toString().trim()) || s.toString().trim().equals(".")
                            || s.toString().trim().equals(".0") || s.toString().trim().equals(".00")) {
                        tvProductMoney.setText(MoneyUtils.joinMoney(mList.get(position).getOutstandingAmount()));
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(s.toString().trim());
                        BigDecimal bigDecimal1 = new BigDecimal(mList.get(position).getOutstandingAmount());

                        if (bigDecimal.compareTo(bigDecimal1) == 1) {
                            toast("付款金额不能大于应付金额");
                            etCopeWithAmount.setText(mList.get(position).getOutstandingAmount());
                            tvProductMoney.setText("￥0.00");
                        } else {
                            BigDecimal subtract = bigDecimal1.subtract(bigDecimal);
                            subtract = subtract.setScale(2, RoundingMode.HALF_UP);
                            tvProductMoney.setText(MoneyUtils.joinMoney(subtract.toString()));
                        }
                    }
                }
            }
        });


        view.findViewById(R.id.tvOne).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tvTwo).setOnClickListener(v -> {
            // Both an account list and a chosen index are needed, since the index is only
            // meaningful against accountList.
            if (accountList == null || selectPosition == -1) {
                toast("请选择付款账户");
                return;
            }
            final String s = etCopeWithAmount.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                toast("请输入付款金额");
                return;
            }
            try {
                // Used only as a check: text that doesn't parse throws, and the catch below shows
                // the invalid-amount toast.
                Double.parseDouble(s);
                DialogUtils.twoDialog(mActivity, "系统提示", "确认对该供应商付款“" + MoneyUtils.joinMoney(s) + "”吗", "确认", "取消",
                        new DialogUtils.ButtomCallBack() {
                            @Override
                            public void left() {
                                // Allocation starts from the documents as loaded for this supplier.
                                financeOutBean = JsonUtils.parseJson(paidListJson, FinanceOutBean.class).getResponse();
                                // 按顺序把付款金额分摊到各笔应付单据
                                BigDecimal bigDecimal1 = new BigDecimal(s);
                                // Documents are paid in list order until the amount runs out.
                                // Paying 150 against 100 and 80 clears the first (paid 100,
                                // leaving 50), and the second is then paid 50 and left owing 30.
                                // Documents after the break keep their values as parsed.
                                int size = financeOutBean.size();
                                for (int i = 0; i < size; i++) {
                                    BigDecimal bigDecimal2 = new BigDecimal(financeOutBean.get(i).getOutstandingAmount());

                                    // The amount exceeds this document, so the document is cleared
                                    // and its full outstanding is taken off the remainder.
                                    if (bigDecimal1.compareTo(bigDecimal2) == 1) {
                                        financeOutBean.get(i).setOutstandingAmount("0");
                                        // A fully cleared document records the part that was still
                                        // owed as the paid amount.
                                        financeOutBean.get(i).setCopeWithAmount(bigDecimal2.toString());
                                        bigDecimal1 = bigDecimal1.subtract(bigDecimal2);
                                    } else if (bigDecimal1.compareTo(bigDecimal2) == 0) {
                                        financeOutBean.get(i).setOutstandingAmount("0");
                                        financeOutBean.get(i).setCopeWithAmount(bigDecimal1.toString());
                                        bigDecimal1.subtract(bigDecimal2);
                                        break;
                                    } else {
                                        // The amount falls short of this document, so only part of
                                        // it is paid and the loop stops.
                                        BigDecimal subtract = bigDecimal2.subtract(bigDecimal1);
                                        financeOutBean.get(i).setOutstandingAmount(subtract.toString());
                                        financeOutBean.get(i).setCopeWithAmount(bigDecimal1.toString());
                                        break;
                                    }
                                }

                                // The request carries the adjusted document list, the total typed,
                                // the supplier from the clicked row and the chosen account's id.
                                FinanceOutBean bean = new FinanceOutBean();
                                bean.setListPaid(financeOutBean);
                                bean.setPayMoney(s);
                                bean.setCustomerId(mList.get(position).getCustomerId());
                                bean.setCustomerName(mList.get(position).getName());
                                bean.setCostAccountId(accountList.get(selectPosition).getId());

                                MLog.e(JsonUtils.Object2Json(bean));
                                getNetDataPost("api/PurchasePayment/Post", new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String js) {
                                        toast("操作成功");
                                        // After a successful post the popup closes, which also
                                        // restores the page brightness, and the list reloads from
                                        // page 1.
                                        popupWindow.dismiss();
                                        getNetData(true);
                                    }
                                }, bean);
                            }

                            @Override
                            public void min() {

                            }

                            @Override
                            public void right() {

                            }
                        });
            } catch (Exception e) {
                toast("请输入合法的金额");
            }
        });
        getMap().put("CustomerId", mList.get(position).getCustomerId());
        // The popup is shown only from this request's success callback, so it never appears
        // without the supplier's documents loaded.
        getNetDataGet("api/PurchasePaid/GetPaidListByCustomerId?CustomerId=" + mList.get(position).getCustomerId(),
                getMap(), new MyRequestCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void succeed(String list) {
                // Kept for the confirm step, which rebuilds the documents from this text.
                paidListJson = list;
                financeOutBean = JsonUtils.parseJson(list, FinanceOutBean.class).getResponse();
                tvOutstandingAmount.setText(MoneyUtils.joinMoney(mList.get(position).getOutstandingAmount()));
                // The balance starts equal to the full amount owed, the same as when nothing is
                // entered.
                tvProductMoney.setText(MoneyUtils.joinMoney(mList.get(position).getOutstandingAmount()));
                WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
                params.alpha = 0.4f;
                mActivity.getWindow().setAttributes(params);
                popupWindow.showAtLocation(mBind.xlv, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Binds supplier rows from the shared mList and routes each row's pay button to
     * inputMsgProperty.
     */
    private class FinanceHomeAdapter extends LVBaseAdapter<FinanceListBean> {
        public FinanceHomeAdapter(Context context, List<FinanceListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when one is given and inflates a new one only otherwise.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_finance_home, null);
            }
            TextView tvName = convertView.findViewById(R.id.tvName);
            TextView tvOutstandingAmount = convertView.findViewById(R.id.tvOutstandingAmount);
            TextView tvNext = convertView.findViewById(R.id.tvNext);
            tvName.setText(adapterList.get(position).getName());
            tvOutstandingAmount.setText(Html.fromHtml("<font color='#666666'>应付:</font><font color='#E55353'>"
                    + MoneyUtils.joinMoney(adapterList.get(position).getOutstandingAmount()) + "</font>"));
            // The pay button appears only when the supplier still owes more than zero; an amount
            // that isn't numeric makes Double.parseDouble throw.
            if (Double.parseDouble(adapterList.get(position).getOutstandingAmount()) > 0) {
                tvNext.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.GONE);
            }


            tvNext.setText("付款");
            // A new listener is set on every bind, so a recycled view always opens the popup for
            // the position it currently shows.
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputMsgProperty(position);
                }
            });
            return convertView;
        }
    }
}
