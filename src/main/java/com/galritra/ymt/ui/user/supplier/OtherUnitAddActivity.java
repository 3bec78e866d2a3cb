/*
 * Form for adding a customer record of user type "3". It requires a non-empty trimmed name and
 * posts name, contact and telephone to the customer endpoint. Once the success dialog closes, it
 * returns RESULT_OK to the caller. The header title comes from the launching intent's "title"
 * extra.
 */
package com.galritra.ymt.ui.user.supplier;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CustomerListBean;
import com.galritra.ymt.databinding.ActivityOtherUnitAddBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import org.xutils.view.annotation.Event;

/**
 * 其他单位添加
 */
public class OtherUnitAddActivity extends BaseActivity<ActivityOtherUnitAddBinding> {

    @Override
    protected void addListener() {
        mBind.head.setBack(1, getIntent().getStringExtra("title"),
                (tag)->{
            finish();
        });
        addRadTitle(mBind.tvNameRad);
    }

    /**
     * xUtils event binding routes clicks on tvNext here; the id check repeats that filter.
     */
    @Event(R.id.tvNext)
    private void onClick(View view){
        if (view.getId()==R.id.tvNext) {
            // Only the name is required; blank contacts and telephone are sent as empty strings.
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                toast("请填写单位名称");
                return;
            }
            CustomerListBean bean = new CustomerListBean();
            // The same endpoint also takes suppliers from SupplierAddActivity; this type value is
            // what separates the two kinds.
            bean.setUserType("3");
            bean.setName(mBind.etName.getText().toString().trim());
            bean.setContacts(mBind.etContacts.getText().toString().trim());
            bean.setTelephone(mBind.etTelephone.getText().toString().trim());
            getNetDataPost("api/Customer/Post", new MyRequestCallBack() {
                @Override
                public void succeed(String result) {
                    DialogUtils.singleDialog(mActivity, "系统提示",
                            "新增成功", "关闭", null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The result is set on dismiss, so the caller sees RESULT_OK
                                    // only after the dialog is closed, however it is closed.
                                    setResult(RESULT_OK);
                                    OtherUnitAddActivity.this.finish();
                                }
                            });
                }
            }, bean);
        }
    }

}
