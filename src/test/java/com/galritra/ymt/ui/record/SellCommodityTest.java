/*
 * Drives the sales entry screen with the stub server behind it. A shared setup picks a customer,
 * chooses the one stocked SKU and prices two units at 45.00. Each test then submits the order and
 * checks the stored order, the stock, the receivable, or the refusal when stock runs short. Stock
 * is seeded through a stocked-in purchase, so the picker in sell mode lists only goods that have
 * stock.
 */
package com.galritra.ymt.ui.record;

import static com.galritra.ymt.ui.order.TradeFixture.OK;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.message;
import static com.galritra.ymt.ui.order.TradeFixture.press;
import static com.galritra.ymt.ui.order.TradeFixture.text;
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
import com.galritra.ymt.ui.user.CustomerListOrSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** A sales order made from 销售开单 with a picked customer and goods in stock. */
public class SellCommodityTest extends AppTestBase {
    /**
     * Filled by screenWithGoods so that the tests can post further API calls with the same login
     * and SKU.
     */
    String token, customer, supplier;
    int[] skus;

    /** The sell screen with the customer picked and the in-stock SKU chosen from the stock list. */
    private SellCommodityActivity screenWithGoods() throws Exception {
        token = signIn();
        customer = TradeFixture.partner(server, "客户B", "1");
        supplier = TradeFixture.partner(server, "供应商A", "2");
        skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红", "蓝");
        // Ten units of the 红 SKU come in at 30.00 each.
        TradeFixture.stockIn(server, token, supplier, skus[0], 10, "30");
        SellCommodityActivity screen = start(SellCommodityActivity.class);

        click(screen.mBind.ivUser);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerListOrSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The customer picker is asked for UserType 1, matching the type the customer was seeded
        // with.
        assertEquals("1", pick.getStringExtra("UserType"));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, TradeFixture.picked(server, customer));

        click(screen.mBind.tvSelect);
        Intent select = shadowOf(screen).getNextStartedActivity();
        // The picker is opened in sell mode, which shows stock on each row.
        assertEquals("sell", select.getStringExtra("type"));
        PurchaseSelectCommodityActivity picker = start(PurchaseSelectCommodityActivity.class, select);
        waitFor(() -> TradeFixture.count(picker.mBind.xlv) == 4); // the 3 seeded goods, then 红 (蓝 has no stock)
        assertEquals("库存10", text(item(picker.mBind.xlv, 3), R.id.tvQuantity));
        // The row shows the product's seeded price of 39 and not the 30.00 purchase price.
        assertEquals("￥39.00", text(item(picker.mBind.xlv, 3), R.id.tvUnitPrice));
        click(item(picker.mBind.xlv, 3));
        click(picker.mBind.tvNext);
        shadowOf(screen).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(100);

        click(item(screen.mBind.lv, 0).findViewById(R.id.etNumber));
        Dialog edit = AppTestBase.dialog();
        ((EditText) edit.findViewById(R.id.etMoney)).setText("45");
        ((EditText) edit.findViewById(R.id.etNumber)).setText("2");
        click(edit.findViewById(R.id.tvTwo));
        return screen;
    }

    @Test
    public void salesOrderIsPostedForPickedCustomer() throws Exception {
        SellCommodityActivity screen = screenWithGoods();
        // 90.00 less this 10.00 discount leaves 80.00.
        type(screen.mBind.etDiscountAmount, "10");
        click(screen.mBind.tvNext);
        waitFor(() -> server.db.table("salesOrders").size() == 1);
        settle(100);
        assertEquals("销售开单成功", message());

        JsonObject order = server.db.table("salesOrders").get(0);
        assertTrue(Db.s(order, "Code").startsWith("XS"));
        assertEquals("0", Db.s(order, "AuditStatus"));
        assertEquals(customer, Db.s(order, "CustomerId"));
        // The receiver's name, phone and region come from the picked customer's record.
        assertEquals("客户B联系人", Db.s(order, "ReceiveGoodsName"));
        assertEquals("13900000000", Db.s(order, "ReceiveGoodsPhone"));
        assertEquals("广东省 深圳市 南山区 科技路1号", Db.s(order, "Region"));
        assertEquals("90.00", Db.s(order, "OrderAmount"));
        assertEquals("10.00", Db.s(order, "DiscountAmount"));
        assertEquals("80.00", Db.s(order, "TotalAmount"));
        assertEquals("45.00", Db.s(Db.arr(order, "SalesOrderDetailList").get(0).getAsJsonObject(), "UnitPrice"));
        // The first figure stays 10 and the second 0 until the order is approved.
        assertArrayEquals("a sales order moves no stock", new int[]{10, 0}, TradeFixture.stock(server, skus[0]));

        press(OK);
        settle(100);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withApprovalSwitchedOffASaleIsApprovedAndShippedAtOnce() throws Exception {
        SellCommodityActivity screen = screenWithGoods();
        JsonObject off = new JsonObject();
        off.addProperty("SalesAuditStatus", false);
        off.addProperty("WarehouseOutAuditStatus", false);
        // Settings are changed after the screen is filled but before submitting; the post that
        // follows then needs neither approval step.
        TradeFixture.api(server, token, "PUT", "api/SysSetting/Put", off);
        click(screen.mBind.tvNext);
        waitFor(() -> server.db.table("salesOrders").size() == 1);

        JsonObject order = server.db.table("salesOrders").get(0);
        assertEquals("1", Db.s(order, "AuditStatus"));
        assertEquals("1", Db.s(order, "WarehouseOutState"));
        assertEquals("1", Db.s(server.db.table("warehouseOuts").get(0), "AuditStatus"));
        // The two units shipped at once take stock from 10 to 8, with none held.
        assertArrayEquals(new int[]{8, 0}, TradeFixture.stock(server, skus[0]));
        JsonObject receivable = server.db.table("salesReceivables").get(0);
        assertEquals(Db.s(order, "Code"), Db.s(receivable, "SalesCode"));
        // No discount was entered, so the whole 90.00 is outstanding.
        assertEquals("90.00", Db.s(receivable, "OutstandingAmount"));
    }

    @Test
    public void saleBeyondTheStockLeftIsRefused() throws Exception {
        SellCommodityActivity screen = screenWithGoods();
        // meanwhile another sale takes 9 of the 10
        TradeFixture.sold(server, token, customer, skus[0], 9, "40");
        // The screen still asks for the two units chosen earlier, but only one is left.
        click(screen.mBind.tvNext);
        settle(500);
        assertTrue(message(), message().contains("库存不足"));
        // The one stored order is the other sale; the refused order was not added.
        assertEquals(1, server.db.table("salesOrders").size());
        assertTrue(!screen.isFinishing());
    }
}
