/*
 * Exercises the address book in LogisticsManageActivity through its sender fragment: adding an
 * address with the region result fed back by hand, editing only the phone, and deleting through
 * manage mode. Each step is checked both in the list and in the addresses table of the test
 * server's database. A second test opens the edit screen on an inserted row. It checks that
 * parsing a pasted address overwrites that row and adds none.
 */
package com.galritra.ymt.ui.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.Db;

/** The sender / receiver address book (物流地址簿). */
public class AddressBookTest extends LogisticsTestBase {

    @Test
    public void addEditAndDeleteASender() throws Exception {
        signIn();
        LogisticsManageActivity book = start(LogisticsManageActivity.class);
        View senders = book.getSupportFragmentManager().findFragmentById(R.id.fragmentOne).getView();
        ListView list = senders.findViewById(R.id.xlv);
        // The list starts empty, so every later row count comes from this test alone.
        assertEquals(0, rows(list));

        // 新增地址: name, phone, the region picker's answer, the street
        click(senders.findViewById(R.id.tvTwo));
        AddLogisticsActivity add = next(book, AddLogisticsActivity.class);
        type(add.findViewById(R.id.etName), "李四");
        type(add.findViewById(R.id.etTelephone), "13900000001");
        click(add.findViewById(R.id.tvProvince));
        // The region picker is not run; its answer is delivered directly. The location string
        // holds three names and then three codes, each followed by a comma. The saved row keeps
        // the codes (City 440300) and joins the names with the street into Region.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("location", "广东省,深圳市,南山区,440000,440300,440305,"));
        type(add.findViewById(R.id.etAddress), "科技园1号");
        click(add.findViewById(R.id.tvNext));
        // Here the positive button closes the success dialog, after which the add screen is
        // finishing.
        press(alert(), DialogInterface.BUTTON_POSITIVE); // 关闭
        assertTrue(add.isFinishing());
        // returnTo passes the add screen's result back to the book, and the book's list then shows
        // one row.
        returnTo(book, add);
        waitFor(() -> rows(list) == 1);

        List<JsonObject> saved = server.db.table("addresses");
        assertEquals(1, saved.size());
        JsonObject row = saved.get(0);
        assertEquals("1", Db.s(row, "Type"));
        assertEquals("440300", Db.s(row, "City"));
        assertEquals("广东省 深圳市 南山区 科技园1号", Db.s(row, "Region"));

        // edit the phone only: the region stays as it was
        click(row(list, 0).findViewById(R.id.tvEdit));
        EditLogisticsActivity edit = next(book, EditLogisticsActivity.class);
        TextView phone = edit.findViewById(R.id.etTelephone);
        // The edit screen fills its fields after loading the row. Waiting for the old phone to
        // appear keeps that load from overwriting the new value typed next.
        waitFor(() -> "13900000001".equals(phone.getText().toString()));
        type(phone, "13900000009");
        click(edit.findViewById(R.id.tvNext));
        waitFor(edit::isFinishing);
        // row is the object taken from the server's table list, and these checks see the update
        // through it. Province, City and Area keep the codes from the add step.
        assertEquals("13900000009", Db.s(row, "Phone"));
        assertEquals("440000", Db.s(row, "Province"));
        assertEquals("440300", Db.s(row, "City"));
        assertEquals("440305", Db.s(row, "Area"));
        returnTo(book, edit);
        waitFor(() -> "13900000009".equals(((TextView) row(list, 0).findViewById(R.id.tvPhone)).getText().toString()));

        // 管理, tick the row, 删除, 确定
        click(senders.findViewById(R.id.tvOne));
        click(row(list, 0));
        click(senders.findViewById(R.id.tvTwo));
        press(alert(), DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> rows(list) == 0);
        assertTrue(server.db.table("addresses").isEmpty());
    }

    @Test
    public void recognisingAnAddressWhileEditingSavesOverThatAddress() throws Exception {
        signIn();
        JsonObject row = new JsonObject();
        row.addProperty("Type", 1);
        row.addProperty("Name", "李四");
        row.addProperty("Phone", "13900000001");
        row.addProperty("Province", "440000");
        row.addProperty("City", "440300");
        row.addProperty("Area", "440305");
        row.addProperty("Address", "科技园1号");
        row.addProperty("Region", "广东省 深圳市 南山区 科技园1号");
        row.addProperty("CompanyId", 1);
        // insert returns the new row's id. The edit screen receives it as a string extra, together
        // with type "out".
        int id = server.db.insert("addresses", row);

        EditLogisticsActivity edit = start(EditLogisticsActivity.class,
                new Intent().putExtra("type", "out").putExtra("id", String.valueOf(id)));
        TextView name = edit.findViewById(R.id.etName);
        waitFor(() -> "李四".equals(name.getText().toString()));
        // The pasted text holds name, phone and full address. tvAi fills the form from it, and the
        // new name appearing marks that it has finished.
        type(edit.findViewById(R.id.etText), "王五 13800000002 广东省深圳市福田区华强北路8号");
        click(edit.findViewById(R.id.tvAi));
        waitFor(() -> "王五".equals(name.getText().toString()));
        click(edit.findViewById(R.id.tvNext));
        waitFor(edit::isFinishing);

        // The table still has one row, so the save updated the opened address. Area 440304 and the
        // new Region come from the parsed text.
        assertEquals(1, server.db.table("addresses").size());
        assertEquals("王五", Db.s(row, "Name"));
        assertEquals("440304", Db.s(row, "Area"));
        assertEquals("广东省 深圳市 福田区 华强北路8号", Db.s(row, "Region"));
    }
}
