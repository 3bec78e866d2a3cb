/*
 * Confirmation screen shown after an application is posted. It keeps the "code" intent extra;
 * tapping tvNext opens ApplyDetailsActivity with that code and closes this screen, while tvClose
 * only closes it.
 */
package com.galritra.ymt.ui.finance.apply;

import android.content.Intent;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityApplyPostSuccessBinding;

import org.xutils.view.annotation.Event;

/**
 * 申请结果
 */
public class ApplyPostSuccessActivity extends BaseActivity<ActivityApplyPostSuccessBinding> {
    String code;
    @Override
    protected void addListener() {
        setStatusBank();
        code = getIntent().getStringExtra("code");
        mBind.head.setBack(1, "申请结果", l -> finish());
    }

    @Event({R.id.tvClose, R.id.tvNext})
    private void onClick(View v) {
        if (v.getId() == R.id.tvClose) {
            finish();
        } else if (v.getId() == R.id.tvNext) {
            startActivity(new Intent(mActivity, ApplyDetailsActivity.class).putExtra("code", code));
            finish();
        }
    }
}
