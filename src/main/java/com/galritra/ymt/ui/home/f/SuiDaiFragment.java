/*
 * Shows a paged list of loan products of one category fetched from the server, and lets the user
 * apply for a product from a popup. addListener hides the header, wires pull-to-refresh and
 * load-more to getNetData, and starts the first load. getNetData writes paging and filter keys
 * into the shared map, then on success either replaces or appends to mList and creates or
 * refreshes the adapter. Tapping a row opens a details screen with request code 1111, and an OK
 * result from it reloads page 1. The apply button opens a popup whose successful post marks the
 * product as applied and opens a success screen.
 */
package com.galritra.ymt.ui.home.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseFragment;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.FinanceListBean;
import com.galritra.ymt.databinding.ActivityPublicListDivider10Binding;
import com.galritra.ymt.ui.finance.apply.ApplyBankDetailsActivity;
import com.galritra.ymt.ui.finance.apply.ApplyPostSuccessActivity;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.xList.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SuiDaiFragment extends BaseFragment<ActivityPublicListDivider10Binding> {
    FinanceAdapter adapter;
    List<FinanceListBean> mList = new ArrayList<>();
    /**
     * Request parameters shared by every load; getNetData overwrites the same four keys on each
     * call, so old values for them never linger.
     */
    Map<String, String> map = getMap();

    PopupWindow popupWindow;
    /**
     * Sent as the "type" filter, so only products of this category are requested.
     */
    String type = "税贷";
    /**
     * Last page that loaded successfully; it only advances in the success callback, so a failed
     * load-more asks for the same next page again.
     */
    int currentPage = 1;

    @Override
    protected void addListener() {
        mBind.head.setVisibility(View.GONE);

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

    private void getNetData(boolean isRefresh) {
        // Refresh always asks for page 1, and load-more asks for the page after the last loaded
        // one, e.g. currentPage 3 requests page 4.
        final int page = isRefresh ? 1 : currentPage + 1;
        map.put("page", page + "");
        map.put("intPageSize", "10");
        map.put("state", "1");
        map.put("type", type);
        getNetDataGet("api/v2/LoanProduct/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                lvLoadSucceed(mBind.xlv);
                currentPage = page;
                List<FinanceListBean> list = JsonUtils.parseJson(json, FinanceListBean.class).getResponse().getData();
                // The list is cleared only once the response has arrived, so the old rows stay
                // visible until new data replaces them.
                if (isRefresh) mList.clear();
                mList.addAll(list);
                // A page shorter than the page size of 10 means there is nothing more, so
                // load-more is turned off; a full page of exactly 10 keeps it on even if the next
                // page is empty.
                mBind.xlv.setPullLoadEnable(list.size() >= 10);
                if (mList.size() == 0)
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                else mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                // The adapter is built once, on the first success, around mList itself, so later
                // pages only need notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new FinanceAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 matches the request code used when a row opens the details screen; reloading from
        // page 1 picks up any state changed there.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) getNetData(true);
    }

    class FinanceAdapter extends LVBaseAdapter<FinanceListBean> {

        public FinanceAdapter(Context mContext, List<FinanceListBean> data) {
            super(mContext, data);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused when given; listeners are set again on every bind, so they
            // always refer to the current position.
            if (view == null)
                view = View.inflate(mActivity, R.layout.item_home_finance_list, null);
            ImageView ivProductPic = view.findViewById(R.id.ivProductPic);
            TextView tvProductName = view.findViewById(R.id.tvProductName);
            TextView tvMaxAmount = view.findViewById(R.id.tvMaxAmount);
            TextView tvMinRate = view.findViewById(R.id.tvMinRate);
            TextView tvMaxRate = view.findViewById(R.id.tvMaxRate);
            TextView tvLoanCycle = view.findViewById(R.id.tvLoanCycle);
            TextView tvRepaymentMethod = view.findViewById(R.id.tvRepaymentMethod);
            TextView tvLoanCount = view.findViewById(R.id.tvLoanCount);

            Glide.with(mActivity).load(adapterList.get(position).getProductPic()).into(ivProductPic);
            tvProductName.setText(adapterList.get(position).getProductName());
            tvMaxAmount.setText(checkRemoveNumber(adapterList.get(position).getMaxAmount()));
            tvMinRate.setText(checkRemoveNumber(adapterList.get(position).getMinRate()) + "%");
            tvMaxRate.setText(checkRemoveNumber(adapterList.get(position).getMaxRate()) + "%");
            tvLoanCycle.setText("贷款周期：" + adapterList.get(position).getLoanCycle() + "(月)");
            tvRepaymentMethod.setText("还款方式：" + adapterList.get(position).getRepaymentMethod());
            // A loan count of 0 means not yet applied and gets the accent background; any other
            // value gets grey, and its click shows a repeat-submission toast instead of the popup.
            if (adapterList.get(position).getLoanCount() == 0)
                tvLoanCount.setBackgroundResource(R.drawable.rectangle_accent_min_ripple);
            else tvLoanCount.setBackgroundResource(R.drawable.rectangle_b8b8b8_min_ripple);
            tvLoanCount.setOnClickListener(v -> {
                if (adapterList.get(position).getLoanCount() != 0) toast("您已提交申请，请勿重复提交");
                else showPPPApply(adapterList.get(position));
            });

            view.setOnClickListener(v -> {
                startActivityForResult(new Intent(mActivity, ApplyBankDetailsActivity.class)
                        .putExtra("financeListBean", (Serializable) adapterList.get(position)), 1111);
            });

            return view;
        }
    }

    /**
     * Builds and shows a centred popup for applying to one product, prefilled with the stored
     * contact name and phone, and posts the product bean as the application.
     */
    private void showPPPApply(FinanceListBean financeListBean) {
        View view = View.inflate(mActivity, R.layout.ppp_home_finance_apply, null);
        TextView tvApplyName = view.findViewById(R.id.tvApplyName);
        TextView tvApplyNumber = view.findViewById(R.id.tvApplyNumber);
        TextView etLoanMoney = view.findViewById(R.id.etLoanMoney);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both values come from mMmkv, with an empty string when the key is missing.
        tvApplyName.setText(mMmkv.getString("Contact", ""));
        tvApplyNumber.setText(mMmkv.getString("TelePhone", ""));
        etLoanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The stored max amount is multiplied by 10000 before comparing with the typed
                    // amount, e.g. maxAmount "50" caps input at 500000; a larger entry is replaced
                    // by the cap formatted by MoneyUtils. An unparsable entry or max amount lands
                    // in the catch and leaves the text as typed.
                    if (!TextUtils.isEmpty(editable.toString().trim()) &&
                            Double.parseDouble(editable.toString().trim()) > (Double.parseDouble(financeListBean.getMaxAmount()) * 10000)) {
                        toast("您最大可以贷款:" + (Double.parseDouble(financeListBean.getMaxAmount()) * 10000));
                        etLoanMoney.setText(MoneyUtils.joinMoney(Double.parseDouble(financeListBean.getMaxAmount()) * 10000, false));
                    }
                } catch (NumberFormatException e) {
                    // input is not yet a complete number
                }
            }
        });
        // Focus lets the amount field take input, and a background drawable together with
        // outside-touchable lets a tap outside close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        view.findViewById(R.id.tvOne).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tvTwo).setOnClickListener(v -> {
            String money = etLoanMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                toast("请填写意向金额");
                return;
            }
            // The list item itself becomes the request body: its id is copied to productId and the
            // amount and source "2" are set on it, so these values stay on the bean held in mList.
            financeListBean.setProductId(financeListBean.getId());
            financeListBean.setLoanMoney(money);
            financeListBean.setSource("2");

            getNetDataPost("api/v2/LoanUser/Post", new MyRequestCallBack() {
                @Override
                public void succeed(String json) {
                    try {
                        // Setting the count to 1 on the shared list item and notifying turns the
                        // row to the applied state without reloading.
                        financeListBean.setLoanCount(1);
                        adapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                        // The reply's "response" field is passed on as "code"; optString gives an
                        // empty string if it is absent.
                        String code = new JSONObject(json).optString("response");
                        startActivity(new Intent(mActivity, ApplyPostSuccessActivity.class).putExtra("code", code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, financeListBean);
        });

        // The activity window is dimmed to 0.4 alpha while the popup shows; the dismiss listener
        // restores 1 however the popup closes, whether by cancel, an outside tap or a successful
        // post.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mActivity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(mBind.xlv, Gravity.CENTER, 0, 0);
    }
}
