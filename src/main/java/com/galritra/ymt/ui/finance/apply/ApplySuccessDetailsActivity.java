/*
 * Shows one completed loan, passed in as the serializable "ApplyLoanList" extra. Its fields are
 * rendered into two TextViews as HTML made of font-coloured label/value pairs. The first block
 * holds amount, repayment number, product, cycle, repayment method and the linked application
 * code. The second holds the disbursement and repayment dates.
 */
package com.galritra.ymt.ui.finance.apply;

import android.text.Html;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.ApplyLoanList;
import com.galritra.ymt.databinding.ActivityApplySuccessDetailsBinding;

/**
 * 贷款详情
 */
public class ApplySuccessDetailsActivity extends BaseActivity<ActivityApplySuccessDetailsBinding> {
    ApplyLoanList applyLoanList;
    @Override
    protected void addListener() {
        setStatusBank();
        mBind.head.setBack(1, "贷款详情", l -> finish());
        // The caller must supply this extra, since every following line reads from it.
        applyLoanList = (ApplyLoanList) getIntent().getSerializableExtra("ApplyLoanList");
        // Each entry after the first starts with <br>, so Html.fromHtml puts every pair on its own
        // line; only the amount value uses the accent colour, with "元" appended.
        StringBuffer msgBuffer =
                new StringBuffer()
                        .append("<font color='#333333'>贷款金额：</font>" + "<font color='#B08C51'>"+applyLoanList.getRealLoanMoney()+"元</font>")
                        .append("<br><font color='#333333'>贷款编号：</font>" + "<font color='#333333'>"+applyLoanList.getRepaymentCode()+"</font>")
                        .append("<br><font color='#333333'>贷款产品：</font>" + "<font color='#333333'>"+applyLoanList.getProductName()+"</font>")
                        .append("<br><font color='#333333'>贷款期数：</font>" + "<font color='#333333'>"+applyLoanList.getLoanCycle()+"</font>")
                        .append("<br><font color='#333333'>还款方式：</font>" + "<font color='#333333'>"+applyLoanList.getRepaymentMethod()+"</font>")
                        .append("<br><font color='#333333'>关联申请单：</font>" + "<font color='#333333'>"+applyLoanList.getCode()+"</font>")
                ;
        mBind.tvMsg.setText(Html.fromHtml(msgBuffer.toString()));
        // substring(0,10) keeps the first ten characters, the date part of a "yyyy-MM-dd HH:mm:ss"
        // style value. Both time strings must be at least ten characters long, or substring throws
        // StringIndexOutOfBoundsException.
        StringBuffer buffer =
                new StringBuffer()
                        .append("<font color='#333333'>放款日期：</font>" + "<font color='#333333'>"+applyLoanList.getCompleteTime().substring(0,10)+"</font>")
                        .append("<br><font color='#333333'>还款日期：</font>" + "<font color='#333333'>"+applyLoanList.getRepaymentTime().substring(0,10)+"</font>")
                ;
        mBind.tvTime.setText(Html.fromHtml(buffer.toString()));
    }

}
