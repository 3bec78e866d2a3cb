/*
 * Fills in the new stock-in and stock-out forms through their fragments and checks the records the
 * stub server stores. open() seeds a sign-in, both partners, a two-colour product and 10 pieces of
 * its first SKU, then starts the host with a type extra. Robolectric only records the launches of
 * the partner and product pickers, so the helpers answer them directly. A test picks a partner,
 * then goods, then sets each line's price and number before saving.
 */
package com.galritra.ymt.ui.store.f;

import static com.galritra.ymt.ui.order.TradeFixture.OK;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.message;
import static com.galritra.ymt.ui.order.TradeFixture.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.galritra.ymt.ui.record.PurchaseSelectCommodityActivity;
import com.galritra.ymt.ui.store.StoreAddInOrOutActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** Manual stock-in and stock-out records from 新增出入库. */
public class StoreAddTest extends AppTestBase {
    /**
     * Filled by open(), which each test calls first.
     */
    String token, supplier, customer;
    int[] skus;

    private StoreAddInOrOutActivity open(String type) throws Exception {
        token = signIn();
        supplier = TradeFixture.partner(server, "供应商A", "2");
        customer = TradeFixture.partner(server, "客户B", "1");
        // Two colours give two SKUs; every stock check looks at skus[0].
        skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红", "蓝");
        TradeFixture.stockIn(server, token, supplier, skus[0], 10, "20");
        // The type extra selects the form: "in" is used with mFragments[1] and "out" with
        // mFragments[0].
        return start(StoreAddInOrOutActivity.class, new Intent().putExtra("type", type));
    }

    /** Picks a partner through the picker the fragment opens from ivUser. */
    private void pickPartner(StoreAddInOrOutActivity host, android.view.View ivUser, String partnerId) {
        click(ivUser);
        Intent pick = shadowOf(host).getNextStartedActivity();
        // The recorded picker intent is answered with the fixture's result for the chosen partner.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, TradeFixture.picked(server, partnerId));
        settle(100);
    }

    /** Chooses rows of the product picker the fragment opens from tvSelect (the 3 seeded goods come first). */
    private void pickGoods(StoreAddInOrOutActivity host, android.view.View tvSelect, int... rows) {
        click(tvSelect);
        Intent select = shadowOf(host).getNextStartedActivity();
        // The product picker is started by hand with the intent the fragment sent, so it sees the
        // same extras.
        PurchaseSelectCommodityActivity picker = start(PurchaseSelectCommodityActivity.class, select);
        waitFor(() -> TradeFixture.count(picker.mBind.xlv) > 0);
        for (int row : rows) click(item(picker.mBind.xlv, row));
        click(picker.mBind.tvNext);
        // The picker's own result intent is delivered back to the host as if the picker had
        // finished.
        shadowOf(host).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(100);
    }

    private void setLine(android.widget.ListView lv, int row, String price, String num) {
        // Tapping a line's number field opens a popup holding both price and number; tvTwo applies
        // them to that line.
        click(item(lv, row).findViewById(R.id.etNumber));
        Dialog popup = AppTestBase.dialog();
        ((EditText) popup.findViewById(R.id.etMoney)).setText(price);
        ((EditText) popup.findViewById(R.id.etNumber)).setText(num);
        click(popup.findViewById(R.id.tvTwo));
    }

    @Test
    public void purchaseInAndOtherInArePostedPending() throws Exception {
        StoreAddInOrOutActivity host = open("in");
        StoreAddInFragment in = (StoreAddInFragment) host.mFragments[1];
        // Waits for the default warehouse to show before touching the form.
        waitFor(() -> "默认仓库".equals(in.getMBind().tvWarehouse.getText().toString()));

        pickPartner(host, in.getMBind().ivUser, supplier);
        pickGoods(host, in.getMBind().tvSelect, 3);
        setLine(in.getMBind().lv, 0, "25", "4");
        in.getMBind().swIsCopeWith.setChecked(true);
        // tvNextAdd saves and keeps the screen open for another record, unlike tvNextClose further
        // down.
        click(in.getMBind().tvNextAdd);
        // Two rows, because the stock-in made in open() is row 0 and the new record is row 1.
        waitFor(() -> server.db.table("warehousings").size() == 2);
        settle(100);
        assertEquals("新增入库成功", message());
        press(OK);
        JsonObject purchaseIn = server.db.table("warehousings").get(1);
        // The purchase form stores type 2, status 0, the total 25 × 4 = 100.00, and the checked
        // switch as IsCopeWith.
        assertEquals("2", Db.s(purchaseIn, "WarehousingType"));
        assertEquals("0", Db.s(purchaseIn, "AuditStatus"));
        assertEquals("供应商A", Db.s(purchaseIn, "CustomerName"));
        assertEquals("100.00", Db.s(purchaseIn, "TotalAmount"));
        assertTrue(Db.bool(purchaseIn, "IsCopeWith"));

        // tvThree switches to another stock-in type, stored as 26 and saved with no partner name.
        click(in.getMBind().tvThree);
        pickGoods(host, in.getMBind().tvSelect, 3, 4);
        setLine(in.getMBind().lv, 0, "20", "2");
        setLine(in.getMBind().lv, 1, "30", "1");
        click(in.getMBind().tvNextClose);
        waitFor(() -> server.db.table("warehousings").size() == 3);
        settle(100);
        press(OK);
        settle(100);
        // Saving with tvNextClose and pressing OK finishes the host.
        assertTrue(host.isFinishing());
        JsonObject otherIn = server.db.table("warehousings").get(2);
        assertEquals("26", Db.s(otherIn, "WarehousingType"));
        assertEquals("", Db.s(otherIn, "CustomerName"));
        JsonArray lines = Db.arr(otherIn, "WarehousingDetailList");
        // 20 × 2 and 30 × 1 are kept per line, and the record's 70.00 is their sum.
        assertEquals("each line keeps its own amount", "40.00", Db.s(lines.get(0).getAsJsonObject(), "TotalAmount"));
        assertEquals("30.00", Db.s(lines.get(1).getAsJsonObject(), "TotalAmount"));
        assertEquals("70.00", Db.s(otherIn, "TotalAmount"));
        assertArrayEquals("nothing moves before confirmation", new int[]{10, 0}, TradeFixture.stock(server, skus[0]));
    }

    @Test
    public void salesOutIsPostedPendingAndHoldsItsGoods() throws Exception {
        StoreAddInOrOutActivity host = open("out");
        StoreAddOutFragment out = (StoreAddOutFragment) host.mFragments[0];
        waitFor(() -> "默认仓库".equals(out.getMBind().tvWarehouse.getText().toString()));

        pickPartner(host, out.getMBind().ivUser, customer);
        pickGoods(host, out.getMBind().tvSelect, 3);
        setLine(out.getMBind().lv, 0, "40", "3");
        // On the stock-out form this switch is stored as isReceivable.
        out.getMBind().swIsCopeWith.setChecked(true);
        click(out.getMBind().tvNextClose);
        waitFor(() -> server.db.table("warehouseOuts").size() == 1);
        settle(100);
        assertEquals("新增出库成功", message());

        JsonObject record = server.db.table("warehouseOuts").get(0);
        assertEquals("9", Db.s(record, "WarehouseOutType"));
        assertEquals("0", Db.s(record, "AuditStatus"));
        assertEquals("客户B", Db.s(record, "CustomerName"));
        // 40 × 3 = 120.00, with Num counting the 3 pieces.
        assertEquals("120.00", Db.s(record, "TotalAmount"));
        assertEquals("3", Db.s(record, "Num"));
        assertTrue(Db.bool(record, "isReceivable"));
        // The pending stock-out leaves 10 on hand but holds its 3, shown as the second figure of
        // stock().
        assertArrayEquals(new int[]{10, 3}, TradeFixture.stock(server, skus[0]));
    }

    @Test
    public void stockOutBeyondTheStockIsRefused() throws Exception {
        StoreAddInOrOutActivity host = open("out");
        StoreAddOutFragment out = (StoreAddOutFragment) host.mFragments[0];
        // No partner is picked for this type.
        click(out.getMBind().tvThree);
        pickGoods(host, out.getMBind().tvSelect, 3);
        setLine(out.getMBind().lv, 0, "20", "3");
        // After the line for 3 is set, a sale of 8 leaves only 2 on hand, so the save must be
        // refused.
        TradeFixture.sold(server, token, customer, skus[0], 8, "40");
        click(out.getMBind().tvNextClose);
        waitFor(() -> message().contains("库存不足"));
        // After the refusal there is still only one stock-out row, and stock() shows 2 on hand
        // with nothing held.
        assertEquals(1, server.db.table("warehouseOuts").size());
        assertArrayEquals(new int[]{2, 0}, TradeFixture.stock(server, skus[0]));
    }
}
