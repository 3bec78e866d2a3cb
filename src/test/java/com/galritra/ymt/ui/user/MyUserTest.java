/*
 * Logs out from the profile screen and checks that the stored token is cleared. It then replays an
 * app start and checks that the splash screen goes to log-in.
 */
package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.ui.login.LoginActivity;
import com.galritra.ymt.ui.login.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** Log out from "我的资料"; the token is gone and the next start goes to log-in. */
public class MyUserTest extends AppTestBase {

    @Test
    public void logOutClearsTheTokenAndTheNextStartGoesToLogin() throws Exception {
        signIn();
        MyUserActivity user = start(MyUserActivity.class);
        click(user.mBind.tvUnLogin);
        AlertDialog confirm = (AlertDialog) AppTestBase.dialog();
        // The log-out action sits on the negative button, labelled 退出.
        assertEquals("退出", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets the log-out finish before the next started screen is checked.
        settle(100);
        next(user, LoginActivity.class);
        assertTrue(user.isFinishing());
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));

        // Runs the application's onCreate again to mimic a fresh start with the now-empty token.
        app().onCreate();
        SplashActivity splash = start(SplashActivity.class);
        // Waits long enough for the splash screen to move on by itself.
        settle(1700);
        next(splash, LoginActivity.class);
    }
}
