/*
 * Resets a password from a phone number, an SMS code and a new password, with a 60-second
 * countdown on the send-code button. Clicks on both buttons arrive through the xUtils @Event
 * annotation on onClick. A successful send-code request restarts the countdown, which is driven by
 * a Handler message that reposts itself each second until time reaches zero. The optional "title"
 * extra sets the header text and also chooses the outcome after a successful reset: without it the
 * screen just finishes, with it a dialog leads to unLogin.
 */
package com.galritra.ymt.ui.login;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityForgetPasswordBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.Map;
import java.util.UUID;

import org.xutils.view.annotation.Event;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {
    /**
     * Random id made once per screen instance and sent with every code request from it.
     */
    String roomId = UUID.randomUUID().toString();
    /**
     * Seconds left on the countdown; 0 means a new code may be requested.
     */
    int time = 0;
    String title;

    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // Each tick decrements before displaying and reposts after 1s, so starting
                    // from 60 the button shows 59 down to 0, and the next tick at 0 restores the
                    // button.
                    if (time > 0) {
                        mBind.tvSendCode.setBackgroundResource(R.drawable.rectangle_999999_max_ripple);
                        mBind.tvSendCode.setText(--time + "s ");
                        mHander.sendEmptyMessageDelayed(1000, 1000);
                    } else {
                        mBind.tvSendCode.setBackgroundResource(R.drawable.rectangle_accent_max_ripple);
                        mBind.tvSendCode.setText("获取验证码");
                        mHander.removeMessages(1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void addListener() {
        title = getIntent().getStringExtra("title");
        mBind.head.setBack(1, TextUtils.isEmpty(title) ? "找回密码" : title, v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler no longer updates views after the screen is
        // destroyed.
        mHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Event({R.id.tvNext, R.id.tvSendCode})
    private void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            String info = checkTextViewNull(mBind.etPhone, mBind.etCode, mBind.etPassword);
            // A non-empty result from checkTextViewNull is shown as a toast and stops the submit.
            if (!TextUtils.isEmpty(info)) {
                toast(info);
                return;
            }
            Map<String, String> map = createMap();
            map.put("name", mBind.etPhone.getText().toString().trim());
            map.put("code", mBind.etCode.getText().toString().trim());
            map.put("pass", mBind.etPassword.getText().toString().trim());
            // The length check runs after the map is filled, but a password under 6 characters
            // still returns before any request is sent.
            if (mBind.etPassword.getText().toString().trim().length() < 6) {
                toast("密码至少6位");
                return;
            }
            getNetDataGet("api/Login/ForgetPassword", map, new MyRequestCallBack() {
                @Override
                public void succeed(String json) {
                    // Without a title the screen closes after a toast; with one, dismissing the
                    // dialog calls unLogin.
                    if (TextUtils.isEmpty(title)) {
                        toast("修改成功");
                        finish();
                    } else DialogUtils.singleDialog(mActivity, "系统提示", "修改密码成功", "重新登录", null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    unLogin();    // 重新登录
                                }
                            });
                }
            });
        } else if (view.getId() == R.id.tvSendCode) {
            if (TextUtils.isEmpty(mBind.etPhone.getText().toString().trim())) {
                toast("请输入手机号");
                return;
            }
            // A new code is requested only when the countdown has finished; a tap during the
            // countdown only shows a toast.
            if (time <= 0) {
                Map<String, String> map = createMap();
                map.put("phones", mBind.etPhone.getText().toString().trim());
                map.put("roomId", roomId);
                map.put("type", "2");
                getNetDataGet("api/Login/sendMessage", map, new MyRequestCallBack() {
                    @Override
                    public void succeed(String json) {
                        // Any pending tick is cleared before restarting at 60, so two tick chains
                        // never run at once.
                        mHander.removeMessages(1000);
                        time = 60;
                        mHander.sendEmptyMessage(1000);
                    }
                });
            } else
                toast("您操作太快了");
        }
    }
}
