/*
 * Keeps app-wide settings. Loading the class makes sure the public Downloads/ymt folder exists and
 * sets the default service address. MergeUrl then builds request URLs from that address or from a
 * stored override.
 */
package com.galritra.ymt.config;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.io.File;

public class AppConfig {
    public static String downFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/ymt";
    public static String URL_HEAD;

    static {
        File up = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/ymt");
        if (!up.exists()) {
            up.mkdirs();
        }
        URL_HEAD = "https://service.example/";
    }

    /**
     * Uses the MMKV "baseUrl" entry when it is non-empty and URL_HEAD otherwise. For example, with
     * nothing stored, MergeUrl("login") yields URL_HEAD followed by "login". The default MMKV
     * instance must already be initialized.
     */
    public static String MergeUrl(String url) {
        return TextUtils.isEmpty(MMKV.defaultMMKV().getString("baseUrl", "")) ? URL_HEAD + url : MMKV.defaultMMKV().getString("baseUrl", "") + url;
    }

    public class Constant {
        public static final String token = "token";
        public static final String token_type = "token_type";
        public static final String refresh_time = "refresh_time";
        public static final String expires_in = "expires_in";
        public static final String CompanyId = "CompanyId";
    }
}
