/*
 * Lets the user pay one order's freight through the WeChat mini program or Alipay, then polls the
 * order until payment shows. addListener reads Code and TotalAmount; tapping an option sets bnk_id
 * and initUI marks it; tvNext launches the chosen app and leaves jsonObject non-null. When the
 * activity resumes with jsonObject set, startLuckOrderPay polls the order and jumpActivity opens
 * OrderDetailsPayInfoActivity, telling it whether payment was seen. onActivityResult then closes,
 * passes the outcome back, or resets jsonObject and retryCount for another try.
 */
package com.galritra.ymt.ui.logistics;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.logstics.LogisticsLocationDetailsBean;
import com.galritra.ymt.databinding.ActivityLogisticsOrderDetailsPayBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MoneyUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

/**
 * 支付方式
 */
public class OrderDetailsPayActivity extends BaseActivity<ActivityLogisticsOrderDetailsPayBinding> {


    String TotalAmount;
    String Code;
    /**
     * Null until an option is tapped; also sent to the server as bnk_id.
     */
    String bnk_id;// W代表微信 A代表支付宝


    @Override
    protected void addListener() {
        mBind.head.setBack(1, "支付运费", v -> finish());

        Code = getIntent().getStringExtra("Code");
        TotalAmount = getIntent().getStringExtra("TotalAmount");


        mBind.tvTotalAmount.setText(MoneyUtils.joinMoney(TotalAmount));

        // Both options start unselected, so tvNext refuses until one is tapped.
        ViewUtils.setImageTextLeft(mActivity, mBind.tvVx, 0, R.mipmap.icon_select_single_n);
        ViewUtils.setImageTextLeft(mActivity, mBind.tvZfb, 0, R.mipmap.icon_select_single_n);


    }

    @Event({R.id.tvZfb, R.id.tvVx, R.id.tvNext})
    private void onClick(View view) {


        if (view.getId() == R.id.tvVx) {// 微信
            bnk_id = "W";
            initUI();
        } else if (view.getId() == R.id.tvZfb) {// 支付宝
            bnk_id = "A";
            initUI();
        } else if (view.getId() == R.id.tvNext) {//下一步
            if (TextUtils.isEmpty(bnk_id)) {
                toast("请选择支付方式");
            } else {
                if (bnk_id.equals("W")) {

                    // Code and token are appended to the query string as they are.
                    StringBuffer pathSbf = new StringBuffer();
                    pathSbf.append("/pages/app-payment/app-payment");
                    pathSbf.append("?appPayment=true");
                    pathSbf.append("&source=2");
                    pathSbf.append("&type=1");
                    pathSbf.append("&code=" + Code);
                    pathSbf.append("&token=" + app.token);
                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                    // Returns before jsonObject is set, so onResume will not start polling.
                    if (!api.isWXAppInstalled()) {
                        toast("请先安装微信");
                        return;
                    }
                    String city = "YOUR_MINI_PROGRAM_ID";
                    String path = pathSbf.toString();
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = city; // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    // Set only as a flag; its content is unused on this path, and polling starts
                    // when the user comes back.
                    jsonObject = new JSONObject();
                } else {

                    getAliPayCode();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从支付应用返回后查询支付结果
        if (jsonObject != null) {
            startLuckOrderPay(true);
            jsonObject = null;
        }


    }


    /**
     * Doubles as the flag that a payment app was launched.
     */
    JSONObject jsonObject;

    private void getAliPayCode() {
        LinkedHashMap<String, String> map = createMap();
        map.put("freightCode", Code);
        map.put("bnk_id", bnk_id);
        map.put("pay_mode", "J");
        getNetDataGet("api/v3/FreightOrder/Pay", map, new MyRequestCallBack() {


            @Override
            public void succeed(String responseStr) {
                try {
                    // If the body is not JSON the constructor throws before assignment, so
                    // jsonObject keeps its earlier value and a toast is shown.
                    jsonObject = new JSONObject(responseStr);
                    String yourUrl = jsonObject.optString("response");
                    // optString yields "" when "response" is missing; the URL gets the suffix,
                    // then is URL-encoded as the qrcode parameter of an alipays: URI.
                    yourUrl = yourUrl + "?_s=web-other";
                    yourUrl = "alipays://platformapi/startapp?saId=10000007&" +
                            "clientVersion=3.7.0.0718&qrcode=" + URLEncoder.encode(yourUrl);
                    Intent intent01 = new Intent();
                    intent01.setAction(Intent.ACTION_VIEW);
                    intent01.setData(Uri.parse(yourUrl));
                    startActivity(intent01);

                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("获取支付信息失败，请重试");
                }
            }
        });
    }

    /**
     * Created only on the first round; jumpActivity dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * Shared by all rounds and reset only by action "4"; once it reaches 3, a later run jumps
     * straight to jumpActivity(false).
     */
    int retryCount = 0;

    /**
     * Each round sleeps 3 s on a new thread, then queries the order. An unpaid or failed answer
     * starts another round with false, so the dialog is created only once. After three such rounds
     * the next call goes to jumpActivity(false).
     */
    final void startLuckOrderPay(boolean isFristFlag) {

        if (isFristFlag) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle(getResources().getString(R.string.app_name));
            progressDialog.setMessage("支付中");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // 最多轮询三次支付状态，每次间隔三秒
        new Thread(() -> {
            // Rounds count 1, 2 and 3; the fourth call takes the else branch, so at most three
            // queries, each after a 3 s wait.
            if (retryCount < 3) {
                retryCount++;
                try {
                    // Sleeps on the worker thread, so the UI thread is not blocked.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                LinkedHashMap<String, String> map = createMap();
                map.put("code", Code);
                getNetData(HttpMethod.GET, "api/v3/FreightOrder/GetDetailById", map, new MyRequestCallBack() {


                    @Override
                    public void succeed(String responseStr) {


                        LogisticsLocationDetailsBean response = JsonUtils.parseJson(responseStr, LogisticsLocationDetailsBean.class).getResponse();

                        if (!response.isPayStatus()) {// 未支付
                            startLuckOrderPay(false);
                        } else {
                            // Paid: skip the remaining rounds; retryCount is not reset.
                            jumpActivity(true);
                        }
                    }

                    @Override
                    public void error(String error) {
                        // A failed query counts as an unpaid round, so polling still ends.
                        startLuckOrderPay(false);
                    }
                }, null, false);

            } else {
                jumpActivity(false);
            }
        }).start();
    }


    final void jumpActivity(final boolean isPay) {
        // Needed because it is called from the worker thread; after the dismiss it waits 500 ms
        // before opening the result screen.
        runOnUiThread(() -> {
            progressDialog.dismiss();
            mBind.head.postDelayed(() -> {
                startActivityForResult(new Intent(mActivity, OrderDetailsPayInfoActivity.class).putExtra("Code", Code).putExtra("pay", isPay), 1111);
            }, 500);
        });
    }

    private void initUI() {


        // Any bnk_id other than "W" marks Alipay; it is called only after bnk_id is set.
        if (bnk_id.equals("W")) {
            ViewUtils.setImageTextLeft(mActivity, mBind.tvVx, 0, R.mipmap.icon_select_single_y);
            ViewUtils.setImageTextLeft(mActivity, mBind.tvZfb, 0, R.mipmap.icon_select_single_n);
        } else {
            ViewUtils.setImageTextLeft(mActivity, mBind.tvVx, 0, R.mipmap.icon_select_single_n);
            ViewUtils.setImageTextLeft(mActivity, mBind.tvZfb, 0, R.mipmap.icon_select_single_y);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result from OrderDetailsPayInfoActivity: null data, an empty action, "2" or "3" close;
        // "1" passes the data up to OrderDetailsActivity, which then also closes; "4" stays, so
        // tvNext can start a fresh three-round poll.
        if (requestCode == 1111 && resultCode == RESULT_OK) {// 支付跳转
            if (data == null) {
                finish();
            } else {
                String action = data.getStringExtra("action");
                if (TextUtils.isEmpty(action)) {
                    finish();
                } else {
                    if (action.equals("1")) {
                        setResult(resultCode, data);
                        finish();
                    } else if (action.equals("2")) {
                        finish();
                    } else if (action.equals("3")) {
                        finish();
                    } else if (action.equals("4")) {// 重置状态以便再次支付
                        jsonObject = null;
                        retryCount = 0;
                    }
                }
            }
        }
    }
}
