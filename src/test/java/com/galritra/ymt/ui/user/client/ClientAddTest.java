/*
 * Tests adding a customer from the customer list. Pasted text is split into name, phone, region
 * and street, the unit is saved, and the list reloads from the returned result. Other tests cover
 * pasted addresses in other forms, a refused duplicate name, and copying from a clipboard that
 * holds only a link. Region codes are read from the screen's locations array, and the saved unit
 * is checked in the customers table.
 */
package com.galritra.ymt.ui.user.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.galritra.ymt.ui.user.PartnerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A customer added from the customer list, its address read from pasted text. */
public class ClientAddTest extends PartnerTestBase {

    @Test
    public void addCustomerWithAddressReadFromPastedText() throws Exception {
        signIn();
        // UserType "1" opens the list as customers; the title bar button then opens the add screen
        // titled for customers.
        CustomerListOrSelectActivity list = start(CustomerListOrSelectActivity.class, new Intent().putExtra("UserType", "1"));
        ListView rows = list.findViewById(R.id.xlv);
        // One row before adding: the default customer.
        waitFor(() -> rows(rows) == 1);
        headRight(list);
        ClientAddActivity add = next(list, ClientAddActivity.class);
        assertEquals("新增客户", text(add, R.id.head_title));

        // The phone in the text has spaces in it, and labels such as 收货人 and 手机 come before each
        // part.
        type(add.findViewById(R.id.etText), "收货人：王五，手机：139 0000 0000，地址：广东省广州市天河区体育西路1号");
        click(add.findViewById(R.id.tvAi));
        // The phone field is filled once parsing ends, with the spaces removed, so the test waits
        // on it.
        waitFor(() -> text(add, R.id.etTelephone).equals("13900000000"));
        // The person's name fills both the unit name and the contact.
        assertEquals("王五", text(add, R.id.etName));
        assertEquals("王五", text(add, R.id.etContacts));
        assertEquals("广东省 广州市 天河区", text(add, R.id.tvProvince));
        assertEquals("体育西路1号", text(add, R.id.etAddress));

        // The unit name is changed after parsing; the contact stays 王五.
        type(add.findViewById(R.id.etName), "王五商行");
        click(add.findViewById(R.id.tvNext));
        // null accepts any message dialog, since none was showing before.
        closeMessage(null, "新增成功");
        // Handing the add screen's result back makes the list reload, which then shows the new
        // unit after the default.
        returnResult(list, add);
        waitFor(() -> rows(rows) == 2);
        assertEquals(Arrays.asList("默认客户", "王五商行"), texts(rows, R.id.tvName));

        JsonObject row = unit("王五商行");
        assertEquals("1", row.get("UserType").getAsString());
        assertEquals("王五", row.get("Contacts").getAsString());
        assertEquals("13900000000", row.get("Telephone").getAsString());
        // Province, city and district codes for 广东省, 广州市 and 天河区.
        assertEquals(Arrays.asList("440000", "440100", "440106"), Arrays.asList(row.get("Province").getAsString(),
                row.get("City").getAsString(), row.get("Area").getAsString()));
        assertEquals("广东省 广州市 天河区 体育西路1号", row.get("Region").getAsString());
        assertEquals("体育西路1号", row.get("Address").getAsString());
        assertTrue(row.get("IsEnable").getAsBoolean());
    }

    /** The parser finds the region however the text names it, and the person, phone and detail around it. */
    @Test
    public void pastedAddressesInOtherForms() throws Exception {
        signIn();
        ClientAddActivity add = start(ClientAddActivity.class, new Intent().putExtra("title", "新增客户"));

        recognise(add, "北京市东城区长安街1号 张三 13800000001");
        // Region first, then person and phone; Beijing gets 北京市 as both province and city.
        assertRead(add, "张三", "13800000001", "北京市 北京市 东城区", "长安街1号", "110000", "110100", "110101");

        recognise(add, "李四 13700000002 杭州市西湖区文三路9号");
        // The province 浙江省 is filled in from the city alone.
        assertRead(add, "李四", "13700000002", "浙江省 杭州市 西湖区", "文三路9号", "330000", "330100", "330106");

        recognise(add, "浙江宁波鄞州 天童路5号 赵六");
        // Short region names without 省, 市 or 区 are completed, and with no phone in the text the
        // phone field ends up empty.
        assertRead(add, "赵六", "", "浙江省 宁波市 鄞州区", "天童路5号", "330000", "330200", "330212");
    }

    /** A second unit of the same type and name is refused; the screen stays open. */
    @Test
    public void takenNameIsRefused() throws Exception {
        signIn();
        addUnit("1", "王五商行", "王五", "13900000000");
        ClientAddActivity add = start(ClientAddActivity.class, new Intent().putExtra("title", "新增客户"));
        type(add.findViewById(R.id.etName), "王五商行");
        click(add.findViewById(R.id.tvNext));
        closeMessage(null, "该名称已存在");
        // The refusal leaves the screen open so the name can be changed.
        assertFalse(add.isFinishing());
        // The table still holds only the unit added first.
        assertEquals(1, server.db.where("customers", o -> o.get("Name").getAsString().equals("王五商行")).size());
    }

    /** Copying while the clipboard holds a link (no text) leaves the field empty with a hint. */
    @Test
    public void copyWithALinkOnTheClipboard() throws Exception {
        signIn();
        ClientAddActivity add = start(ClientAddActivity.class, new Intent().putExtra("title", "新增客户"));
        ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("链接", Uri.parse("https://example.com/a.png")));
        // The clip holds a URI and no text, so copying puts nothing in the field and shows the
        // hint toast.
        click(add.findViewById(R.id.tvCopy));
        settle(300);
        assertEquals("剪切板没有可复制的数据", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.etText));
    }

    private void recognise(ClientAddActivity add, String text) {
        // "-" marks the phone field, so the wait below ends once parsing has rewritten it; this
        // works even when no phone is found and the field becomes empty.
        type(add.findViewById(R.id.etTelephone), "-");
        type(add.findViewById(R.id.etText), text);
        click(add.findViewById(R.id.tvAi));
        waitFor(() -> !text(add, R.id.etTelephone).equals("-"));
    }

    private void assertRead(ClientAddActivity add, String person, String phone, String region, String detail, String... codes) {
        assertEquals(person, text(add, R.id.etName));
        assertEquals(phone, text(add, R.id.etTelephone));
        assertEquals(region, text(add, R.id.tvProvince));
        assertEquals(detail, text(add, R.id.etAddress));
        // Compares the codes with entries 3 to 5 of the screen's locations array.
        assertEquals(Arrays.asList(codes), Arrays.asList(add.locations).subList(3, 6));
    }
}
