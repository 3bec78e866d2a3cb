/*
 * Follows a supplier from the supplier list (UserType "2") to its card. On the card, the bottom
 * button starts a purchase and the right button opens the edit screen. On the edit screen, the
 * right button deletes the supplier after a confirm. Suppliers are kept in the "customers" table,
 * so the final check looks the id up there.
 */
package com.galritra.ymt.ui.user.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.record.PurchaseCommodityActivity;
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.galritra.ymt.ui.user.PartnerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

/** A supplier's card from the list: a purchase from it, an edit, then its deletion. */
public class SupplierTest extends PartnerTestBase {

    @Test
    public void supplierCardEditPurchaseAndDelete() throws Exception {
        signIn();
        JsonObject row = addUnit("2", "某供应商", "李四", "13700000000");
        String id = row.get("Id").getAsString();
        CustomerListOrSelectActivity list = start(CustomerListOrSelectActivity.class, new Intent().putExtra("UserType", "2"));
        ListView rows = list.findViewById(R.id.xlv);
        // Two rows: the default supplier, then the supplier just added, which is why row 1 is
        // clicked.
        waitFor(() -> rows(rows) == 2);
        click(row(rows, 1).findViewById(R.id.rlUser));
        SupplierDetailsActivity card = next(list, SupplierDetailsActivity.class);
        waitFor(() -> text(card, R.id.etName).equals("某供应商"));
        assertEquals("李四", text(card, R.id.etContacts));

        click(card.findViewById(R.id.tvNext));
        Intent purchase = shadowOf(card).getNextStartedActivity();
        assertEquals(PurchaseCommodityActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(id, purchase.getStringExtra("customerId"));
        // The purchase intent carries the supplier's id and name, just as a customer's card does
        // for a sale.
        assertEquals("某供应商", purchase.getStringExtra("customerName"));

        headRight(card);
        SupplierEditActivity edit = next(card, SupplierEditActivity.class);
        waitFor(() -> text(edit, R.id.etName).equals("某供应商"));
        type(edit.findViewById(R.id.etContacts), "王二");
        type(edit.findViewById(R.id.etTelephone), "13700000009");
        click(edit.findViewById(R.id.tvNext));
        closeMessage(null, "编辑供应商成功");
        returnResult(card, edit);
        waitFor(() -> text(card, R.id.etContacts).equals("王二"));
        // The stored row takes the new phone, while UserType stays "2" and the supplier stays
        // enabled.
        assertEquals("13700000009", row.get("Telephone").getAsString());
        assertEquals("2", row.get("UserType").getAsString());
        assertTrue(row.get("IsEnable").getAsBoolean());

        settle(2100); // the title bar ignores a second tap within two seconds
        headRight(card);
        SupplierEditActivity delete = next(card, SupplierEditActivity.class);
        waitFor(() -> text(delete, R.id.etName).equals("某供应商"));
        // For suppliers, the edit screen's right action is delete, not disable.
        headRight(delete);
        assertEquals("确认删除该供应商吗?", dialogText(R.id.tvContent));
        confirm();
        closeMessage(null, "删除成功");
        returnResult(card, delete);
        // The results go back in order, from the edit screen to the card and then from the card to
        // the list. Only then is the list expected to reload without the supplier.
        returnResult(list, card);
        waitFor(() -> rows(rows) == 1);
        assertEquals(Arrays.asList("默认供应商"), texts(rows, R.id.tvName));
        // The row is removed outright rather than marked disabled.
        assertNull(server.db.byId("customers", id));
    }
}
