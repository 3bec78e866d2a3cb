/*
 * Drives a customer's edit screen through saving an edit and through the title bar's right button,
 * which disables or enables the customer or is refused for the seeded defaults. Each step checks
 * both what the screens show and the row in server.db, so the UI and the stored data are verified
 * together. The right button's label, "停用" for an enabled customer or "启用" for a disabled one, is
 * awaited before any tap, so the tap lands on a screen that already shows the loaded record.
 */
package com.galritra.ymt.ui.user.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.galritra.ymt.ui.user.PartnerTestBase;
import com.galritra.ymt.ui.user.supplier.SupplierEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

/** A customer edited from its card, then disabled. */
public class ClientEditTest extends PartnerTestBase {

    @Test
    public void editThenDisableCustomer() throws Exception {
        signIn();
        JsonObject row = addCustomerInGuangzhou("王五商行");
        ClientDetailsActivity card = start(ClientDetailsActivity.class, new Intent().putExtra("id", row.get("Id").getAsString()));
        waitFor(() -> text(card, R.id.etName).equals("王五商行"));

        headRight(card);
        ClientEditActivity edit = next(card, ClientEditActivity.class);
        // Waiting for "停用" also shows that the edit screen sees the customer as enabled.
        waitFor(() -> text(edit, R.id.head_right_txt).equals("停用"));
        assertEquals("广东省 广州市 天河区", text(edit, R.id.tvProvince));
        type(edit.findViewById(R.id.etName), "王五商贸");
        type(edit.findViewById(R.id.etTelephone), "13900000009");
        click(edit.findViewById(R.id.tvNext));
        closeMessage(null, "编辑客户成功");
        // returnResult hands the edit screen's result back to the card, which is then expected to
        // show the new name and phone.
        returnResult(card, edit);
        waitFor(() -> text(card, R.id.etName).equals("王五商贸"));
        assertEquals("13900000009", text(card, R.id.etTelephone));
        // row is the object that addCustomerInGuangzhou returned. These asserts expect the saved
        // edit to be visible through it, while Region and the district code in Area keep the
        // values picked when the customer was added.
        assertEquals("王五商贸", row.get("Name").getAsString());
        assertEquals("广东省 广州市 天河区 体育西路1号", row.get("Region").getAsString());
        assertEquals("440106", row.get("Area").getAsString());
        assertTrue("an edit keeps the customer enabled", row.get("IsEnable").getAsBoolean());

        settle(2100); // the title bar ignores a second tap within two seconds
        headRight(card);
        ClientEditActivity again = next(card, ClientEditActivity.class);
        waitFor(() -> text(again, R.id.head_right_txt).equals("停用"));
        headRight(again);
        // Disabling goes through a confirm dialog. Nothing is stored until confirm() taps it.
        assertEquals("确认停用该客户吗?", dialogText(R.id.tvContent));
        confirm();
        closeMessage(null, "操作成功");
        returnResult(card, again);
        // Unlike the edit above, a disable finishes the card as well as clearing IsEnable.
        assertTrue(card.isFinishing());
        assertFalse(row.get("IsEnable").getAsBoolean());
    }

    /**
     * A disabled customer leaves the customer picker and loses its order button in the list;
     * enabling brings it back. The default customer can't be disabled, nor the default supplier deleted.
     */
    @Test
    public void enableSwitchAndTheDefaults() throws Exception {
        signIn();
        // 王五商行 is stored disabled before any screen opens, so both lists see it that way on their
        // first load.
        addUnit("1", "王五商行", "王五", "13900000000").addProperty("IsEnable", false);
        addUnit("1", "张三商店", "张三", "13800000001");
        CustomerListOrSelectActivity picker = start(CustomerListOrSelectActivity.class,
                new Intent().putExtra("isSelect", true).putExtra("UserType", "1"));
        ListView pick = picker.findViewById(R.id.xlv);
        // In select mode (isSelect) only enabled customers are offered: the default customer and
        // 张三商店, and not the disabled 王五商行.
        waitFor(() -> rows(pick) == 2);
        assertEquals(Arrays.asList("默认客户", "张三商店"), texts(pick, R.id.tvName));
        CustomerListOrSelectActivity list = start(CustomerListOrSelectActivity.class, new Intent().putExtra("UserType", "1"));
        ListView all = list.findViewById(R.id.xlv);
        // The plain list shows all three. The test expects the disabled customer at index 2 with
        // its order button hidden, and an enabled one at index 1 with the button visible.
        waitFor(() -> rows(all) == 3);
        assertEquals(View.GONE, row(all, 2).findViewById(R.id.tvReplaseOrder).getVisibility());
        assertEquals(View.VISIBLE, row(all, 1).findViewById(R.id.tvReplaseOrder).getVisibility());

        ClientEditActivity disabled = start(ClientEditActivity.class, new Intent().putExtra("id", unit("王五商行").get("Id").getAsString()));
        // The edit screen of a disabled customer offers "启用" instead of "停用". Confirming it sets
        // IsEnable back to true.
        waitFor(() -> text(disabled, R.id.head_right_txt).equals("启用"));
        headRight(disabled);
        confirm();
        closeMessage(null, "操作成功");
        assertTrue(unit("王五商行").get("IsEnable").getAsBoolean());

        ClientEditActivity standard = start(ClientEditActivity.class, new Intent().putExtra("id", unit("默认客户").get("Id").getAsString()));
        waitFor(() -> text(standard, R.id.head_right_txt).equals("停用"));
        headRight(standard);
        confirm();
        // The default customer is refused with its own message. The screen stays open and the row
        // stays enabled.
        closeMessage(null, "默认往来单位不能停用");
        assertFalse(standard.isFinishing());
        assertTrue(unit("默认客户").get("IsEnable").getAsBoolean());

        // The seeded default supplier follows the same rule. For suppliers the right button
        // deletes rather than disables, and the refusal message differs accordingly.
        SupplierEditActivity supplier = start(SupplierEditActivity.class, new Intent().putExtra("id", unit("默认供应商").get("Id").getAsString()));
        waitFor(() -> text(supplier, R.id.etName).equals("默认供应商"));
        headRight(supplier);
        confirm();
        closeMessage(null, "默认往来单位不能删除");
        assertFalse(supplier.isFinishing());
        unit("默认供应商");
    }
}
