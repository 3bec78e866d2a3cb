/*
 * Signs in, stores an HTML page on the test server, and opens the web screen twice, checking which
 * address its WebView last loaded. The token is joined with "?" to an address that has no query,
 * and with "&" to one that already has one.
 */
package com.galritra.ymt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galritra.ymt.AppTestBase;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** The web page screen loads the address in its "webUrl" extra with the token appended. */
public class WebViewTest extends AppTestBase {

    @Test
    public void loadsThePageWithTheToken() throws Exception {
        String token = signIn();
        // Stores the current time under "refresh_time" before either screen opens.
        MMKV.defaultMMKV().encode("refresh_time", System.currentTimeMillis());
        String page = server.storeFile("help.html", "<html><title>帮助</title></html>".getBytes(StandardCharsets.UTF_8));

        WebViewActivity plain = start(WebViewActivity.class, new Intent().putExtra("webUrl", page));
        // The token is the one signIn returned, so this ties the query value to the stored login.
        assertEquals(page + "?token=" + token, shadowOf(plain.mBind.wView).getLastLoadedUrl());

        WebViewActivity withQuery = start(WebViewActivity.class, new Intent().putExtra("webUrl", page + "?lang=zh"));
        assertEquals(page + "?lang=zh&token=" + token, shadowOf(withQuery.mBind.wView).getLastLoadedUrl());
    }
}
