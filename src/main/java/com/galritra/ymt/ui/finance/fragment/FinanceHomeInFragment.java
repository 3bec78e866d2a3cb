/*
 * Shows a searchable, paged list of customer receivables with totals, and lets the user record a
 * receipt for one customer in a popup. Searching, pull-to-refresh and load-more all go through
 * getNetData. It writes page and key into the shared query map, then replaces or appends rows in
 * mList, which the adapter displays. A row whose outstanding amount is above zero has a button
 * that calls inputMsgProperty. That builds the popup, fetches the customer's detail into
 * financeInBean and detailJson, and shows the popup only once that detail arrives. Confirming
 * needs an account chosen through selectPosition and a numeric amount, then spreads the amount
 * over the customer's receivables in list order, posts it and reloads the list from page 1.
 */
package com.galritra.ymt.ui.finance.fragment;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.AccountListBean;
import com.galritra.ymt.bean.FinanceInBean;
import com.galritra.ymt.bean.FinanceListBean;
import com.galritra.ymt.databinding.FragmentFinanceHomeInBinding;
import com.galritra.ymt.ui.finance.account.AccountListActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;
import com.galritra.ymt.view.xList.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FinanceHomeInFragment extends BaseFragment<FragmentFinanceHomeInBinding> {


    /**
     * Shared query for the list request. It keeps "page" and "key" between calls. Load-more
     * continues from the last page loaded.
     */
    Map<String, String> map = getMap();

    /**
     * Last page whose response arrived, set only in the success callback, so a load-more that
     * fails asks for the same page next time; while it is still 0, load-more requests page 1.
     */
    private int loadedPage;

    /**
     * Raw text of the latest customer detail response, kept so the confirm handler can parse it
     * again and allocate from the loaded amounts instead of those it changed on an earlier
     * confirm.
     */
    private String detailJson;

    /**
     * Built with mList on the first successful load; later loads change mList and only call
     * notifyDataSetChanged.
     */
    FinanceHomeAdapter adapter;

    /**
     * Rows on screen: cleared on refresh, appended on load-more, and indexed by adapter position
     * in inputMsgProperty.
     */
    List<FinanceListBean> mList = new ArrayList<>();

    /**
     * Popup of the latest inputMsgProperty call; dismissed by its cancel button and after a
     * successful post.
     */
    PopupWindow popupWindow;

    /**
     * Enabled receiving accounts from the last account request; selectPosition indexes into it,
     * and it stays null until the account field is tapped.
     */
    List<AccountListBean> accountList;

    /**
     * Detail of the customer in the popup; its outstanding amount is the cap the amount watcher
     * checks, and the confirm handler replaces it with a fresh parse before posting.
     */
    FinanceInBean financeInBean;

    /**
     * Index of the chosen account in accountList, or -1 for none; reset whenever a popup opens so
     * an earlier customer's choice is not carried over.
     */
    int selectPosition = -1;

    @Override
    protected void addListener() {
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_UNSPECIFIED has the same value, 0, as IME_NULL, which is what an Enter
            // key press reports.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // An unspecified action only runs on the key down of a key event. A null event or
                // key up with it is passed on unhandled.
                if ((event == null || event.getAction() != KeyEvent.ACTION_DOWN) && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                getNetData(true);
                return true;
            }
            return false;
        });
        mBind.tvSearch.setOnClickListener(v -> {
            getNetData(true);
        });
        //请求数据
        mBind.xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getNetData(true);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the page after loadedPage and appends it to the rows already
                // shown.
                getNetData(false);
            }
        });

        // First load, page 1, made once the listeners are in place.
        getNetData(true);
    }


    /**
     * true starts again at page 1 and replaces the rows; false requests loadedPage + 1 and
     * appends. The search key is read from etKey on every call.
     */
    final void getNetData(boolean isRefresh) {
        if (isRefresh) {
            map.put("page", "1");
        } else {
            // Next page follows the last one loaded, e.g. 1 becomes 2.
            map.put("page", "" + (loadedPage + 1));
        }
        map.put("key", mBind.etKey.getText().toString().trim());
        // Captured now so the callback records the page this request asked for, even if a later
        // call rewrites map before the response arrives.
        final int requestedPage = Integer.parseInt(map.get("page"));
        getNetDataGet("api/SalesReceivable/GetSalesReceivableSummary", map, new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                lvLoadSucceed(mBind.xlv);
                loadedPage = requestedPage;
                FinanceListBean financeListBean = JsonUtils.parseJson(json, FinanceListBean.class);
                // The totals come from objMessage on the outer parsed bean, read before the
                // variable is switched to its response part.
                mBind.tvTotalAmount.setText(Html.fromHtml("<font color='#666666'>应收总额:</font>" +
                        "<font color='#E55353'>" + MoneyUtils.joinMoney(financeListBean.getObjMessage().getTotalAmount()) + "</font>"));
                mBind.tvCustomerNum.setText(Html.fromHtml("<font color='#4b4b4b'>应收客户:</font>" +
                        "<font color='#4b4b4b'>" + financeListBean.getObjMessage().getCustomerNum() + "</font>"));
                // From here financeListBean is the response part, whose getData holds this page's
                // rows.
                financeListBean = financeListBean.getResponse();
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(financeListBean.getData());
                // A page with fewer than 10 rows counts as the last: 7 rows turns load-more off,
                // 10 keeps it on.
                mBind.xlv.setPullLoadEnable(financeListBean.getData().size() >= 10);
                // The empty view depends on all rows loaded so far, so an empty load-more page
                // after earlier rows leaves it hidden.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                if (adapter == null) {
                    adapter = new FinanceHomeAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the receipt popup for the row at position in mList. It is shown only from the detail
     * request's succeed callback, after financeInBean is set for this customer.
     */
    public void inputMsgProperty(int position) {
        View popView = View.inflate(mActivity, R.layout.ppp_input_finance_home_money, null);
        TextView tvOutstandingAmount = popView.findViewById(R.id.tvOutstandingAmount);
        TextView tvCostAccountId = popView.findViewById(R.id.tvCostAccountId);
        EditText etCopeWithAmount = popView.findViewById(R.id.etCopeWithAmount);
        TextView tvProductMoney = popView.findViewById(R.id.tvProductMoney);
        popupWindow = new PopupWindow(popView, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        //设置 PopupWindow 获取焦点
        popupWindow.setFocusable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点外部可以关闭
        popupWindow.setOutsideTouchable(true);
        //恢复原生背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Brings the window back to full opacity after the 0.4 dimming applied when the
                // popup was shown.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivity.getWindow().setAttributes(lp);
            }
        });

        selectPosition = -1;
        // Accounts are fetched again on every tap, with Enable=true in the query.
        tvCostAccountId.setOnClickListener(v -> {
            Map<String, String> map = getMap();
            map.put("Enable", "true");
            getNetDataGet("api/CostAccount/Get", map, new MyRequestCallBack() {
                @Override
                public void succeed(String json) {
                    AccountListBean accountListBean = JsonUtils.parseJson(json, AccountListBean.class);
                    // The filter keeps every item, because it always returns true; it only fills
                    // typeName for types 1 to 4 and leaves it unset for any other type.
                    accountList = accountListBean.getResponse().getData().stream().filter(accountList -> {
                        switch (accountList.getType()) {
                            case 1:
                                accountList.setTypeName("微信");
                                break;
                            case 2:
                                accountList.setTypeName("支付宝");
                                break;
                            case 3:
                                accountList.setTypeName("银行账户");
                                break;
                            case 4:
                                accountList.setTypeName("现金");
                                break;

                        }
                        return true;
                    }).collect(Collectors.toList());
                    // With no accounts the user is offered AccountListActivity; selectPosition
                    // stays -1, so confirming is refused.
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
                        // Labels read "name(typeName)" and follow the order of accountList, so the
                        // index picked in the dialog points straight back into it.
                        List<String> collect = accountList.stream().map(bean -> bean.getName() + "(" + bean.getTypeName() + ")").collect(Collectors.toList());
                        String[] accounts = new String[collect.size()];
                        accounts = collect.toArray(accounts);
                        DialogUtils.SingleSelectDialog(mActivity, "请选择账户", accounts, new DialogUtils.SingleDialogCallBack() {
                            @Override
                            public void selectCallBack(int selectPosition) {
                                tvCostAccountId.setText(accountList.get(selectPosition).getName());
                                // The callback parameter hides the field of the same name, so the
                                // field is reached through FinanceHomeInFragment.this.
                                FinanceHomeInFragment.this.selectPosition = selectPosition;
                            }
                        });
                    }
                }
            });
        });
        ViewUtils.setEditMoney(etCopeWithAmount);
        etCopeWithAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The branch depends on the first dot. With no dot (-1) or a leading dot (0) the
                // text is used as typed; otherwise extra decimals are trimmed first. A leading-dot
                // input such as ".5" still parses, as 0.5.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) {
                    // ".", ".0" and ".00" count as no amount, so the remainder shown is the full
                    // outstanding amount.
                    if (!TextUtils.isEmpty(s.toString().trim()) && !s.toString().trim().equals(".")
                            && !s.toString().trim().equals(".0") && !s.toString().trim().equals(".00")) {
                        BigDecimal caMoney = new BigDecimal(s.toString().trim());
                        // compareTo returning 1 means the input is greater. With 100 outstanding
                        // and 150 typed, the text becomes "100" and the remainder shows ￥0.00.
                        if (caMoney.compareTo(new BigDecimal(financeInBean.getOutstandingAmount())) == 1) {
                            toast("收款金额不能大于应收金额");
                            etCopeWithAmount.setText(financeInBean.getOutstandingAmount());
                            tvProductMoney.setText("￥0.00");
                        } else {
                            BigDecimal totalMoney = new BigDecimal(financeInBean.getOutstandingAmount());
                            // Remainder is outstanding minus input at two decimals: 100.00 owed
                            // and 30.5 typed gives 69.50.
                            totalMoney = totalMoney.subtract(caMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                            tvProductMoney.setText(MoneyUtils.joinMoney(totalMoney.toString()));
                        }
                    } else {
                        tvProductMoney.setText(MoneyUtils.joinMoney(financeInBean.getOutstandingAmount()));
                    }
                    return;
                }
                // Counts digits after the dot and drops the third one: "12.345" has 3, so index 5
                // is deleted, leaving "12.34". Only one character goes per change.
                if ((temp.length() - 1 - posDot) > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                if (!TextUtils.isEmpty(s.toString().trim()) && !s.toString().trim().equals(".")
                        && !s.toString().trim().equals(".0") && !s.toString().trim().equals(".00")) {
                    BigDecimal caMoney = new BigDecimal(s.toString().trim());
                    if (caMoney.compareTo(new BigDecimal(financeInBean.getOutstandingAmount())) == 1) {
                        toast("收款金额不能大于应收金额");
                        etCopeWithAmount.setText(financeInBean.getOutstandingAmount());
                        tvProductMoney.setText("￥0.00");
                    } else {
                        BigDecimal totalMoney = new BigDecimal(financeInBean.getOutstandingAmount());
                        totalMoney = totalMoney.subtract(caMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                        tvProductMoney.setText(MoneyUtils.joinMoney(totalMoney.toString()));
                    }
                } else {
                    tvProductMoney.setText(MoneyUtils.joinMoney(financeInBean.getOutstandingAmount()));
                }
            }
        });
        // Cancel closes the popup without posting.
        popView.findViewById(R.id.tvOne).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popView.findViewById(R.id.tvTwo).setOnClickListener(v -> {
            // accountList is null when the account field was never tapped; selectPosition is -1
            // when no account was picked.
            if (accountList == null || selectPosition == -1) {
                toast("请选择收款账户");
                return;
            }

            String PostcopewithAmount = etCopeWithAmount.getText().toString().trim();
            if (TextUtils.isEmpty(PostcopewithAmount)) {
                toast("请输入收款金额");
                return;
            }
            try {
                // validates the entered amount
                Double.parseDouble(PostcopewithAmount);
                // The post is made from left(); right() and min() do nothing.
                DialogUtils.twoDialog(mActivity, "系统提示", "确认对该客户收款“" + MoneyUtils.joinMoney(PostcopewithAmount) + "”吗", "确认", "取消", new DialogUtils.ButtomCallBack() {
                    @Override
                    public void right() {

                    }

                    @Override
                    public void left() {
                        // Allocation starts from the receivables as loaded for this customer.
                        financeInBean = JsonUtils.parseJson(detailJson, FinanceInBean.class).getResponse();
                        financeInBean.setCustomerName(financeInBean.getName());
                        BigDecimal money = new BigDecimal(PostcopewithAmount);
                        int summ;
                        // Spreads the amount over the receivables in list order. A receivable that
                        // owes less than what remains is cleared and the rest carried on, and the
                        // loop stops at the first one that takes the remainder. With 150 paid over
                        // 100, 80 and 60 owed: the first is cleared with 100 paid and 50 left; the
                        // second keeps 30 outstanding with 50 paid; the third is untouched.
                        for (int i = 0, size = financeInBean.getSalesReceivableList().size(); i < size; i++) {
                            BigDecimal owe = new BigDecimal(financeInBean.getSalesReceivableList().get(i).getOutstandingAmount());
                            summ = money.compareTo(owe);
                            if (summ == 1) {
                                financeInBean.getSalesReceivableList().get(i).setOutstandingAmount("0");
                                financeInBean.getSalesReceivableList().get(i).setCopeWithAmount(owe.toString());
                                money = money.subtract(owe);
                            } else if (summ == 0) {
                                financeInBean.getSalesReceivableList().get(i).setOutstandingAmount("0");
                                financeInBean.getSalesReceivableList().get(i).setCopeWithAmount(money.toString());
                                owe = owe.subtract(money);
                                break;
                            } else {
                                owe = owe.subtract(money);
                                financeInBean.getSalesReceivableList().get(i).setOutstandingAmount(owe.toString());
                                financeInBean.getSalesReceivableList().get(i).setCopeWithAmount(money.toString());
                                break;
                            }
                        }
                        financeInBean.setProceedsMoney(etCopeWithAmount.getText().toString().trim());
                        financeInBean.setSalesReceivablesList(financeInBean.getSalesReceivableList());
                        financeInBean.setCostAccountId(accountList.get(selectPosition).getId());
                        // On success the popup closes and the list reloads from page 1, so totals
                        // and rows show the receipt.
                        getNetDataPost("api/SalesProceeds/Post", new MyRequestCallBack() {
                            @Override
                            public void succeed(String json) {
                                toast("操作成功");
                                popupWindow.dismiss();
                                getNetData(true);
                            }
                        }, financeInBean);
                    }

                    @Override
                    public void min() {

                    }
                });
            } catch (Exception ex) {
                toast("请输入合法的金额");
            }
        });
        getMap().put("customerCode", mList.get(position).getCode());
        // The customer code of the tapped row goes into the URL query string. The response is
        // stored raw and also parsed into financeInBean.
        getNetDataGet("api/SalesReceivable/SalesReceivableDetail?customerCode=" + mList.get(position).getCode(), getMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                detailJson = json;
                financeInBean = JsonUtils.parseJson(json, FinanceInBean.class);
                financeInBean = financeInBean.getResponse();
                financeInBean.setCustomerName(financeInBean.getName());
                // Both labels start at the full outstanding amount, because the remainder equals
                // the debt while no amount is entered.
                tvOutstandingAmount.setText(MoneyUtils.joinMoney(financeInBean.getOutstandingAmount()));
                tvProductMoney.setText(MoneyUtils.joinMoney(financeInBean.getOutstandingAmount()));
                //设置背景变暗
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 0.4f;//0.0-1.0
                mActivity.getWindow().setAttributes(lp);
                // Shown centred over the list only now, so the amount watcher, which reads
                // financeInBean, has this customer's detail.
                popupWindow.showAtLocation(mBind.xlv, Gravity.CENTER, 0, 0);
            }
        });

    }


    /**
     * Row adapter over the list given at construction; each row shows the name, the amount owed,
     * and a receive button.
     */
    private class FinanceHomeAdapter extends LVBaseAdapter<FinanceListBean> {

        public FinanceHomeAdapter(Context context, List<FinanceListBean> mList) {
            super(context, mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused as it is, and its child views are looked up again on
            // every bind.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_finance_home, null);
            }
            TextView tvName = convertView.findViewById(R.id.tvName);
            TextView tvOutstandingAmount = convertView.findViewById(R.id.tvOutstandingAmount);
            TextView tvNext = convertView.findViewById(R.id.tvNext);
            tvName.setText(adapterList.get(position).getName());
            tvOutstandingAmount.setText(Html.fromHtml("<font color='#666666'>应收:</font><font color='#E55353'>" + MoneyUtils.joinMoney(adapterList.get(position).getOutstandingAmount()) + "</font>"));
            // The receive button appears only for customers who still owe more than zero.
            if (Double.parseDouble(adapterList.get(position).getOutstandingAmount()) > 0) {
                tvNext.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so a recycled row opens the popup for its
            // current position.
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
