/*
 * Drives the forgot-password screen opened from the log-in screen. It requests an SMS code for a
 * phone, reads that code back from the server log and sets a new password. Then, on the same
 * LoginActivity, it shows that the old password is refused and the new one is accepted. The reset
 * has to finish before the log-in half runs, because both halves share that one screen.
 */
package com.galritra.ymt.ui.login;

import static com.galritra.ymt.ui.login.LoginTest.dialogMessage;
import static com.galritra.ymt.ui.login.LoginTest.lastCode;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reset the password by SMS code from the log-in screen, then log in with the new one. */
public class ForgetPasswordTest extends AppTestBase {

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        LoginActivity login = start(LoginActivity.class);
        click(login.mBind.tvForgetPassword);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget.mBind.etPhone, "13800000000");
        click(forget.mBind.tvSendCode);
        // Type "2" is the purpose this reset flow requests, while log-in by code uses "1". The
        // wait lets the code be logged before the next line reads it.
        waitFor(() -> lastCode(server.log(), "13800000000", "2") != null);
        type(forget.mBind.etCode, lastCode(server.log(), "13800000000", "2"));
        type(forget.mBind.etPassword, "654321");
        click(forget.mBind.tvNext);
        waitFor(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old password must now fail, which shows the reset changed the account and did not
        // only close the screen.
        type(login.mBind.etName, "admin");
        type(login.mBind.etPassword, "123456");
        click(login.mBind.ivNext);
        waitFor(() -> dialogMessage() != null);
        assertEquals("用户名或密码错误", dialogMessage());
        AppTestBase.dialog().dismiss();

        type(login.mBind.etPassword, "654321");
        click(login.mBind.ivNext);
        waitFor(login::isFinishing);
        next(login, HomeActivity.class);
    }
}
