/*
 * Runs a login screen with two modes chosen by flag: 0 sends a user name and password, and 1 sends
 * a phone number and an SMS code requested with the send-code button. addListener wires the field
 * watchers and restores the last mode and saved fields from mMmkv. onClick checks the input and
 * chains two GET requests: first the token request, then the user info request, whose success
 * stores account and company fields and opens HomeActivity. inputStr keeps each mode's typed text
 * across switches, roomId links the code request to the later login request, and mHander drives
 * the 60-second resend countdown that onClick starts.
 */
package com.galritra.ymt.ui.login;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.LoginBean;
import com.galritra.ymt.databinding.ActivityLoginBinding;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Current login mode, 0 for password and 1 for verification code; it is assigned only in
     * initUI and read by the watchers, by onClick and when saving "flag".
     */
    int flag = 0;
    /**
     * Holds text while the other mode is shown: slots 0 and 1 keep the password mode's name and
     * password, and slots 2 and 3 keep the code mode's phone and code.
     */
    String[] inputStr = new String[4];
    /**
     * Random id made once per activity instance and sent with both the code request and the token
     * request, so both requests from one screen carry the same value.
     */
    String roomId = UUID.randomUUID().toString();
    /**
     * Seconds left before another code may be requested; 0 means a new request is allowed.
     */
    int time = 0;

    // Counts down the resend delay of the verification code once per second
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message lowers time by one and reposts itself one second later. After succeed
            // sets time to 60, the label shows 59s, 58s and so on down to 0s, and the next
            // message, with time at 0, restores the button.
            if (msg.what == 1000) {
                if (time > 0) {
                    mBind.tvSendCode.setBackgroundResource(R.drawable.rectangle_999999_max_ripple);
                    mBind.tvSendCode.setText(--time + "s ");
                    mHander.sendEmptyMessageDelayed(1000, 1000);
                } else {
                    mBind.tvSendCode.setBackgroundResource(R.drawable.rectangle_accent_max_ripple);
                    mBind.tvSendCode.setText("获取验证码");
                    mHander.removeMessages(1000);
                }
            }
        }
    };

    @Override
    protected void addListener() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));

        // Shows the password in plain text while the icon is held down
        mBind.ivPassword.setOnTouchListener((v, event) -> {
            // Returning true on ACTION_DOWN consumes the gesture, so the icon also receives the
            // matching ACTION_UP that hides the password again.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBind.ivPassword.setImageResource(R.mipmap.icon_login_luck_y);
                mBind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mBind.ivPassword.setImageResource(R.mipmap.icon_login_luck_n);
                mBind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                return true;
            } else {
                return false;
            }
        });

        mBind.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The left icon depends on both the mode (user icon in password mode, phone icon
                // in code mode) and on whether the trimmed text is empty, so whitespace-only input
                // counts as empty.
                if (flag == 0) {
                    if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                        mBind.ivOne.setImageResource(R.mipmap.icon_login_user_n);
                    } else {
                        mBind.ivOne.setImageResource(R.mipmap.icon_login_user_y);
                    }
                } else {
                    if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                        mBind.ivOne.setImageResource(R.mipmap.icon_login_phone_n);
                    } else {
                        mBind.ivOne.setImageResource(R.mipmap.icon_login_phone_y);
                    }
                }
                // The clear button shows only while the name field holds non-blank text; tapping
                // it empties the field, which runs this watcher again and hides the button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mBind.ivClear.setVisibility(View.GONE);
                } else {
                    mBind.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        mBind.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the second field: password icons in password mode and code icons
                // in code mode, picked by whether the trimmed text is empty.
                if (flag == 0) {
                    if (TextUtils.isEmpty(mBind.etPassword.getText().toString().trim())) {
                        mBind.ivTwo.setImageResource(R.mipmap.icon_login_password_n);
                    } else {
                        mBind.ivTwo.setImageResource(R.mipmap.icon_login_password_y);
                    }
                } else {
                    if (TextUtils.isEmpty(mBind.etPassword.getText().toString().trim())) {
                        mBind.ivTwo.setImageResource(R.mipmap.icon_login_code_n);
                    } else {
                        mBind.ivTwo.setImageResource(R.mipmap.icon_login_code_y);
                    }
                }
            }
        });


        // The watchers are registered before this call, so the setText calls inside initUI fire
        // them and set the icons for the restored mode, which is read from "flag" and defaults to
        // 0.
        initUI(mMmkv.getInt("flag", 0));

        // The fields are then overwritten with saved values: password mode restores the login name
        // and password, while code mode restores only the phone, so a code is never prefilled.
        if (flag == 0) {
            mBind.etName.setText(mMmkv.getString("LoginName", ""));
            mBind.etPassword.setText(mMmkv.getString("pass", ""));
        } else {
            mBind.etName.setText(mMmkv.getString("phone", ""));
        }
        mMmkv.putInt("flag", flag);
    }


    /**
     * Receives every click bound by this annotation and branches on the view id.
     */
    @Event({R.id.ivTest, R.id.ivNext, R.id.tvSendCode, R.id.tvForgetPassword, R.id.tvOne, R.id.tvTwo, R.id.ivClear, R.id.ivTest})
    private void onClick(View view) {
        if (view.getId() == R.id.tvSendCode) {
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                toast("请输入手机号");
                return;
            }
            // A new code is requested only after the countdown has finished; a tap during the
            // countdown shows a toast instead.
            if (time <= 0) {
                Map<String, String> map = createMap();
                map.put("phones", mBind.etName.getText().toString().trim());
                map.put("roomId", roomId);
                map.put("type", "1");
                getNetDataGet("api/Login/sendMessage", map, new MyRequestCallBack() {
                    @Override
                    public void succeed(String response) {
                        // Pending ticks are removed before restarting at 60, so only one countdown
                        // message is queued.
                        mHander.removeMessages(1000);
                        time = 60;
                        mHander.sendEmptyMessage(1000);
                    }
                });

            } else {
                toast("您操作太快了");
            }
        } else if (view.getId() == R.id.ivNext) {
            if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
                toast("请输入用户名");
                mBind.etName.requestFocus();
                return;
            }
            // In both modes the second field must be non-blank; only the prompt differs.
            if (flag == 0) {
                if (TextUtils.isEmpty(mBind.etPassword.getText().toString().trim())) {
                    toast("请输入密码");
                    mBind.etPassword.requestFocus();
                    return;
                }
            } else {
                if (TextUtils.isEmpty(mBind.etPassword.getText().toString().trim())) {
                    toast("请输入验证码");
                    mBind.etPassword.requestFocus();
                    return;
                }
            }

            refreshAddressData();
            Map<String, String> map = createMap();
            map.put("name", mBind.etName.getText().toString().trim());
            // The second field is sent as "pass" in password mode and as "phonescode" in code
            // mode. type carries the mode number, so code mode sends type "1" together with the
            // roomId used for the code request.
            if (flag == 0) {
                map.put("pass", mBind.etPassword.getText().toString().trim());
            } else {
                map.put("phonescode", mBind.etPassword.getText().toString().trim());
            }
            map.put("type", "" + flag);
            map.put("roomId", roomId);
            getNetDataGet("api/Login/GetJwtToken", map, new MyRequestCallBack() {
                @Override
                public void succeed(String response) {
                    // The token data is saved with the current time in refresh_time, and the token
                    // is placed on app.token before the user info request is made.
                    LoginBean bean = (LoginBean) JsonUtils.parseJson(response, LoginBean.class).getResponse();
                    mMmkv.putString("expires_in", bean.getExpires_in());
                    mMmkv.putString("token_type", bean.getToken_type());
                    mMmkv.putLong("refresh_time", System.currentTimeMillis());
                    mMmkv.putString("token", bean.getToken());
                    app.token = bean.getToken();
                    getNetDataGet("api/User/GetUserInfo", createMap(), new MyRequestCallBack() {
                        @Override
                        public void succeed(String response) {
                            try {
                                // These values are saved before the company check, so they are
                                // kept even when the login stops because no company is set.
                                mMmkv.putString("pass", "");
                                mMmkv.putInt("flag", flag);
                                mMmkv.putString("phone", mBind.etName.getText().toString().trim());

                                JSONObject object = new JSONObject(response);
                                object = object.optJSONObject("response");
                                JSONObject company = object.optJSONObject("Company");
                                // Without a Company object the user stays on this screen with a
                                // toast, and HomeActivity is not opened.
                                if (company == null) {
                                    toast("您未设置公司，请先联系后台服务人员进行设置");
                                    return;
                                }
                                // "Id" falls back to an empty string, while the other optString
                                // calls use the JSON library's own default.
                                mMmkv.putString("CompanyId", company.optString("Id", ""));
                                mMmkv.putString("PlatformName", company.optString("PlatformName"));
                                mMmkv.putString("LoginName", object.optString("LoginName"));
                                mMmkv.putString("UserId", object.optString("Id"));
                                mMmkv.putString("Contact", company.optString("Contact"));
                                mMmkv.putString("TelePhone", object.optString("Phone"));
                                mMmkv.putBoolean("IsOpenShop", company.optBoolean("IsOpenShop"));
                                mMmkv.putString("ShopQRCode", company.optString("ShopQRCode"));
                                mMmkv.putString("InvitationCode", company.optString("InvitationCode"));
                                // finish removes the login screen, so going back from HomeActivity
                                // does not return here.
                                startActivity(HomeActivity.class);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

        } else if (view.getId() == R.id.tvForgetPassword) {
            startActivity(ForgetPasswordActivity.class);
        } else if (view.getId() == R.id.tvOne) {
            // On switching to password mode, the phone typed in code mode is kept in slot 2 and
            // the code slot is cleared, so returning to code mode shows the phone with an empty
            // code field.
            inputStr[2] = mBind.etName.getText().toString().trim();
            inputStr[3] = "";
            initUI(0);
        } else if (view.getId() == R.id.tvTwo) {
            // On switching to code mode, the name and password are saved so that switching back
            // restores them.
            inputStr[0] = mBind.etName.getText().toString().trim();
            inputStr[1] = mBind.etPassword.getText().toString().trim();
            initUI(1);
        } else if (view.getId() == R.id.ivClear) {
            mBind.etName.setText("");
        } else if (view.getId() == R.id.ivTest) {
            // Repeated taps open a hidden dialog for choosing the server environment
            if (onClickNumber <= 5) {
                onClickNumber++;
                return;
            }
            // The left button saves the development base address under "baseUrl" and the right
            // button saves the production one; min does nothing.
            DialogUtils.twoDialog(mActivity, "系统提示", "请选择环境", "开发环境", "正式环境", new DialogUtils.ButtomCallBack() {
                @Override
                public void left() {
                    mMmkv.putString("baseUrl", "http://203.0.113.224/");
                }

                @Override
                public void right() {
                    mMmkv.putString("baseUrl", "https://api.example/");
                }

                @Override
                public void min() {

                }
            });
        }
    }


    /**
     * Tap counter for the hidden environment dialog.
     */
    int onClickNumber;

    // Switches between password login (0) and verification code login (1)
    private void initUI(int flag) {
        // The field is assigned first because the watchers fired by the setText calls at the end
        // read flag to choose their icons.
        this.flag = flag;
        if (flag == 0) {
            mBind.etName.setInputType(InputType.TYPE_CLASS_TEXT);
            mBind.ivOneLine.setVisibility(View.VISIBLE);
            mBind.ivTwoLine.setVisibility(View.GONE);

            mBind.ivPassword.setVisibility(View.VISIBLE);
            mBind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBind.tvSendCode.setVisibility(View.GONE);

            mBind.tvOne.setTextColor(getResources().getColor(R.color.colorAccent));
            mBind.tvTwo.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));

            mBind.etName.setHint("请输入用户名");
            mBind.etPassword.setHint("请输入密码");
        } else {
            // Code mode switches the name field to a phone keyboard, makes the second field plain
            // text and shows the send-code button.
            mBind.etName.setInputType(InputType.TYPE_CLASS_PHONE);
            mBind.ivOneLine.setVisibility(View.GONE);
            mBind.ivTwoLine.setVisibility(View.VISIBLE);

            mBind.ivPassword.setVisibility(View.GONE);
            mBind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            mBind.tvSendCode.setVisibility(View.VISIBLE);

            mBind.tvOne.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
            mBind.tvTwo.setTextColor(getResources().getColor(R.color.colorAccent));

            mBind.etName.setHint("请输入手机号");
            mBind.etPassword.setHint("请输入验证码");
        }


        // Each mode restores its own pair from inputStr; since flag is already updated, the
        // watchers triggered here pick the icons of the new mode.
        if (this.flag == 0) {
            mBind.etName.setText(inputStr[0]);
            mBind.etPassword.setText(inputStr[1]);
        } else {
            mBind.etName.setText(inputStr[2]);
            mBind.etPassword.setText(inputStr[3]);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler does not update views after the activity is
        // destroyed.
        mHander.removeCallbacksAndMessages(null);
    }
}
