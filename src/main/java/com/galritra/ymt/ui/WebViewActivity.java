/*
 * Opens the page named by the intent extra "webUrl" inside a WebView, with the app token appended
 * as a query parameter. It turns on JavaScript, file access and DOM storage, and exposes this
 * activity to page scripts. Clicked links load in the same view. The header title starts as a
 * loading text and is replaced by the page title once loading reaches 100 percent.
 */
package com.galritra.ymt.ui;

import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.CWebBinding;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.view.HeadView;

public class WebViewActivity extends BaseActivity<CWebBinding> {
    @Override
    protected void addListener() {
        // The status bar color is set only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));}
        mBind.head.setBack(1, "加载中", new HeadView.HeadViewClickCallback() {
            @Override
            public void onClickBack(int position) {
                finish();
            }
        });
        WebSettings webSettings = mBind.wView.getSettings();
        webSettings.setJavaScriptEnabled(true); //设置js可用。
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 缓存模式
        webSettings.setBlockNetworkImage(false);
        // Page scripts can call this activity's exposed methods through the global name
        // "ymt_open_js".
        mBind.wView.addJavascriptInterface(this,"ymt_open_js");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBind.wView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBind.wView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MLog.e(url+"准备加载");
                // Each navigation is loaded in this same WebView, and returning true stops the
                // system from handling the URL elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops any page whose certificate check fails from loading.
                sslErrorHandler.cancel();
            }
        });
        mBind.wView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MLog.e(mBind.wView.getProgress()+" 加载完成率");
                // The title is read only when progress reaches 100, so it replaces the loading
                // text once the page has finished.
                if (newProgress == 100) {
                    mBind.head.setTitle(view.getTitle());
                }
            }
        });
        String url = getIntent().getStringExtra("webUrl");
        String loadUrl;
        // The token is added with "?" or "&" depending on whether a query already exists. For
        // example, "page" becomes "page?token=T" and "page?id=1" becomes "page?id=1&token=T".
        if (!url.contains("?")){
            loadUrl=url+"?token="+app.token;
        }else {
            loadUrl=url+"&token="+app.token;
        }
        if (!TextUtils.isEmpty(loadUrl)){
            // 日志中不输出 token
            MLog.e("初始化加载"+url);
            mBind.wView.loadUrl(loadUrl);
        }
    }
}
