/*
 * Exercises the stock-out screens end to end against the stub server. goods and pendingOut build
 * the shared state first: sign-in, two partners, one product with 10 units stocked in at 20.00,
 * then approved sales orders that each leave a pending stock-out. TradeFixture.stock answers
 * on-hand and held quantities. Each test then drives a screen and checks the stock, the order and
 * return states, and the receivable or refund rows that confirming writes.
 */
package com.galritra.ymt.ui.store.out;

import static com.galritra.ymt.ui.order.TradeFixture.OK;
import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.confirm;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.message;
import static com.galritra.ymt.ui.order.TradeFixture.press;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** The stock-out list with quick confirm, and a stock-out's details with confirm and reject. */
public class StoreOutTest extends AppTestBase {
    /**
     * Set by goods and read by pendingOut and the tests, so goods must run before anything else in
     * a test.
     */
    String token, supplier, customer;
    /**
     * Only skus[0] is used; every order, return and stock check in this class refers to that one
     * SKU.
     */
    int[] skus;

    /** 10 in stock, bought as purchase order purchase[0]. */
    private void goods(String[] purchase) throws Exception {
        // The token from sign-in is reused for every direct api call below.
        token = signIn();
        supplier = TradeFixture.partner(server, "供应商A", "2");
        customer = TradeFixture.partner(server, "客户B", "1");
        skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
        // The single purchase that puts 10 units on hand; its Code goes back through purchase[0]
        // so a return can be raised against it.
        purchase[0] = TradeFixture.stockIn(server, token, supplier, skus[0], 10, "20");
    }

    /** An approved sales order of 2 × 40.00; answers the Code of its pending stock-out. */
    private String pendingOut(String[] orderCode) throws Exception {
        // Posts a sales order for 2 units at 40.00, which makes 80.00, the amount the receivable
        // and the details screen show later.
        String code = api(server, token, "POST", "api/SalesOrder/Post", doc(customer, "SalesOrderDetailList", skus[0], 2, "40")).getAsString();
        // Approving the order is what makes the server create its pending stock-out.
        api(server, token, "POST", "api/SalesOrder/Review?Code=" + code + "&AuditStatus=1", null);
        orderCode[0] = code;
        // Finds that stock-out through its SalesCode, because the api call answers only the order
        // code.
        return Db.s(server.db.find("warehouseOuts", o -> Db.eq(o, "SalesCode", code)), "Code");
    }

    @Test
    public void listConfirmsSalesAndPurchaseReturnStockOuts() throws Exception {
        // One-element arrays act as out-parameters for the codes that goods and pendingOut
        // produce.
        String[] purchase = new String[1], sale = new String[1];
        goods(purchase);
        // Builds the purchase return from the purchase's own detail, adding PurchaseCode and a
        // return list with ReturnNum 3 on its single line.
        JsonObject ret = api(server, token, "GET", "api/PurchaseOrder/GetDetail?code=" + purchase[0], null).getAsJsonObject();
        ret.addProperty("PurchaseCode", purchase[0]);
        JsonObject line = ret.getAsJsonArray("PurchaseOrderDetailList").get(0).getAsJsonObject();
        line.addProperty("ReturnNum", 3);
        JsonArray returned = new JsonArray();
        returned.add(line);
        ret.add("PurchaseOrderDetailReturnList", returned);
        String back = api(server, token, "POST", "api/PurchaseOrderReturn/Post", ret).getAsString();
        api(server, token, "GET", "api/PurchaseOrderReturn/Review?code=" + back + "&auditStatus=1", null);
        String salesOut = pendingOut(sale);
        // On hand stays 10 while the pending return holds 3 and the pending sale holds 2, so the
        // held figure is 5.
        assertArrayEquals("pending stock-outs hold 3 + 2", new int[]{10, 5}, TradeFixture.stock(server, skus[0]));

        StoreOutListActivity list = start(StoreOutListActivity.class);
        // Waits for the right-hand count as well, so the list and both tab counts have loaded
        // before anything is read.
        waitFor(() -> count(list.mBind.xlv) == 2 && list.mBind.tvRight.getText().toString().equals("已出库(0)"));
        assertEquals("未出库(2)", list.mBind.tvLeft.getText().toString());
        View top = item(list.mBind.xlv, 0);
        // The sales stock-out is expected in the first row, so the first confirm below handles it
        // and the second handles the return.
        assertEquals("出库单号:" + salesOut, text(top, R.id.tvCode));
        assertEquals("客户B", text(top, R.id.tvCustomerName));

        click(top.findViewById(R.id.tvNext));
        // Each confirm removes the row from the unconfirmed list; waiting for the count to drop
        // keeps the second click off a row that is going away.
        confirm();
        waitFor(() -> count(list.mBind.xlv) == 1);
        click(item(list.mBind.xlv, 0).findViewById(R.id.tvNext));
        confirm();
        waitFor(() -> count(list.mBind.xlv) == 0);

        // Both confirmed: 10 − 3 − 2 = 5 on hand and nothing held.
        assertArrayEquals(new int[]{5, 0}, TradeFixture.stock(server, skus[0]));
        assertEquals("1", Db.s(TradeFixture.row(server, "salesOrders", sale[0]), "WarehouseOutState"));
        JsonObject receivable = server.db.find("salesReceivables", o -> Db.eq(o, "SalesCode", sale[0]));
        assertEquals("1", Db.s(receivable, "ProceedsType"));
        // 2 × 40.00 = 80.00, still owed by the customer.
        assertEquals("80.00", Db.s(receivable, "OutstandingAmount"));
        assertEquals(salesOut, Db.s(receivable, "WarehouseOutCode"));
        assertEquals("1", Db.s(TradeFixture.row(server, "purchaseReturns", back), "WarehousOutState"));
        JsonObject refund = server.db.find("purchasePaids", o -> Db.eq(o, "PurchaseCode", back));
        assertEquals("2", Db.s(refund, "PaymentType"));
        // 3 returned × 20.00 = 60.00 for the return's refund row.
        assertEquals("60.00", Db.s(refund, "OutstandingAmount"));
    }

    @Test
    public void detailsConfirmOneStockOutAndRejectAnother() throws Exception {
        // Two sales orders of 2 units each: kept is confirmed and refused is rejected.
        String[] kept = new String[1], refused = new String[1];
        goods(new String[1]);
        String out = pendingOut(kept), other = pendingOut(refused);

        // The details screen takes the stock-out Code from the "code" extra.
        StoreOutDetailsActivity d = start(StoreOutDetailsActivity.class, new Intent().putExtra("code", out));
        // tvCode ending in the Code shows that the details have loaded.
        waitFor(() -> d.mBind.tvCode.getText().toString().endsWith(out));
        assertEquals("往来单位:客户B", d.mBind.tvCustomerName.getText().toString());
        assertEquals("关联单据:" + kept[0], d.mBind.tvPurchaseCode.getText().toString());
        assertEquals("出库数量:2", d.mBind.tvProductCount.getText().toString());
        assertEquals("出库金额:￥80.00", d.mBind.tvTotalAmount.getText().toString());
        assertEquals("出库2", text(item(d.mBind.nslv, 0), R.id.tvQuantity));
        // tvOne is the confirm button and tvTwo, used below, is reject; each asks for confirmation
        // first.
        click(d.mBind.tvOne);
        confirm();
        waitFor(() -> message().equals("操作成功"));
        press(OK);
        // Gives the screen time to finish after the message is closed, so its result code can be
        // read.
        settle(100);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // One sale confirmed: 10 − 2 = 8 on hand, and the other order still holds 2.
        assertArrayEquals(new int[]{8, 2}, TradeFixture.stock(server, skus[0]));

        StoreOutDetailsActivity r = start(StoreOutDetailsActivity.class, new Intent().putExtra("code", other));
        waitFor(() -> r.mBind.tvCode.getText().toString().endsWith(other));
        click(r.mBind.tvTwo);
        confirm();
        waitFor(() -> message().equals("操作成功"));
        // On hand stays 8 and the held 2 is freed.
        assertArrayEquals("rejecting gives the held goods back", new int[]{8, 0}, TradeFixture.stock(server, skus[0]));
        assertEquals("2", Db.s(TradeFixture.row(server, "warehouseOuts", other), "AuditStatus"));
        assertEquals("2", Db.s(TradeFixture.row(server, "salesOrders", refused[0]), "WarehouseOutState"));
        // Only the confirmed stock-out created a receivable; rejecting creates none.
        assertEquals(1, server.db.table("salesReceivables").size());
    }
}
