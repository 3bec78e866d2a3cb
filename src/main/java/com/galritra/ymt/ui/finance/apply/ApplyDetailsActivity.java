/*
 * Shows the detail screen for one loan application. addListener sets up the header and sends the
 * code from the launching Intent to the GetDetail endpoint. On success it stores the parsed
 * ApplyLoanList in a field and calls initUI. initUI renders the record as HTML-styled text. By
 * state 0 to 6 it also picks the status image and decides which of the audit, check and completion
 * blocks are filled or hidden. Tapping the llDataAudit row opens ApplyDetailsInfoActivity with the
 * same record.
 */
package com.galritra.ymt.ui.finance.apply;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.ApplyLoanList;
import com.galritra.ymt.databinding.ActivityApplyDetailsBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.LinkedHashMap;

import org.xutils.view.annotation.Event;

public class ApplyDetailsActivity extends BaseActivity<ActivityApplyDetailsBinding> {

    /**
     * Stays null until the GetDetail request succeeds, so onClick checks for null before using it.
     */
    ApplyLoanList applyLoanList;

    @Override
    protected void addListener() {
        setStatusBank();
        mBind.head.setBack(1, "申请详情", (v)->{finish();});
        LinkedHashMap<String, String> map = createMap();
        // The caller must supply the application code as the "code" extra. If it is absent,
        // getStringExtra returns null and that null goes into the request map.
        map.put("code", getIntent().getStringExtra("code"));
        // Only the success path is handled here. initUI runs inside succeed, so none of the views
        // below are filled until the response has been parsed.
        getNetDataGet("api/v2/LoanUser/GetDetail", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                applyLoanList = JsonUtils.parseJson(result, ApplyLoanList.class).getResponse();
                initUI();
            }
        });
    }

    private void initUI() {

        // The header lines are built the same way for every state. Each label and value is wrapped
        // in a font tag, lines are joined with br, and Html.fromHtml renders the colours. Values
        // are concatenated as they are, so a null getter result shows as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='#333333'>申请编号：</font><font color='#333333'>" + applyLoanList.getCode() + "</font>").
                append("<br><font color='#333333'>贷款产品：</font><font color='#333333'>" + applyLoanList.getProductName() + "</font>").
                append("<br><font color='#333333'>贷款期数：</font><font color='#333333'>" + applyLoanList.getLoanCycle() + "</font>").
                append("<br><font color='#333333'>还款方式：</font><font color='#333333'>" + applyLoanList.getRepaymentMethod() + "</font>");
        mBind.tvMsg.setText(Html.fromHtml(sb.toString()));

        // Exactly one branch runs for each state. A state outside 0 to 6 matches none, so only
        // tvMsg is filled and the other views keep their layout defaults. Across the branches,
        // llDataAudit is hidden for states 0, 1 and 5, tvCheckMsg is filled only for 3 and 4, and
        // tvCompleteTime is hidden for 0 to 3.
        if (applyLoanList.getState() == 0) {
            // 待受理
            mBind.ivStatus.setImageResource(R.mipmap.image_status_daishouli);
            StringBuffer data = new StringBuffer();
            // The amount gets its own colour with the unit appended, so a loan money of 5000
            // renders as 5000元. States 0 and 5 show only the amount and application time, and
            // leave out the acceptance time line that the other states add.
            data.append("<font color='#333333'>申请金额：</font><font color='#B08C51'>" + applyLoanList.getLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>申请时间：</font><font color='#333333'>" + applyLoanList.getCreateTime() + "</font>");
            mBind.tvApplyMsg.setText(Html.fromHtml(data.toString()));
            mBind.llDataAudit.setVisibility(View.GONE);
            mBind.tvCheckMsg.setVisibility(View.GONE);
            mBind.tvCompleteTime.setVisibility(View.GONE);
        } else if (applyLoanList.getState() == 1) {
            // 待进件
            mBind.ivStatus.setImageResource(R.mipmap.image_status_daijinjian);
            StringBuffer data = new StringBuffer();
            data.append("<font color='#333333'>申请金额：</font><font color='#B08C51'>" + applyLoanList.getLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>申请时间：</font><font color='#333333'>" + applyLoanList.getCreateTime() + "</font>").
                    append("<br><font color='#333333'>受理时间：</font><font color='#333333'>" + applyLoanList.getConfirmTime() + "</font>");
            mBind.tvApplyMsg.setText(Html.fromHtml(data.toString()));
            mBind.llDataAudit.setVisibility(View.GONE);
            mBind.tvCheckMsg.setVisibility(View.GONE);
            mBind.tvCompleteTime.setVisibility(View.GONE);
        } else if (applyLoanList.getState() == 2) {
            // 审核中
            mBind.ivStatus.setImageResource(R.mipmap.image_status_shenhezhong);
            StringBuffer data = new StringBuffer();
            data.append("<font color='#333333'>申请金额：</font><font color='#B08C51'>" + applyLoanList.getLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>申请时间：</font><font color='#333333'>" + applyLoanList.getCreateTime() + "</font>").
                    append("<br><font color='#333333'>受理时间：</font><font color='#333333'>" + applyLoanList.getConfirmTime() + "</font>");
            mBind.tvApplyMsg.setText(Html.fromHtml(data.toString()));
            // In states 2, 3, 4 and 6 the llDataAudit row is not hidden and shows the submission
            // time and document count. For example, a data count of 3 reads 进件资料：3份.
            mBind.tvDataAuditTime.setText("进件时间：" + applyLoanList.getDataConfirmTime());
            mBind.tvDataCount.setText("进件资料：" + applyLoanList.getDataCount() + "份");
            mBind.tvCheckMsg.setVisibility(View.GONE);
            mBind.tvCompleteTime.setVisibility(View.GONE);
        } else if (applyLoanList.getState() == 3) {
            // 待放款
            mBind.ivStatus.setImageResource(R.mipmap.image_status_daifangkuan);
            StringBuffer data = new StringBuffer();
            data.append("<font color='#333333'>申请金额：</font><font color='#B08C51'>" + applyLoanList.getLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>申请时间：</font><font color='#333333'>" + applyLoanList.getCreateTime() + "</font>").
                    append("<br><font color='#333333'>受理时间：</font><font color='#333333'>" + applyLoanList.getConfirmTime() + "</font>");
            mBind.tvApplyMsg.setText(Html.fromHtml(data.toString()));
            mBind.tvDataAuditTime.setText("进件时间：" + applyLoanList.getDataConfirmTime());
            mBind.tvDataCount.setText("进件资料：" + applyLoanList.getDataCount() + "份");

            // State 3 adds the audit time and the confirmed amount in tvCheckMsg, while the
            // completion block stays hidden.
            StringBuffer info = new StringBuffer();
            info.append("<font color='#333333'>审核时间：</font><font color='#333333'>" + applyLoanList.getDataAuditTime() + "</font>").
                    append("<br><font color='#333333'>确认贷款金额：</font><font color='#09AD9C'>" + applyLoanList.getConfirmLoanMoney() + "元</font>");
            mBind.tvCheckMsg.setText(Html.fromHtml(info.toString()));
            mBind.tvCompleteTime.setVisibility(View.GONE);
        } else if (applyLoanList.getState() == 4) {
            // 已完成
            mBind.ivStatus.setImageResource(R.mipmap.image_status_yiwancheng);
            StringBuffer data = new StringBuffer();
            data.append("<font color='#333333'>申请金额：</font><font color='#B08C51'>" + applyLoanList.getLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>申请时间：</font><font color='#333333'>" + applyLoanList.getCreateTime() + "</font>").
                    append("<br><font color='#333333'>受理时间：</font><font color='#333333'>" + applyLoanList.getConfirmTime() + "</font>");
            mBind.tvApplyMsg.setText(Html.fromHtml(data.toString()));
            mBind.tvDataAuditTime.setText("进件时间：" + applyLoanList.getDataConfirmTime());
            mBind.tvDataCount.setText("进件资料：" + applyLoanList.getDataCount() + "份");

            StringBuffer info = new StringBuffer();
            info.append("<font color='#333333'>审核时间：</font><font color='#333333'>" + applyLoanList.getDataAuditTime() + "</font>").
                    append("<br><font color='#333333'>确认贷款金额：</font><font color='#09AD9C'>" + applyLoanList.getConfirmLoanMoney() + "元</font>");
            mBind.tvCheckMsg.setText(Html.fromHtml(info.toString()));

            // Only state 4 fills the completion block, with payout date, real payout amount and
            // repayment date. getRepaymentTime is cut to its first ten characters, so a value laid
            // out as yyyy-MM-dd HH:mm:ss shows only yyyy-MM-dd. A shorter value throws
            // StringIndexOutOfBoundsException and a null one throws NullPointerException, both
            // before tvCompleteTime is set.
            StringBuffer complete = new StringBuffer();
            complete.append("<font color='#333333'>放款日期：</font><font color='#333333'>" + applyLoanList.getCompleteTime() + "</font>").
                    append("<br><font color='#333333'>确认放款金额：</font><font color='#09AD9C'>" + applyLoanList.getRealLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>还款日期：</font><font color='#333333'>" + applyLoanList.getRepaymentTime().substring(0, 10) + "</font>");
            mBind.tvCompleteTime.setText(Html.fromHtml(complete.toString()));
        } else if (applyLoanList.getState() == 5) {
            // 已取消
            mBind.ivStatus.setImageResource(R.mipmap.image_status_yiquxiao);
            StringBuffer data = new StringBuffer();
            data.append("<font color='#333333'>申请金额：</font><font color='#B08C51'>" + applyLoanList.getLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>申请时间：</font><font color='#333333'>" + applyLoanList.getCreateTime() + "</font>");
            mBind.tvApplyMsg.setText(Html.fromHtml(data.toString()));
            mBind.llDataAudit.setVisibility(View.GONE);
            mBind.tvCheckMsg.setVisibility(View.GONE);
            // Cancelled and rejected applications put their closing lines in tvCompleteTime
            // instead of tvCheckMsg. Here it holds the acceptance time and the cancel remark, with
            // the remark passed through checkStr and given its own colour.
            StringBuffer complete = new StringBuffer();
            complete.append("<font color='#333333'>受理时间：</font><font color='#333333'>" + applyLoanList.getConfirmTime() + "</font>").
                    append("<br><font color='#333333'>受理意见：</font><font color='#ED3B3B'>" + checkStr(applyLoanList.getCancelRemark()) + "</font>");
            mBind.tvCompleteTime.setText(Html.fromHtml(complete.toString()));
        } else if (applyLoanList.getState() == 6) {
            // 未通过
            mBind.ivStatus.setImageResource(R.mipmap.image_status_weitongguo);
            StringBuffer data = new StringBuffer();
            data.append("<font color='#333333'>申请金额：</font><font color='#B08C51'>" + applyLoanList.getLoanMoney() + "元</font>").
                    append("<br><font color='#333333'>申请时间：</font><font color='#333333'>" + applyLoanList.getCreateTime() + "</font>").
                    append("<br><font color='#333333'>受理时间：</font><font color='#333333'>" + applyLoanList.getConfirmTime() + "</font>");
            mBind.tvApplyMsg.setText(Html.fromHtml(data.toString()));
            mBind.tvDataAuditTime.setText("进件时间：" + applyLoanList.getDataConfirmTime());
            mBind.tvDataCount.setText("进件资料：" + applyLoanList.getDataCount() + "份");
            mBind.tvCheckMsg.setVisibility(View.GONE);
            // State 6 also passes the audit time through checkStr, while states 3 and 4
            // concatenate getDataAuditTime directly.
            StringBuffer complete = new StringBuffer();
            complete.append("<font color='#333333'>审核时间：</font><font color='#333333'>" + checkStr(applyLoanList.getDataAuditTime()) + "</font>").
                    append("<br><font color='#333333'>受理意见：</font><font color='#ED3B3B'>" + checkStr(applyLoanList.getCancelRemark()) + "</font>");
            mBind.tvCompleteTime.setText(Html.fromHtml(complete.toString()));
        }
    }

    @Event(value = {R.id.llDataAudit})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDataAudit:
                // Both conditions must hold: the record must have loaded, and the row must be
                // visible. initUI hides the row in states 0, 1 and 5.
                if (applyLoanList != null && mBind.llDataAudit.getVisibility() == View.VISIBLE) {
                    // The whole record is passed as the ApplyLoanList extra.
                    // ApplyDetailsInfoActivity reads it back with getSerializableExtra and uses
                    // its code for a second request.
                    startActivity(new Intent(mActivity, ApplyDetailsInfoActivity.class).putExtra("ApplyLoanList", applyLoanList));
                }
                break;
        }
    }
}
