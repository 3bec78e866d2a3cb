/*
 * Application subclass that starts MMKV storage and the xUtils framework when the process starts,
 * then loads the saved token into a public field, or an empty string when none is stored.
 */
package com.galritra.ymt;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galritra.ymt.config.AppConfig;
import com.tencent.mmkv.MMKV;

import org.xutils.x;

public class App extends Application {

    /**
     * 登录令牌, 启动时从 MMKV 读出, 登录和刷新时写入
     */
    public String token;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any defaultMMKV call, including the token read below.
        MMKV.initialize(this);
        x.Ext.init(this);
        token = MMKV.defaultMMKV().getString(AppConfig.Constant.token, "");
    }

    public boolean checkNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
