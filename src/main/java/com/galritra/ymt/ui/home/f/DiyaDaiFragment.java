/*
 * Lists loan products of one type in a pull-to-refresh, load-more list and lets the user apply for
 * a product through a popup. getNetData fetches pages of ten from the product endpoint: a refresh
 * replaces mList and a load-more appends to it. FinanceAdapter renders mList and wires each row's
 * apply button and detail click. showPPPApply dims the window, collects an amount capped by the
 * product's maximum, posts the application and marks the product as applied, so its button
 * changes. A detail screen returning RESULT_OK for request 1111 reloads the first page.
 */
package com.galritra.ymt.ui.home.f;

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

public class DiyaDaiFragment extends BaseFragment<ActivityPublicListDivider10Binding> {

    List<FinanceListBean> mList = new ArrayList<>();
    FinanceAdapter adapter;
    /**
     * The same map is reused for every request, so "page" carries over between calls until the
     * next request sets it.
     */
    Map<String, String> map = getMap();
    /**
     * Sent as the "type" filter on every request, so it decides which products the list shows.
     */
    String type = "抵押贷";
    PopupWindow popupWindow;

    @Override
    protected void addListener() {
        // The shared list header is hidden, and the first page loads as soon as the listeners are
        // set.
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

    private void getNetData(final boolean refresh) {
        if (refresh) {
            map.put("page", "1");
        } else {
            // The next page follows from the rows already loaded, e.g. 30 rows ask for page "4".
            map.put("page", (mList.size() / 10 + 1) + "");
        }
        // The page size 10 must match the divisor used for the next page and the ">= 10" check in
        // succeed. Changing one without the others skips or repeats rows.
        map.put("intPageSize", "10");
        map.put("state", "1");
        map.put("type", type);
        getNetDataGet("api/v2/LoanProduct/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String s) {
                lvLoadSucceed(mBind.xlv);

                List<FinanceListBean> list = JsonUtils.parseJson(s, FinanceListBean.class).getResponse().getData();

                // A refresh clears the list before adding, so the first page replaces everything;
                // a load-more appends.
                if (refresh) {
                    mList.clear();
                }
                mList.addAll(list);
                // A short page marks the end: 7 rows turn load-more off, while 10 rows keep it on.
                mBind.xlv.setPullLoadEnable(list.size() >= 10);

                // The empty-data layout is shown only when no rows are loaded at all, not when a
                // later page comes back empty.
                if (mList.size() == 0) {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    mBind.errorDataLayout.errorDataLayout.setVisibility(View.GONE);
                }

                // The adapter is built once over mList itself, so later changes to the list only
                // need notifyDataSetChanged.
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
        // Row clicks open the detail screen with request 1111; an OK result reloads from page 1.
        if (requestCode == 1111 && resultCode == mActivity.RESULT_OK) {
            getNetData(true);
        }
    }

    class FinanceAdapter extends LVBaseAdapter<FinanceListBean> {

        public FinanceAdapter(Context context, List<FinanceListBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Recycled rows are reused, but every child is looked up again and every listener
            // reset on each call. This way a row never keeps the handlers of an earlier position.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_home_finance_list, null);
            }

            ImageView ivProductPic = (ImageView) convertView.findViewById(R.id.ivProductPic);
            TextView tvProductName = (TextView) convertView.findViewById(R.id.tvProductName);
            TextView tvMaxAmount = (TextView) convertView.findViewById(R.id.tvMaxAmount);
            TextView tvMinRate = (TextView) convertView.findViewById(R.id.tvMinRate);
            TextView tvMaxRate = (TextView) convertView.findViewById(R.id.tvMaxRate);
            TextView tvLoanCycle = (TextView) convertView.findViewById(R.id.tvLoanCycle);
            TextView tvRepaymentMethod = (TextView) convertView.findViewById(R.id.tvRepaymentMethod);
            TextView tvLoanCount = (TextView) convertView.findViewById(R.id.tvLoanCount);

            Glide.with(mActivity).load(adapterList.get(position).getProductPic()).into(ivProductPic);
            tvProductName.setText(adapterList.get(position).getProductName());
            tvMaxAmount.setText(checkRemoveNumber(adapterList.get(position).getMaxAmount()));
            tvMinRate.setText(checkRemoveNumber(adapterList.get(position).getMinRate()) + "%");
            tvMaxRate.setText(checkRemoveNumber(adapterList.get(position).getMaxRate()) + "%");
            tvLoanCycle.setText("贷款周期：" + adapterList.get(position).getLoanCycle() + "(月)");
            tvRepaymentMethod.setText("还款方式：" + adapterList.get(position).getRepaymentMethod());

            // A loanCount of 0 gives the accent background, and a tap opens the popup. Any other
            // value gives the grey background, and a tap only shows a toast.
            if (adapterList.get(position).getLoanCount() == 0) {
                tvLoanCount.setBackgroundResource(R.drawable.rectangle_accent_min_ripple);
            } else {
                tvLoanCount.setBackgroundResource(R.drawable.rectangle_b8b8b8_min_ripple);
            }

            tvLoanCount.setOnClickListener(v -> {
                if (adapterList.get(position).getLoanCount() == 0) {
                    showPPPApply(adapterList.get(position));
                } else {
                    toast("您已提交申请，请勿重复提交");
                }
            });

            // The bean is passed as a Serializable extra, so the cast fails at runtime unless
            // FinanceListBean implements Serializable.
            convertView.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, ApplyBankDetailsActivity.class)
                    .putExtra("financeListBean", (Serializable) adapterList.get(position)), 1111));
            return convertView;
        }
    }

    private void showPPPApply(FinanceListBean financeListBean) {
        View v = View.inflate(mActivity, R.layout.ppp_home_finance_apply, null);
        TextView tvApplyName = (TextView) v.findViewById(R.id.tvApplyName);
        TextView tvApplyNumber = (TextView) v.findViewById(R.id.tvApplyNumber);
        TextView etLoanMoney = (TextView) v.findViewById(R.id.etLoanMoney);

        // The popup is sized to its content and shown centred over the list below.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Name and phone are read from the values stored under "Contact" and "TelePhone", and are
        // shown empty if absent.
        tvApplyName.setText(mMmkv.getString("Contact", ""));
        tvApplyNumber.setText(mMmkv.getString("TelePhone", ""));

        etLoanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input and a lone "." are skipped because parseDouble throws on them.
                // maxAmount is scaled by 10000 before comparing. For example, maxAmount "50" caps
                // input at 500000, so typing 600000 shows a toast and replaces the text with the
                // formatted cap.
                if (!TextUtils.isEmpty(editable.toString().trim()) && !".".equals(editable.toString().trim())) {
                    if (Double.parseDouble(editable.toString().trim()) > Double.parseDouble(financeListBean.getMaxAmount()) * 10000) {
                        toast("您最大可以贷款:" + Double.parseDouble(financeListBean.getMaxAmount()) * 10000);
                        etLoanMoney.setText(MoneyUtils.joinMoney(Double.parseDouble(financeListBean.getMaxAmount()) * 10000, false));
                    }
                }
            }
        });
        // Focusable lets the field take input, and a background drawable together with
        // outside-touchable lets a tap outside dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        v.findViewById(R.id.tvOne).setOnClickListener(v1 -> popupWindow.dismiss());
        v.findViewById(R.id.tvTwo).setOnClickListener(v12 -> {
            String loanMoney = etLoanMoney.getText().toString().trim();
            // Only an empty amount is rejected here; the cap above already limits larger values.
            if (TextUtils.isEmpty(loanMoney)) {
                toast("请填写意向金额");
                return;
            }

            // The product bean itself is filled in and passed to getNetDataPost, with its id
            // copied to productId and source set to "2".
            financeListBean.setProductId(financeListBean.getId());
            financeListBean.setLoanMoney(loanMoney);
            financeListBean.setSource("2");

            getNetDataPost("api/v2/LoanUser/Post", new MyRequestCallBack() {
                @Override
                public void succeed(String s) {
                    try {
                        // Setting loanCount to 1 and notifying moves this row to the grey button
                        // and toast branch without a reload. The "response" string is then passed
                        // on as "code".
                        financeListBean.setLoanCount(1);
                        adapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                        String code = new JSONObject(s).optString("response");
                        startActivity(new Intent(mActivity, ApplyPostSuccessActivity.class).putExtra("code", code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, financeListBean);
        });

        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // The activity window is dimmed to 0.4 while the popup shows. The dismiss listener
        // restores it to 1 on each way the popup closes: cancel, an outside tap or a successful
        // post.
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
