/*
 * Shows the signed-in user's name, contact and phone, read from mMmkv, under a header whose back
 * button closes the screen. onClick is bound with xUtils @Event to two views: logout, which first
 * asks for confirmation in a two-button dialog, and opening ForgetPasswordActivity with a title
 * that presents it as changing the password.
 */
package com.galritra.ymt.ui.user;

import android.content.Intent;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityMyUserInfoBinding;
import com.galritra.ymt.ui.login.ForgetPasswordActivity;
import com.galritra.ymt.utils.DialogUtils;

import org.xutils.view.annotation.Event;

public class MyUserActivity extends BaseActivity<ActivityMyUserInfoBinding> {
    @Override
    protected void addListener() {
        setStatusBank();
        mBind.head.setBack(1, "我的资料", index -> {
            finish();
        });
        mBind.tvName.setText(mMmkv.getString("LoginName", ""));
        mBind.tvContact.setText(mMmkv.getString("Contact", ""));
        mBind.tvTelePhone.setText(mMmkv.getString("TelePhone", ""));
    }

    @Event(value = {R.id.tvUnLogin, R.id.llUpdate})
    private void onClick(View v) {
        if (v.getId() == R.id.tvUnLogin) {
            // Only the left button, labeled to quit, calls unLogin; the right button and min()
            // close nothing and do nothing.
            DialogUtils.twoDialog(mActivity, "系统提示", "您确定要退出登录吗?", "退出", "取消", new DialogUtils.ButtomCallBack() {
                @Override
                public void left() {
                    unLogin();
                }

                @Override
                public void right() {

                }

                @Override
                public void min() {

                }
            });
        } else if(v.getId() == R.id.llUpdate) {
            startActivity(new Intent(mActivity, ForgetPasswordActivity.class).putExtra("title", "修改密码"));
        }
    }
}
