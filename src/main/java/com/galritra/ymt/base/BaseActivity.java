/*
 * Base for the app's screens, built on AppCompat with a view binding type argument. On creation it
 * scales display density to a 375-dp-wide design, inflates the binding by reflection, and
 * registers a receiver so that one shared broadcast can finish every open screen. It routes HTTP
 * calls through xUtils, adding auth headers and a loading dialog. Replies go through a status
 * check that shows errors or handles login expiry. Resume triggers a token refresh and a version
 * check, each throttled by timestamps kept in MMKV. A newer version is downloaded and handed to
 * the package installer.
 */
package com.galritra.ymt.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.galritra.ymt.App;
import com.galritra.ymt.R;
import com.galritra.ymt.bean.BaseBean;
import com.galritra.ymt.bean.LoginBean;
import com.galritra.ymt.bean.UpdateBean;
import com.galritra.ymt.config.AppConfig;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.PhotoLookActivity;
import com.galritra.ymt.ui.login.LoginActivity;
import com.galritra.ymt.ui.login.SplashActivity;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.LoadingDialog;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.PackageUtils;
import com.galritra.ymt.utils.TimeUtils;
import com.galritra.ymt.view.xList.XListView;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.MD5;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/**
 * Subclasses must extend this class directly with a concrete binding type, such as
 * BaseActivity<ActivityFooBinding>, because onCreate reads that type argument from the generic
 * superclass.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Binding created in onCreate from the subclass's binding class; it stays null if reflection
     * fails there.
     */
    public T mBind;
    /**
     * 当前实例化Activity
     */
    public BaseActivity mActivity;
    /**
     * 双击返回时间
     */
    private long mCurrentTime = 0;
    /**
     * Created in onCreate; network callbacks show it in onStarted and dismiss it in onFinished.
     */
    protected LoadingDialog loading;
    protected App app;

    protected MMKV mMmkv;
    /**
     * Holds the 403 dialog while it is on screen, so repeated 403 replies do not stack more
     * dialogs.
     */
    AlertDialog noAccessDialog;
    BaseActivity.MyBroadCastReceiver myBroadCastReceiver;

    /**
     * Static, so these hold for the whole process; appDensity stays 0 until the first setDensity
     * call reads the real display values.
     */
    private static float appDensity;
    private static float appScaleDensity;
    /**
     * Design width in dp; the screen's pixel width is divided by this to get the density every
     * screen uses.
     */
    private static final float WIDTH = 375;

    private static TrustManager myX509TrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("Untrusted certificate");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("Untrusted certificate");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * Registered once per process by setDensity; when the system font scale changes it updates
     * appScaleDensity so later screens keep the user's font size ratio.
     */
    ComponentCallbacks myComponentCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            if (newConfig != null && newConfig.fontScale > 0) {
                appScaleDensity = getApplication().getResources().getDisplayMetrics().scaledDensity;
            }
        }

        @Override
        public void onLowMemory() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        app = (App) getApplication();
        //配置像素密度
        setDensity();
        setStatusBank();
        Type superClass = this.getClass().getGenericSuperclass();
        // Index 0 is the binding type from the direct superclass; an indirect subclass has no
        // ParameterizedType here and the cast throws.
        Class<T> mClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
        try {
            // Generated view binding classes expose a static inflate(LayoutInflater), so it is
            // invoked with a null receiver.
            Method method = mClass.getDeclaredMethod("inflate", LayoutInflater.class);
            //参数一表示，调用该方法的对象，由于是静态变量，所以填null
            //参数二，后面的变量显然是layoutInflate对象
            mBind = (T) method.invoke(null, getLayoutInflater());
            setContentView(mBind.getRoot());
            // Injection runs after setContentView so the injected views can be found in the
            // binding's root.
            x.view().inject(this);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        loading = new LoadingDialog(mActivity, true, getLifecycle());

        myBroadCastReceiver = new MyBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("galritra_ymt_finish");
        // Every screen registers for the same action, so one broadcast of it finishes all live
        // screens.
        registerReceiver(myBroadCastReceiver, intentFilter);

        mMmkv = MMKV.defaultMMKV();

        // Called last so subclasses can already use mBind, loading and mMmkv in their listeners.
        addListener();

        // The stored flag comes from the version check; 0 switches the window to grayscale, and
        // the default 1 leaves colour alone.
        int graySheme = mMmkv.getInt("GraySheme", 1);
        if (graySheme == 0){
            setGraySheme(0);
        }

    }

    /**
     * i is a saturation level: 0 strips all colour, 1 keeps it unchanged. The hardware layer
     * paints the whole decor view through the filter, so every child is affected.
     */
    private void setGraySheme(int i){
        View decorView = getWindow().getDecorView();
        //让画笔变成单色调(没有彩色)
        Paint paint = new Paint();
        //色彩矩阵
        ColorMatrix colorMatrix = new ColorMatrix();
        //饱和度调整
        colorMatrix.setSaturation(i);
        //设置画笔颜色过滤器
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBank() {
        int color = getResources().getColor(R.color.black_overlay);
        getWindow().setStatusBarColor(color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
            loading = null;
        }
        // Pairs with the registrations in onCreate and setDensity.
        unregisterReceiver(myBroadCastReceiver);
        unregisterComponentCallbacks(myComponentCallbacks);
        hintKb();
        app = null;
        mActivity = null;
    }

    /**
     * Hides the soft keyboard only when a view has focus and is still attached to a window, since
     * the call needs that window token.
     */
    public void hintKb() {
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            if (mActivity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mActivity);
        // Splash and login screens have no session yet, so no refresh is tried there.
        if (!(mActivity instanceof SplashActivity) && !(mActivity instanceof LoginActivity)) {
            refreshToken(null, false);
        }
        // lastTime is written only when no newer version exists, so while an update is pending the
        // check repeats on every resume.
        long time = System.currentTimeMillis() - mMmkv.getLong("lastTime", 0);
        // 7200000 ms is two hours; a check made one hour earlier returns here.
        if (time <= 7200000) { //距离上次更新两小时内不再获取版本号
            return;
        }
        // Home and splash screens are skipped; elsewhere the check runs once the two-hour window
        // has passed.
        if (!(mActivity instanceof SplashActivity) && !(mActivity instanceof HomeActivity)) {
            getVerison();
        }

    }

    /**
     * show acts as a force flag: false keeps the two-hour throttle on refresh_time, true always
     * calls the server. The request itself always passes show=false, so no loading dialog appears.
     * The callback gets succeed("") when skipped or when there is no token, so callers carry on
     * either way.
     */
    protected void refreshToken(MyRequestCallBack myRequestCallBack, boolean show) {
        if (!show) {
            long refreshTime = mMmkv.getLong("refresh_time", 0);
            long time = System.currentTimeMillis() - refreshTime;
            if (time <= 7200000) {
                if (myRequestCallBack != null)
                    myRequestCallBack.succeed("");
                return;
            }
        }
        if (TextUtils.isEmpty(app.token)) {
            if (myRequestCallBack != null)
                myRequestCallBack.succeed("");
            MLog.e("想刷新token,但是token是空，无法刷新成功");
            return;
        }
        Map<String, String> map = createMap();
        map.put("token", app.token);
        getNetData(HttpMethod.POST, "api/Login/RefreshToken", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                MLog.e("刷新splash成功");
                // The new token goes to memory and to MMKV together with its type, and
                // refresh_time restarts the two-hour throttle.
                LoginBean response = JsonUtils.parseJson(result, LoginBean.class).getResponse();
                app.token = response.getToken();
                mMmkv.encode("token", response.getToken());
                mMmkv.encode("token_type", response.getToken_type());
                mMmkv.encode("refresh_time", System.currentTimeMillis());
                if (myRequestCallBack != null)
                    myRequestCallBack.succeed("");
            }

            @Override
            public void error(String error) {
                super.error(error);
                if (myRequestCallBack != null)
                    myRequestCallBack.error(error);
            }
        }, null, false);
    }

    public void toast(String string) {
        Toast toast = Toast.makeText(mActivity, string,
                Toast.LENGTH_LONG);
        // Centred, unlike toastBottom, which keeps the default toast position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void toastBottom(String string) {
        Toast.makeText(mActivity, string,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Hook for subclasses to wire up their views; onCreate calls it once, after setup.
     */
    protected abstract void addListener();

    public void startActivity(Class clazz) {
        Intent intent = new Intent(mActivity, clazz);
        startActivity(intent);
    }


    /**
     * All screen starts and finishes go through these overrides, so the same slide animations
     * always play.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.tran_in_2_left, R.anim.tran_in_2_right);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.tran_in_2_left, R.anim.tran_in_2_right);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.tran_out_2_left, R.anim.tran_out_2_right);
    }

    @Override
    public void onBackPressed() {
        // Only the home screen asks for a double back press; other screens close normally.
        if (mActivity instanceof HomeActivity) {
            long currentTimeMillis = System.currentTimeMillis();
            onKeyBack(currentTimeMillis);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * First press: mCurrentTime is 0, so the toast shows and the press time is stored. A second
     * press 600 ms later gives a difference of 600, under 1000, so the finish broadcast closes
     * every screen. After 1500 ms the difference is 1500, so the toast shows again and the time is
     * stored anew.
     */
    public void onKeyBack(long currentTimeMillis) {
        if (mCurrentTime <= 1000) {
            toast("双击退出");
            mCurrentTime = currentTimeMillis;
            return;
        }
        mCurrentTime = currentTimeMillis - mCurrentTime;
        if (mCurrentTime >= 1000) {
            toast("双击退出");
            mCurrentTime = currentTimeMillis;
        } else {
            MobclickAgent.onKillProcess(getApplication());
            sendBroadcast(new Intent("galritra_ymt_finish"));
        }
    }

    /**
     * A LinkedHashMap keeps insertion order, so query keys appear in the order the caller added
     * them.
     */
    public LinkedHashMap<String, String> createMap() {
        return new LinkedHashMap<>();
    }

    protected void getPermissions(OnPermissionCallback onPermissionCallback, String... permissions) {
        XXPermissions.with(mActivity)
                // 申请多个权限
                .permission(permissions)
                .request(onPermissionCallback);
    }

    /**
     * Overloads that do not take show use true, so the loading dialog appears.
     */
    public void getNetDataGet(String url, Map<String, String> paramsMap, MyRequestCallBack callBack) {
        getNetData(HttpMethod.GET, url, paramsMap, callBack, null, true);
    }

    public void getNetDataPost(String url, Map<String, String> paramsMap, MyRequestCallBack callBack, Object bodyObject) {
        getNetData(HttpMethod.POST, url, paramsMap, callBack, bodyObject, true);
    }

    public void getNetDataPost(String url, MyRequestCallBack callBack, Object bodyObject) {
        getNetData(HttpMethod.POST, url, createMap(), callBack, bodyObject, true);
    }

    public void getNetData(HttpMethod httpMethod, String url, MyRequestCallBack callBack, Object bodyObject) {
        getNetData(httpMethod, url, createMap(), callBack, bodyObject, true);
    }

    /**
     * Each parameter is sent twice: URL-encoded in the query string and as a body parameter. For
     * url "api/x" and {a:"1", b:"x y"} the suffix is "?a=1&b=x+y". "&" is used instead when the
     * url already has a "?". The last character is removed, which drops the trailing "&", or the
     * lone "?" or "&" when the map is empty.
     */
    public void getNetData(HttpMethod httpMethod, String url, Map<String, String> paramsMap, MyRequestCallBack callBack, Object bodyObject, boolean show) {
        if (app != null && !app.checkNetworkInfo()) {
            toast("没有可用的网络,请先检查网络");
            return;
        }

        Set<String> stringSet = paramsMap.keySet();
        StringBuffer encodedStr = new StringBuffer();
        if (!url.contains("?")) {
            encodedStr.append("?");
        } else {
            encodedStr.append("&");
        }
        Iterator<String> iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            try {
                String valueStr = paramsMap.get(next);
                encodedStr.append(next + "=" + URLEncoder.encode(valueStr, "UTF-8") + "&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        encodedStr.deleteCharAt(encodedStr.length() - 1);
        // AppConfig.MergeUrl receives the relative path, and the query string is appended after
        // it.
        RequestParams requestParams = new RequestParams(AppConfig.MergeUrl(url) + encodedStr.toString());
        requestParams.setReadTimeout(30000);
        requestParams.setConnectTimeout(30000);
        requestParams.addHeader("Source", "2");
        requestParams.addHeader("System", "Android");
        if (!TextUtils.isEmpty(app.token)) {
            // Header value is token_type, a space, then the token, for example "Bearer abc".
            requestParams.addHeader("Authorization", mMmkv.getString("token_type", "") + " " + app.token);
        }
        iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            requestParams.addBodyParameter(next, paramsMap.get(next));
        }

        if (bodyObject != null) {
            requestParams.setAsJsonContent(true);
            requestParams.setBodyContent(JsonUtils.Object2Json(bodyObject));
            MLog.e("raw 提交纯json:" + AppConfig.MergeUrl(url) + "\n" + JsonUtils.Object2Json(bodyObject));
        } else {
            MLog.e("query 提交" + AppConfig.MergeUrl(url));
        }
        x.http().request(httpMethod, requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // mActivity is cleared in onDestroy, so replies arriving after the screen closed
                // are dropped.
                if (mActivity == null) return;
                MLog.e(requestParams.getUri() + "\n" + " 结果 " + result);
                BaseBean baseBean = JsonUtils.parseJson(result, BaseBean.class);
                // Only status 200 counts as success; any other status shows the server message and
                // calls error once that dialog is dismissed.
                if (baseBean.getStatus() == 200) {
                    callBack.succeed(result);
                } else {
                    DialogUtils.singleDialog(mActivity, "提示", baseBean.getMsg(), "确定", null).setOnDismissListener(dialog -> {
                        callBack.error(baseBean.getMsg());
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                if (mActivity == null) return;
                // Socket-level failures get fixed messages; anything else, including HTTP error
                // replies, goes to toast(Throwable, RequestParams) for status handling. error is
                // always called afterwards with the URI and parameters.
                if (ex instanceof ConnectException) {
                    //当网络环境比较差的时候，有时会出现这种异常
                    toast("网络请求超时:33");
                } else if (ex instanceof SocketTimeoutException) {
                    toast("数据读取超时:22");
                } else if (ex instanceof SocketException) {
                    toast("数据连接中断:11");
                } else {
                    toast(ex, requestParams);
                }
                callBack.error("error: 请求接口:" + requestParams.getUri() + ":::请求参数:" + paramsMap);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                // The loading dialog is shown only when show is true; onFinished dismisses it
                // whatever the outcome.
                if (show && !loading.isShowing()) {
                    loading.show();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });

    }

    /**
     * Upload variant: the file at filePath goes in a multipart body under the key "file". Fields
     * are also added as body parameters, and sb collects them unencoded for the log line only.
     * Reply and error handling match getNetData.
     */
    public void getNetDataPostFile(String url, Map<String, String> paramsMap, String filePath, MyRequestCallBack callBack, boolean show) {

        if (app != null && !app.checkNetworkInfo()) {
            toast("没有可用的网络,请先检查网络");
            return;
        }
        RequestParams requestParams = new RequestParams(AppConfig.MergeUrl(url));
        if (!TextUtils.isEmpty(app.token)) {
            requestParams.addHeader("Authorization", mMmkv.getString("token_type", "") + " " + app.token);
        }
        requestParams.addHeader("Source", "2");
        requestParams.addHeader("System", "Android");
        requestParams.setReadTimeout(30000);
        requestParams.setConnectTimeout(30000);

        StringBuffer sb = new StringBuffer();
        Set<String> stringSet = paramsMap.keySet();
        Iterator<String> iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            sb.append(next + "=" + paramsMap.get(next) + "&");
            requestParams.addBodyParameter(next, paramsMap.get(next));
        }
        List<KeyValue> keyValues = new ArrayList<>();
        KeyValue keyValue = new KeyValue("file", new File(filePath));
        keyValues.add(keyValue);
        MultipartBody multipartBody = new MultipartBody(keyValues, "UTF-8");
        requestParams.setRequestBody(multipartBody);
        x.http().request(HttpMethod.POST, requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (mActivity == null) return;
                MLog.e(requestParams.getUri() + sb.toString() + ": 结果 " + result);
                BaseBean baseBean = JsonUtils.parseJson(result, BaseBean.class);
                if (baseBean.getStatus() == 200) {
                    callBack.succeed(result);
                } else {
                    DialogUtils.singleDialog(mActivity, "提示", baseBean.getMsg(), "确定", null).setOnDismissListener(dialog -> {
                        callBack.error(baseBean.getMsg());
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                if (mActivity == null) return;
                if (ex instanceof ConnectException) {
                    //当网络环境比较差的时候，有时会出现这种异常
                    toast("网络请求超时:33");
                } else if (ex instanceof SocketTimeoutException) {
                    toast("数据读取超时:22");
                } else if (ex instanceof SocketException) {
                    toast("数据连接中断:11");
                } else {
                    toast(ex, requestParams);
                }
                callBack.error("error: 请求接口:" + requestParams.getUri() + ":::请求参数:" + paramsMap);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                if (show && !loading.isShowing()) {
                    loading.show();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });

    }

    /**
     * The right button logs out through unLogin; the left button has no action of its own.
     */
    protected void loginDialog() {
        //登录无效，提示重新登录
        DialogUtils.twoDialog(mActivity, "提示", "登录无效请重新登录", "退出", "重新登录", new DialogUtils.ButtomCallBack() {
            @Override
            public void right() {
                unLogin();
            }

            @Override
            public void left() {
            }

            @Override
            public void min() {

            }
        });
    }

    /**
     * Finishes its host screen whenever the shared finish action is broadcast.
     */
    public class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MLog.e(mActivity.getClass().getName() + "_finish");
            finish();
        }
    }

    /**
     * Reads the server reply carried by an HttpException. 401 asks the user to log in again, 403
     * shows one no-access dialog, 420 forces a token refresh, and any other status shows the
     * server message. It returns that message, or "" for 404 replies, non-HTTP errors and replies
     * that fail to parse.
     */
    protected String toast(Throwable ex, RequestParams requestParams) {
        if (ex instanceof HttpException) { // 网络错误
            HttpException httpEx = (HttpException) ex;
            String result = httpEx.getResult();
            // Any reply text containing "404" is only logged, with no message to the user.
            if (result.contains("404")) {
                MLog.e("404:" + requestParams.getUri());
                return "";
            }

            try {
                BaseBean baseBean = JsonUtils.parseJson(result, BaseBean.class);
                if (baseBean.getStatus() == 401) { //登录无效
                    loginDialog();
                } else if (baseBean.getStatus() == 403) { //无访问权限
                    if (noAccessDialog == null) {
                        noAccessDialog = DialogUtils.twoDialog(mActivity, "提示", "您暂无权限访问这个页面", "退出", "重新登录", new DialogUtils.ButtomCallBack() {
                            @Override
                            public void right() {
                                unLogin();
                            }

                            @Override
                            public void left() {
                            }

                            @Override
                            public void min() {

                            }
                        });
                        noAccessDialog.setOnDismissListener(v -> {
                            noAccessDialog = null;
                        });
                    }
                } else if (baseBean.getStatus() == 420) { //token过期
                    // Passing true bypasses the two-hour throttle; if the refresh also fails, the
                    // login dialog follows.
                    refreshToken(new MyRequestCallBack() {
                        @Override
                        public void succeed(String result) {
                            toast("重新链接成功,请重新操作");
                        }

                        @Override
                        public void error(String error) {
                            super.error(error);
                            loginDialog();
                        }
                    }, true);
                } else {
                    toast(baseBean.getMsg());
                }
                return baseBean.getMsg();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Clears the in-memory token and the stored session strings, opens the login screen, then
     * broadcasts the finish action to close the other registered screens.
     */
    protected void unLogin() {
        app.token = null;
        mMmkv.putString("inResultBean", "");
        mMmkv.putString("outResultBean", "");
        mMmkv.putString("token", "");

        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
        sendBroadcast(new Intent("galritra_ymt_finish"));
    }

    protected void loadImage(String data, ImageView imageView) {
        Glide.with(mActivity).load(data).into(imageView);
    }

    /**
     * On a 1080 px wide screen, targetDensity is 1080 / 375 = 2.88 and densityDpi is (int)(160 *
     * 2.88) = 460. The font density keeps the system ratio: with system values 3.0 and 3.3 it
     * becomes 2.88 * 1.1 = 3.168. Only this activity's metrics are changed; the application
     * metrics keep the originals for the next computation.
     */
    public void setDensity() {
        DisplayMetrics appDisplayMetrics = app.getResources().getDisplayMetrics();
        // Runs once per process, which also keeps the callback from being registered twice.
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaleDensity = appDisplayMetrics.scaledDensity;
            registerComponentCallbacks(myComponentCallbacks);
        }
        float targetDensity = appDisplayMetrics.widthPixels / WIDTH;
        float targetScaleDensity = targetDensity * (appScaleDensity / appDensity);
        int targetDensityDpi = (int) (160 * targetDensity);

        DisplayMetrics activityDisplayMetrics = getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * With a single path it opens the single-image viewer. Otherwise all paths go to the list
     * viewer with request code 1111, starting at position; that includes the case of no paths,
     * which gives an empty list.
     */
    protected void luckImage(int position, String... strings) {
        if (strings.length == 1) {
            PhotoLookActivity.startPhotoLookActivity(mActivity, strings[0]);
        } else {
            List<String> collect = Arrays.stream(strings).collect(Collectors.toList());
            PhotoLookActivity.startPhotoLookActivity(mActivity, 1111, collect, position);
        }
    }

    /**
     * Ends both pull-to-refresh and load-more, whichever was running, and stamps the refresh time
     * as now.
     */
    protected void lvLoadSucceed(XListView xListView) {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime(TimeUtils.getTime(System.currentTimeMillis()));
    }

    /**
     * Puts a red asterisk before the trimmed text. Calling it twice on the same view adds a second
     * asterisk, because the first one is now part of the text.
     */
    protected void addRadTitle(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            String string = textView.getText().toString().trim();
            string = "<font color='#D61A1A'>*</font><font color='#333333'>" + string + "</font>";
            //*号为红色， 字体为灰色
            textView.setText(Html.fromHtml(string));
        }
    }

    /**
     * Returns the hint of the first view with empty text, as the message for the missing field, or
     * "" when every view has text. Views are checked in argument order.
     */
    protected String checkTextViewNull(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            String string = textView.getText().toString();
            if (TextUtils.isEmpty(string)) {
                return textView.getHint().toString();
            }
        }
        return "";
    }

    /**
     * isTost true shows a bottom toast with the copied text; false shows a centred toast without
     * it. Any exception from the clipboard returns false.
     */
    public boolean copyStrToSystem(String strLongName, boolean isTost) {
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", strLongName);
            // 将ClipData内容复制到系统剪贴板
            cm.setPrimaryClip(mClipData);

            if (isTost) {
                toastBottom("复制成功" + strLongName);
            } else {
                toast("复制成功");
            }
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public boolean copyStrToSystem(String regno) {
        return copyStrToSystem(regno, true);
    }

    /**
     * Codes "0" to "4" map to status labels; any other code, or null, returns null.
     */
    protected String getOrderStr(String number){
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("0", "待审核");
        linkedHashMap.put("1", "进行中");
        linkedHashMap.put("2", "已驳回");
        linkedHashMap.put("3", "已取消");
        linkedHashMap.put("4", "已完成");
        return linkedHashMap.get(number);
    }

    /**
     * Same codes as getOrderStr but with delivery-order labels for 1 and 2.
     */
    protected String getYdOrderStr(String number){
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("0", "待审核");
        linkedHashMap.put("1", "待收货");
        linkedHashMap.put("2", "已送达");
        linkedHashMap.put("3", "已取消");
        linkedHashMap.put("4", "已完成");
        return linkedHashMap.get(number);
    }

    /**
     * Always saves the server's gray-mode flag, which the next onCreate reads. When the server
     * version code is higher than the installed one, it shows a dialog that cannot be cancelled;
     * otherwise it records lastTime, which starts the two-hour pause in onResume.
     */
    protected void getVerison() {
        getNetData(HttpMethod.GET, "api/AppVersion/GetAppVersion", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                final UpdateBean finalUpdateBean = JsonUtils.parseJson(result, UpdateBean.class).response;

                mMmkv.putInt("GraySheme", finalUpdateBean.GraySheme);

                if (finalUpdateBean.getVersionCode() > PackageUtils.getAppVersionCode(mActivity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                    finalUpdateBean.setUpdateContent(finalUpdateBean.getUpdateContent());

                    String updateContent = finalUpdateBean.getUpdateContent();
                    // Each sentence ending in "。" goes on its own line: "A。B" becomes "\nA\nB".
                    String[] split = updateContent.split("。");

                    StringBuilder newUpdateConst = new StringBuilder();
                    for (String str : split) {
                        newUpdateConst.append("\n");
                        newUpdateConst.append(str);
                    }

                    builder.setTitle("检测到新版本");
                    builder.setMessage("本次版本:" + finalUpdateBean.getVersionCode() + "\n版本名称:" + finalUpdateBean.getVersionName() + "\n更新内容:" + newUpdateConst.toString());
                    builder.setCancelable(false);
                    builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goDownLoad(finalUpdateBean);
                        }
                    });
                    final AlertDialog show = builder.create();
                    show.show();
                    show.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                    show.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    show.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
                } else {
                    mMmkv.putLong("lastTime", System.currentTimeMillis());
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
            }
        }, null, false);

    }

    /**
     * Asks for storage and install permissions, and downloads only when all of them are granted.
     * The file is saved in the public Downloads folder as the MD5 of the download URL plus ".apk".
     * The same URL therefore maps to the same file, and an existing file is installed without
     * downloading again.
     */
    private void goDownLoad(UpdateBean updateBean) {
        XXPermissions.with(mActivity)
                // 申请多个权限
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {

                            progressDialog = new ProgressDialog(mActivity);
                            progressDialog.setTitle(getResources().getString(R.string.app_name));
                            progressDialog.setMessage(getResources().getString(R.string.app_name) + "正在下载中...");
                            progressDialog.setCancelable(false);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.show();

                            RequestParams requestParams = new RequestParams(updateBean.getDownloadUrl());
                            // Auto resume lets a partly saved file continue instead of starting
                            // over.
                            requestParams.setAutoResume(true);
                            String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
                            String fileName = MD5.md5(updateBean.getDownloadUrl()) + ".apk";
                            File fileDir = new File(saveDir, fileName);
                            if (fileDir.exists()) {
                                instarll(fileDir);
                            } else {
                                requestParams.setSaveFilePath(saveDir + fileName);
                                // 缓存一下地址文件
                                refreshAddressData();
                                x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                                    @Override
                                    public void onSuccess(File result) {
                                        instarll(result);
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        progressDialog.dismiss();
                                        if (mActivity != null) toast("下载失败,请稍后重试");
                                    }

                                    @Override
                                    public void onCancelled(Callback.CancelledException cex) {

                                    }

                                    @Override
                                    public void onFinished() {

                                    }

                                    @Override
                                    public void onWaiting() {

                                    }

                                    @Override
                                    public void onStarted() {
                                        // Progress compares downloaded bytes against getFileSize,
                                        // so both must use the same unit and fit in an int.
                                        progressDialog.setMax((int) updateBean.getFileSize());
                                    }

                                    @Override
                                    public void onLoading(long total, long current, boolean isDownloading) {
                                        progressDialog.setProgress((int) current);
                                    }

                                });
                            }
                        } else {
                            toast("权限拒绝可能无法自动更新");
                        }
                    }
                });
    }

    /**
     * Fetches the address JSON from the URL stored under addressUrl, or the default when none is
     * stored. On success it caches the text under addressStr; failures leave the old cache as it
     * was.
     */
    protected void refreshAddressData() {
        RequestParams requestParams = new RequestParams(MMKV.defaultMMKV().getString("addressUrl", "https://address-host.example/address.json"));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                MMKV.defaultMMKV().putString("addressStr", result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Created in goDownLoad and dismissed by instarll or on download error.
     */
    ProgressDialog progressDialog;

    /**
     * From API 24 the APK must be shared through the FileProvider authority with read permission
     * granted; older versions use a plain file URI. The progress dialog is dismissed and this
     * screen finishes even if no installer could be started.
     */
    private void instarll(File result) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { // Android 7.0 以上 访问其他程序上的数据必须使用 Uri
            MLog.e(result.toString());
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24,使用FileProvider兼容安装apk
            Uri apkUri = FileProvider.getUriForFile(mActivity, "com.galritra.ymt.fileProvider", result);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.parse("file://" + result.getPath().toString()), "application/vnd.android.package-archive");
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            toast("没有找到打开此类文件的程序:请手动安装或者重新下载");
        }
        progressDialog.dismiss();
        finish();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    protected void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Returns "" for null, empty, or the literal "null null null", and the input unchanged
     * otherwise.
     */
    protected String checkStr(String data){
        return TextUtils.isEmpty(data) || data.equals("null null null") ? "" : data;
    }

    /**
     * Trims trailing zeros from the part after the first dot. "2.00" and "2.0" give "2", "2.10"
     * and "2.100" give "2.1", and "2.108" and "2" come back unchanged.
     */
    protected String checkRemoveNumber(String data){
        //2.108   2.1  2
        String[] split1 = data.split("\\.");
        String[] split = split1;
        if (split.length == 1) return data; //没有小数点的直接返回

        if (split[1].equals("00")) { //包含俩0的去掉
            return split[0];
        } else if (split[1].endsWith("0")) {
            String decimal = split[1].replaceAll("0+$", "");
            return decimal.isEmpty() ? split[0] : split[0] + "." + decimal;
        }else {
            return data;
        }
    }

}
