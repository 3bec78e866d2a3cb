/*
 * Edits the shop's contact screen from the shop home and checks what the server stored for company
 * 1. It then opens the screen again to see the new values loaded back.
 */
package com.galritra.ymt.ui.yundian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** The shop's contact (联系我们), typed in. */
public class YdLinkMyTest extends ShopTestBase {

    @Test
    public void editTheShopContactAndSeeItAgain() throws Exception {
        YdHomeActivity home = shopHome();
        click(home.findViewById(R.id.rlLink));
        YdLinkMyActivity link = next(home, YdLinkMyActivity.class);
        TextView contact = link.findViewById(R.id.etContact);
        // Waiting for the stored contact name proves the screen has loaded before typing replaces
        // it.
        waitFor(() -> "张三".equals(contact.getText().toString()));

        type(contact, "李店长");
        type(link.findViewById(R.id.etTelephone), "13900000002");
        click(link.findViewById(R.id.tvUserRegion));
        // Hands the region picker's answer straight back to the screen. The answer lists three
        // names, then three codes, separated by commas. The names later join the address in
        // Region, and the second code, 440300, becomes City.
        shadowOf(link).receiveResult(shadowOf(link).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("location", "广东省,深圳市,南山区,440000,440300,440305,"));
        type(link.findViewById(R.id.etAddress), "科技园1号");
        type(link.findViewById(R.id.etDescInfo), "新鲜水果，当日送达");
        click(link.findViewById(R.id.tvNext));
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        Dialog done = AppTestBase.dialog();
        assertEquals("编辑成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        // Confirming the success dialog finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());

        JsonObject company = server.db.byId("companies", "1");
        assertEquals("李店长", Db.s(company, "Contact"));
        assertEquals("13900000002", Db.s(company, "TelePhone"));
        // Region is the three picked names plus the detail address, joined by spaces.
        assertEquals("广东省 深圳市 南山区 科技园1号", Db.s(company, "Region"));
        assertEquals("科技园1号", Db.s(company, "Address"));
        assertEquals("440300", Db.s(company, "City"));
        assertEquals("新鲜水果，当日送达", Db.s(company, "DescInfo"));
        // The platform name is not edited on this screen and must stay as it was.
        assertEquals("演示商行", Db.s(company, "PlatformName"));

        click(home.findViewById(R.id.rlLink));
        YdLinkMyActivity again = next(home, YdLinkMyActivity.class);
        TextView region = again.findViewById(R.id.tvUserRegion);
        waitFor(() -> region.length() > 0);
        // On reload the region field shows the three names without the detail address.
        assertEquals("广东省 深圳市 南山区", region.getText().toString());
        assertEquals("科技园1号", text(again.findViewById(R.id.etAddress), R.id.etAddress));
        assertEquals("李店长", text(again.findViewById(R.id.etContact), R.id.etContact));
    }
}
