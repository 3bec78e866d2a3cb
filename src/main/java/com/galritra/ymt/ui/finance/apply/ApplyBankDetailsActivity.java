/*
 * Shows a loan product's details, passed in as a serialized FinanceListBean, renders its two HTML
 * sections in WebViews, and lets the user apply once through a popup over a dimmed window. The
 * bean's loanCount sets the bottom button's look and decides whether a tap opens the popup or only
 * shows a toast. The popup caps the typed amount at the product maximum, then posts the bean with
 * the amount, product id and source filled in. On success it marks the bean as applied, returns
 * RESULT_OK to the caller and moves on to the success screen.
 */
package com.galritra.ymt.ui.finance.apply;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.FinanceListBean;
import com.galritra.ymt.databinding.ActivityApplyBankDetailsBinding;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;

public class ApplyBankDetailsActivity extends BaseActivity<ActivityApplyBankDetailsBinding> {
    FinanceListBean financeListBean;
    PopupWindow popupWindow;
    @Override
    protected void addListener() {
        setStatusBank();
        // The extra is required, because every field shown below is read from this bean without
        // null checks.
        financeListBean = (FinanceListBean)getIntent().getSerializableExtra("financeListBean");
        mBind.head.setBack(1,"产品详情",v -> finish());

        WebSettings webSettings = mBind.wbEssentialInformation.getSettings();
        // 设置WebView支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置WebView不支持缩放
        webSettings.setSupportZoom(false);
        // 关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // Loads the stored HTML string directly rather than from a URL, with a null base URL.
        mBind.wbEssentialInformation.loadDataWithBaseURL(null, financeListBean.getEssentialInformation(), "text/html", "utf-8", null);


        WebSettings webSettings1 = mBind.wbApplicationConditions.getSettings();
        // 设置WebView支持JavaScript
        webSettings1.setJavaScriptEnabled(true);
        // 设置WebView不支持缩放
        webSettings1.setSupportZoom(false);
        // 关闭内置缩放控件
        webSettings1.setBuiltInZoomControls(false);
        // 不显示缩放控件
        webSettings1.setDisplayZoomControls(false);
        mBind.wbApplicationConditions.loadDataWithBaseURL(null, financeListBean.getApplicationConditions(), "text/html", "utf-8", null);

        Glide.with(mActivity).load(financeListBean.getProductPic()).into(mBind.ivProductPic);
        mBind.tvProductName.setText(financeListBean.getProductName());
        mBind.tvMaxAmount.setText(checkRemoveNumber(financeListBean.getMaxAmount()));
        mBind.tvMinRate.setText(checkRemoveNumber(financeListBean.getMinRate())+"%");
        mBind.tvMaxRate.setText(checkRemoveNumber(financeListBean.getMaxRate())+"%");
        mBind.tvLoanCycle.setText("贷款周期："+financeListBean.getLoanCycle()+"(月)");
        mBind.tvRepaymentMethod.setText("还款方式："+financeListBean.getRepaymentMethod());


        // Zero means no application yet, so the accent background marks the button as active; any
        // other count greys it out, matching the check in onClick.
        if (financeListBean.getLoanCount() == 0){
            mBind.tvNext.setBackgroundResource(R.drawable.rectangle_accent_ripple);
        }else {
            mBind.tvNext.setBackgroundResource(R.drawable.rectangle_b8b8b8_ripple);
        }
    }

    @Event({R.id.rlBottom})
    private void onClick(View view){
        if (view.getId() == R.id.rlBottom){
            if (financeListBean.getLoanCount() == 0){
                showPPPApply();
            }else {
                toast("您已提交申请，请勿重复提交");
            }

        }
    }

    /**
     * Builds the popup again on each tap and keeps it in the field so the submit callback can
     * dismiss it.
     */
    private void showPPPApply(){
        View inflate = View.inflate(mActivity, R.layout.ppp_home_finance_apply, null);
        TextView tvApplyName = inflate.findViewById(R.id.tvApplyName);
        TextView tvApplyNumber = inflate.findViewById(R.id.tvApplyNumber);
        TextView etLoanMoney = inflate.findViewById(R.id.etLoanMoney);
        popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Name and phone are filled in from MMKV storage, or left empty if none were saved.
        tvApplyName.setText(mMmkv.getString("Contact",""));
        tvApplyNumber.setText(mMmkv.getString("TelePhone",""));

        etLoanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input and a lone "." are skipped because Double.parseDouble would throw on
                // them.
                if (TextUtils.isEmpty(s.toString().trim()) || ".".equals(s.toString().trim()))
                    return;
                // The product maximum is multiplied by 10000 before the compare: a maxAmount of
                // "5" gives a cap of 50000, so typing 60000 shows the toast and resets the field
                // to the capped value.
                if (Double.parseDouble(s.toString().trim()) > Double.parseDouble(financeListBean.getMaxAmount()) * 10000) {
                    toast("您最大可以贷款:" + Double.parseDouble(financeListBean.getMaxAmount()) * 10000);
                    etLoanMoney.setText(MoneyUtils.joinMoney(Double.parseDouble(financeListBean.getMaxAmount()) * 10000,false));
                }
            }
        });

        // Focusable lets the field take typing, and with a background drawable set, a touch
        // outside closes the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        inflate.findViewById(R.id.tvOne).setOnClickListener(v -> popupWindow.dismiss());
        inflate.findViewById(R.id.tvTwo).setOnClickListener(v -> {
            String loanMoney = etLoanMoney.getText().toString().trim();
            // Only emptiness is checked here, since the upper limit was already enforced while
            // typing.
            if (TextUtils.isEmpty(loanMoney)){
                toast("请填写意向金额");
                return;
            }
            // Fills the bean so that the object passed to getNetDataPost carries the amount, the
            // product id copied from id, and source "2".
            financeListBean.setLoanMoney(loanMoney);
            financeListBean.setProductId(financeListBean.getId());
            financeListBean.setSource("2");
            getNetDataPost("api/v2/LoanUser/Post", new MyRequestCallBack() {
                @Override
                public void succeed(String json) {
                    try {
                        // Marks the bean as applied and sets RESULT_OK before finishing, so the
                        // caller learns an application was made; if the JSON parse below throws,
                        // the popup is already closed but the screen stays open.
                        financeListBean.setLoanCount(1);
                        setResult(RESULT_OK);
                        popupWindow.dismiss();
                        JSONObject jsonObject = new JSONObject(json);
                        // The "response" field is passed to the success screen as the code extra.
                        String code = jsonObject.optString("response");
                        startActivity(new Intent(mActivity, ApplyPostSuccessActivity.class).putExtra("code", code));
                        finish();
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

            },financeListBean);
        });

        WindowManager.LayoutParams windowManager = mActivity.getWindow().getAttributes();
        //设置背景颜色变暗
        windowManager.alpha = 0.4f;
        mActivity.getWindow().setAttributes(windowManager);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                WindowManager.LayoutParams windowManager = mActivity.getWindow().getAttributes();
                windowManager.alpha = 1f;
                mActivity.getWindow().setAttributes(windowManager);
            }
        });
        // The header only supplies the window to attach to; Gravity.CENTER with zero offsets
        // centers the popup on screen.
        popupWindow.showAtLocation(mBind.head, Gravity.CENTER, 0, 0);
    }
}
