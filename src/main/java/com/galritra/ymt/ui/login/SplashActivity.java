/*
 * Shows a splash for 1.5 seconds and then routes the user: with an empty app.token it calls
 * unLogin, and otherwise it calls refreshToken and opens HomeActivity when that callback returns.
 */
package com.galritra.ymt.ui.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivitySplashBinding;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.utils.MyRequestCallBack;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                if (TextUtils.isEmpty(app.token)) {
                    unLogin();
                } else {
                    refreshToken(new MyRequestCallBack() {
                        @Override
                        public void succeed(String response) {
                            startActivity(HomeActivity.class);
                            finish();
                        }

                        @Override
                        public void error(String error) {
                            // error forwards to succeed, so HomeActivity opens whether the refresh
                            // succeeds or fails.
                            succeed(error);
                        }
                    }, true);
                }
            }
        }
    };

    @Override
    protected void addListener() {
        // The 1500 ms delay sets how long the splash is shown before the token check runs.
        mHandler.sendEmptyMessageDelayed(1000, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the delayed check from running if the activity is
        // destroyed within the 1.5 seconds.
        mHandler.removeCallbacksAndMessages(null);
    }
}
