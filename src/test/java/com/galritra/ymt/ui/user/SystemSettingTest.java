/*
 * Checks that the approval switches reflect the server's settings row and that a toggle is saved
 * there. Reopening the screen then shows the saved state.
 */
package com.galritra.ymt.ui.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galritra.ymt.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The approval switches show what the server holds, and a toggle is stored and shown again. */
public class SystemSettingTest extends AppTestBase {

    @Test
    public void toggledSwitchIsStoredAndShownOnReopen() throws Exception {
        signIn();
        SystemSettingActivity screen = start(SystemSettingActivity.class);
        // The sales switch turning on shows that the settings have loaded from the server.
        waitFor(() -> screen.mBind.swSalesAuditStatus.isChecked());
        click(screen.mBind.swSalesAuditStatus);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = server.db.table("settings").get(0);
        assertFalse(Db.bool(row, "SalesAuditStatus"));
        // Only the toggled flag changes; the purchase-return flag stays true.
        assertTrue(Db.bool(row, "PurchaseReturnAudiStatus"));

        SystemSettingActivity again = start(SystemSettingActivity.class);
        // A fresh screen reads the stored row again; the purchase-return switch is used as the
        // sign that loading is done.
        waitFor(() -> again.mBind.swPurchaseReturnAudiStatus.isChecked());
        assertFalse(again.mBind.swSalesAuditStatus.isChecked());
        assertTrue(again.mBind.swPurchaseAuditStatus.isChecked());
    }
}
