/*
 * Shows the outcome of a waybill payment and reports the user's next step back to the calling
 * screen. The boolean "pay" extra picks either the success or the failure image, texts and pair of
 * buttons. Each button finishes with RESULT_OK and an "action" extra: "1" return home, "2" view
 * waybill, "3" back to order, "4" pay again. The header back and system back finish with RESULT_OK
 * and no data intent at all.
 */
package com.galritra.ymt.ui.logistics;

import android.content.Intent;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityLogisticsOrderDetailsPayInfoBinding;

public class OrderDetailsPayInfoActivity extends BaseActivity<ActivityLogisticsOrderDetailsPayInfoBinding> {

    /**
     * Waybill code from the launching intent, used only to open the waybill details screen from
     * the success layout.
     */
    String Code;

    boolean pay;

    @Override
    protected void addListener() {
        mBind.head.setBack(1, "支付结果", v -> {
            setResult(RESULT_OK);
            finish();
        });
        Code = getIntent().getStringExtra("Code");
        // A missing extra defaults to false, so the failure layout is shown unless the caller
        // states the payment succeeded.
        pay = getIntent().getBooleanExtra("pay", false);
        if (pay) {
            mBind.iv.setImageResource(R.mipmap.image_pay_y);
            mBind.tvPay.setText("运单支付成功");
            mBind.tvPayMsg.setText("您可以在我的运单中查询运单详情");
            mBind.tvOne.setText("返回首页");
            mBind.tvOne.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("action", "1");
                setResult(RESULT_OK, intent);
                finish();
            });
            mBind.tvTwo.setText("查看运单");
            mBind.tvTwo.setOnClickListener(v -> {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                intent.putExtra("action", "2");
                // The details screen is started before this one finishes, so it opens on top of
                // the caller rather than being reported back to it.
                startActivity(new Intent(mActivity, OrderDetailsActivity.class).putExtra("Code", Code));
                finish();
            });
        } else {
            mBind.iv.setImageResource(R.mipmap.image_pay_n);
            mBind.tvPay.setText("运单支付失败");
            mBind.tvPayMsg.setText("请选择继续支付或返回运单\n如已付款请不要重复付款,订单稍有延迟");
            mBind.tvOne.setText("返回订单");
            mBind.tvOne.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("action", "3");
                setResult(RESULT_OK, intent);
                finish();
            });
            mBind.tvTwo.setText("继续支付");
            mBind.tvTwo.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("action", "4");
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
