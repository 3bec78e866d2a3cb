/*
 * Checks which screen SplashActivity opens, based on the token in the default MMKV store. With no
 * token it opens log-in. With a stored token it first refreshes it and then opens home. With a
 * token the server never issued, a refusal dialog comes first and home then asks to log in again.
 * The private helper shown finds a showing dialog by its exact message, because in that last case
 * two dialogs appear one after the other.
 */
package com.galritra.ymt.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.home.FourFragment;
import com.galritra.ymt.ui.home.OneFragment;
import com.galritra.ymt.ui.home.ThreeFragment;
import com.galritra.ymt.ui.home.TwoFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start decides between log-in and home on the stored token. */
public class StartTest extends AppTestBase {

    @Test
    public void withoutTokenSplashOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        // 1700 ms is the time allowed for the splash delay to pass before it moves on to log-in.
        settle(1700);
        next(splash, LoginActivity.class);
    }

    @Test
    public void withStoredTokenSplashRefreshesItAndOpensHome() throws Exception {
        String old = signIn();
        SplashActivity splash = start(SplashActivity.class);
        // The stored token changing shows the splash refreshed it before leaving. The settle then
        // lets the start of HomeActivity go through.
        waitFor(() -> !old.equals(MMKV.defaultMMKV().getString("token", "")));
        settle(100);
        HomeActivity home = next(splash, HomeActivity.class);
        assertNotEquals(old, app().token);
        assertEquals(app().token, MMKV.defaultMMKV().getString("token", ""));
        // Each of the four fragment containers must hold its own home fragment, from OneFragment
        // to FourFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentOne) instanceof OneFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentTwo) instanceof TwoFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentThree) instanceof ThreeFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentFour) instanceof FourFragment);
    }

    @Test
    public void withATokenTheServerNeverIssuedSplashShowsTheRefusalThenHomeAsksToLogInAgain() {
        // A token and token_type are stored by hand, and onCreate is run again so the app reads
        // them before the splash starts.
        MMKV.defaultMMKV().encode("token", "never-issued");
        MMKV.defaultMMKV().encode("token_type", "Bearer");
        app().onCreate();
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> shown("登录无效") != null);
        ((AlertDialog) shown("登录无效")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        HomeActivity home = next(splash, HomeActivity.class);
        waitFor(() -> shown("登录无效请重新登录") != null);
        ((AlertDialog) shown("登录无效请重新登录")).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 重新登录
        settle(100);
        next(home, LoginActivity.class);
    }

    /** The showing dialog with this message. */
    private static Dialog shown(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            // contentEquals compares the message text directly, and dialogs without a standard
            // message view are skipped.
            if (d.isShowing() && m != null && message.contentEquals(m.getText())) return d;
        }
        return null;
    }
}
