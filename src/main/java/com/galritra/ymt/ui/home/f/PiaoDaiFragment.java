/*
 * Lists one type of loan product page by page from api/v2/LoanProduct/Get and lets the user send
 * an application for a chosen product from a popup. Refresh and load-more both go through
 * getNetData, which resets the shared query map and writes results into mList, the list the inner
 * adapter draws. The apply button of a row opens showPPPApply; a successful submit marks that
 * row's bean as applied so the button is greyed and blocked. A row tap opens the details screen,
 * and an OK result triggers a reload from page 1.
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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PiaoDaiFragment extends BaseFragment<ActivityPublicListDivider10Binding> {

    /**
     * Null until the first successful load creates it; later loads only notify it.
     */
    FinanceAdapter adapter;
    /**
     * The adapter gets this same list, so changes here show up after notifyDataSetChanged.
     */
    List<FinanceListBean> mList = new ArrayList<>();
    /**
     * Reused for every request; page, intPageSize, state and type are written again on each call.
     */
    Map<String, String> map = getMap();
    /**
     * Sent as the type parameter to choose which products the server lists.
     */
    String type = "票贷";
    /**
     * Keeps the latest apply popup so the cancel button and the post callback can dismiss it.
     */
    PopupWindow popupWindow;

    @Override
    protected void addListener() {
        // The shared layout's header is not used in this list.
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
        // The first load must be a refresh. It seeds "page" in map, which load-more then sets to
        // the page after the rows already shown.
        getNetData(true);
    }

    /**
     * Fetches one page of ten rows; a refresh replaces mList only when its answer arrives, so the
     * old rows stay on screen until then, while a load-more appends.
     */
    private void getNetData(boolean refresh) {
        if (refresh) {
            map.put("page", "1");
        } else {
            // The page follows the rows already shown, e.g. 30 rows request "4", so a failed load
            // asks for the same page again.
            map.put("page", (mList.size() / 10 + 1) + "");
        }
        // The size 10 here must match the divisor above and the >= 10 check below, or page numbers
        // stop lining up.
        map.put("intPageSize", "10");
        map.put("state", "1");
        map.put("type", type);
        getNetDataGet("api/v2/LoanProduct/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                lvLoadSucceed(mBind.xlv);
                List<FinanceListBean> data = JsonUtils.parseJson(result, FinanceListBean.class).getResponse().getData();
                if (refresh) {
                    mList.clear();
                }
                mList.addAll(data);
                // Load-more stays enabled only after a full page: 10 rows keep it, 4 rows turn it
                // off, and a full last page keeps it on until a later request returns fewer.
                mBind.xlv.setPullLoadEnable(data.size() >= 10);
                // The empty view follows the total list, so an empty load-more after earlier pages
                // leaves it hidden.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }
                // Only the first success attaches an adapter; afterwards mList is already its
                // data, so a notify is enough.
                if (adapter == null) {
                    adapter = new FinanceAdapter(mActivity, mList);
                    mBind.xlv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 matches the request code from the row click below; only an OK return reloads from
        // page 1.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            getNetData(true);
        }
    }

    /**
     * 显示ApplyPost
     */
    private void showPPPApply(FinanceListBean financeListBean) {
        View contentView = View.inflate(mActivity, R.layout.ppp_home_finance_apply, null);
        TextView tvApplyName = contentView.findViewById(R.id.tvApplyName);
        TextView tvApplyNumber = contentView.findViewById(R.id.tvApplyNumber);
        TextView etLoanMoney = contentView.findViewById(R.id.etLoanMoney);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each call builds a new popup; name and phone come from mMmkv under Contact and
        // TelePhone, blank when missing.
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
                // The typed text is parsed first, so empty or partial input such as "." returns
                // before the cap is checked.
                double amount;
                try {
                    amount = Double.parseDouble(editable.toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // The cap is getMaxAmount times 10000, e.g. "20" gives 200000; entering 250000
                // shows the toast and sets the capped amount formatted by MoneyUtils, and that
                // setText fires this watcher again with the new text.
                if (!TextUtils.isEmpty(editable.toString().trim()) && amount > (Double.parseDouble(financeListBean.getMaxAmount()) * 10000)) {
                    toast("您最大可以贷款:" + Double.parseDouble(financeListBean.getMaxAmount()) * 10000);
                    etLoanMoney.setText(MoneyUtils.joinMoney(Double.parseDouble(financeListBean.getMaxAmount()) * 10000, false));
                }
            }
        });
        // Focusable lets the amount field take keyboard input; with a background and outside touch
        // set, tapping outside dismisses the popup and runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Cancel only closes the popup and leaves the bean unchanged.
        contentView.findViewById(R.id.tvOne).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Submit rejects empty text, then stores productId, loanMoney and source on the row's own
        // bean and posts that bean.
        contentView.findViewById(R.id.tvTwo).setOnClickListener(v -> {
            String trim = etLoanMoney.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                toast("请填写意向金额");
                return;
            }
            financeListBean.setProductId(financeListBean.getId());
            financeListBean.setLoanMoney(trim);
            financeListBean.setSource("2");
            getNetDataPost("api/v2/LoanUser/Post", new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    try {
                        // loanCount becomes 1 before the redraw, so the row switches to the other
                        // background and later taps only toast.
                        financeListBean.setLoanCount(1);
                        adapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                        JSONObject jsonObject = new JSONObject(result);
                        // optString returns an empty string if response is absent; that value goes
                        // to the success screen as code.
                        String code = jsonObject.optString("response");
                        startActivity(new Intent(mActivity, ApplyPostSuccessActivity.class).putExtra("code", code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, financeListBean);
        });
        //设置背景变暗
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // The activity window is dimmed before showing; the dismiss listener restores alpha 1.0
        // however the popup closes.
        lp.alpha = 0.4f;
        mActivity.getWindow().setAttributes(lp);
        //设置背景恢复明亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(mBind.xlv, Gravity.CENTER, 0, 0);
    }

    /**
     * Draws product rows into item_home_finance_list from adapterList held by LVBaseAdapter.
     */
    class FinanceAdapter extends LVBaseAdapter<FinanceListBean> {

        public FinanceAdapter(Context context, List<FinanceListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is kept, so every text, the image and both listeners are set again
            // on each bind, replacing the previous row's values.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_home_finance_list, null);
            }
            ImageView ivProductPic = convertView.findViewById(R.id.ivProductPic);
            TextView tvProductName = convertView.findViewById(R.id.tvProductName);
            TextView tvMaxAmount = convertView.findViewById(R.id.tvMaxAmount);
            TextView tvMinRate = convertView.findViewById(R.id.tvMinRate);
            TextView tvMaxRate = convertView.findViewById(R.id.tvMaxRate);
            TextView tvLoanCycle = convertView.findViewById(R.id.tvLoanCycle);
            TextView tvRepaymentMethod = convertView.findViewById(R.id.tvRepaymentMethod);
            TextView tvLoanCount = convertView.findViewById(R.id.tvLoanCount);

            Glide.with(mActivity).load(adapterList.get(position).getProductPic()).into(ivProductPic);
            tvProductName.setText(adapterList.get(position).getProductName());
            tvMaxAmount.setText(checkRemoveNumber(adapterList.get(position).getMaxAmount()));
            tvMinRate.setText(checkRemoveNumber(adapterList.get(position).getMinRate()) + "%");
            tvMaxRate.setText(checkRemoveNumber(adapterList.get(position).getMaxRate()) + "%");
            tvLoanCycle.setText("贷款周期：" + adapterList.get(position).getLoanCycle() + "(月)");
            tvRepaymentMethod.setText("还款方式：" + adapterList.get(position).getRepaymentMethod());
            int loanCount = adapterList.get(position).getLoanCount();
            // A count of zero means not applied yet and gets the accent background; any other
            // count gets the other drawable.
            if (loanCount == 0) {
                tvLoanCount.setBackgroundResource(R.drawable.rectangle_accent_min_ripple);
            } else {
                tvLoanCount.setBackgroundResource(R.drawable.rectangle_b8b8b8_min_ripple);
            }
            tvLoanCount.setOnClickListener(v -> {
                // The count is checked at tap time, so an application posted after this bind still
                // blocks a repeat.
                if (adapterList.get(position).getLoanCount() != 0) {
                    toast("您已提交申请，请勿重复提交");
                    return;
                }
                showPPPApply(adapterList.get(position));
            });
            // Passes the bean under financeListBean and waits for a result with request code 1111.
            convertView.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, ApplyBankDetailsActivity.class).putExtra("financeListBean", adapterList.get(position)), 1111));
            return convertView;
        }
    }
}
