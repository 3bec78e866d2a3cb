/*
 * Covers both log-in modes of LoginActivity, password and SMS code, and what a successful log-in
 * leaves in the app's token and in the default MMKV store. A wrong password or code must leave the
 * screen open, with an error dialog and no stored token. An old refresh time must renew the token,
 * and an unknown token must lead back to log-in. The static helpers lastCode and dialogMessage
 * read the server log and the dialog on screen; ForgetPasswordTest reuses them.
 */
package com.galritra.ymt.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.user.MyUserActivity;
import com.galritra.ymt.ui.user.SystemSettingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.util.List;

/** Log in by password or by SMS code; the refusals and the token checks they rest on. */
public class LoginTest extends AppTestBase {

    /** The last SMS code the stand-in "sent" to a phone for a purpose (it writes them to its log). */
    static String lastCode(List<String> log, String phone, String type) {
        // A matching line looks like "SMS code for 13800000000 (type 1): " followed by the code.
        // Because the prefix holds both phone and purpose, codes sent to other phones or for other
        // purposes are skipped.
        String prefix = "SMS code for " + phone + " (type " + type + "): ";
        String code = null;
        // Each match overwrites the last, so the newest code wins. With no match the result stays
        // null, which callers use inside waitFor as the not-yet-sent signal.
        for (String line : log) if (line.startsWith(prefix)) code = line.substring(prefix.length());
        return code;
    }

    /** The message of the dialog on screen, or null. */
    static String dialogMessage() {
        Dialog d = AppTestBase.dialog();
        // isShowing is checked so that a dismissed dialog counts as no dialog and gives null.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void logInWithAccountAndPassword() {
        LoginActivity login = start(LoginActivity.class);
        type(login.mBind.etName, "admin");
        type(login.mBind.etPassword, "123456");
        click(login.mBind.ivNext);
        waitFor(login::isFinishing);
        next(login, HomeActivity.class);
        // After the password log-in, the token and the account fields must be in the default
        // store. The checks compare them with the values the server answers for admin.
        MMKV mmkv = MMKV.defaultMMKV();
        assertFalse(app().token.isEmpty());
        assertEquals(app().token, mmkv.getString("token", ""));
        assertEquals("1", mmkv.getString("CompanyId", ""));
        assertEquals("演示商行", mmkv.getString("PlatformName", ""));
        assertEquals("admin", mmkv.getString("LoginName", ""));
        assertEquals("13800000000", mmkv.getString("TelePhone", ""));
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        // tvTwo switches to code log-in. From then on etName takes the phone and etPassword takes
        // the SMS code.
        click(login.mBind.tvTwo);
        type(login.mBind.etName, "13800000000");
        click(login.mBind.tvSendCode);
        waitFor(() -> lastCode(server.log(), "13800000000", "1") != null);
        type(login.mBind.etPassword, lastCode(server.log(), "13800000000", "1"));
        click(login.mBind.ivNext);
        waitFor(login::isFinishing);
        next(login, HomeActivity.class);
        assertEquals(app().token, MMKV.defaultMMKV().getString("token", ""));
        assertEquals("admin", MMKV.defaultMMKV().getString("LoginName", ""));
        // The code path must also store flag as 1; the default of 0 would show it was never
        // written.
        assertEquals(1, MMKV.defaultMMKV().getInt("flag", 0));
    }

    @Test
    public void wrongPasswordOrCodeIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        type(login.mBind.etName, "admin");
        type(login.mBind.etPassword, "654321");
        click(login.mBind.ivNext);
        waitFor(() -> dialogMessage() != null);
        assertEquals("用户名或密码错误", dialogMessage());
        AppTestBase.dialog().dismiss();

        click(login.mBind.tvTwo);
        type(login.mBind.etName, "13800000000");
        click(login.mBind.tvSendCode);
        waitFor(() -> lastCode(server.log(), "13800000000", "1") != null);
        String code = lastCode(server.log(), "13800000000", "1");
        // Picks a code sure to differ from the one sent: 000000, unless that was the real code, in
        // which case 000001.
        type(login.mBind.etPassword, code.equals("000000") ? "000001" : "000000");
        click(login.mBind.ivNext);
        waitFor(() -> dialogMessage() != null);
        assertEquals("验证码错误", dialogMessage());
        AppTestBase.dialog().dismiss();
        // The short settle gives any late navigation time to happen, so the three checks below
        // would catch it.
        settle(200);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty default here means neither failed attempt stored a token.
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
    }

    @Test
    public void staleSessionIsRenewedAndUnknownTokenAsksToLogInAgain() throws Exception {
        String old = signIn();
        // Moving refresh_time back three hours (3 * 3600_000 ms = 10,800,000 ms) makes the session
        // look old. Opening MyUserActivity should then renew the token.
        MMKV.defaultMMKV().encode("refresh_time", System.currentTimeMillis() - 3 * 3600_000L);
        start(MyUserActivity.class);
        waitFor(() -> !old.equals(app().token));
        assertEquals(app().token, MMKV.defaultMMKV().getString("token", ""));

        // A token the server never issued is written, and onCreate is run again so the app reads
        // it from storage before the next screen makes its requests.
        MMKV.defaultMMKV().encode("token", "not-a-token");
        app().onCreate();
        SystemSettingActivity settings = start(SystemSettingActivity.class);
        waitFor(() -> dialogMessage() != null);
        assertEquals("登录无效请重新登录", dialogMessage());
        ((AlertDialog) AppTestBase.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button must open LoginActivity and clear the stored
        // token, which the last two lines check.
        settle(100);
        next(settings, LoginActivity.class);
        assertTrue(MMKV.defaultMMKV().getString("token", "").isEmpty());
    }
}
