/*
 * Exercises the stock-in list and details screens against pending stock-ins made through the order
 * API. pendingIn() posts and approves a purchase order and answers the stock-in that the approval
 * creates, so each call yields a separate pending record. Tests confirm or reject through the UI
 * and accept the dialog. They then check stock, the source orders' states, and the payable or
 * refund rows that a confirmation writes.
 */
package com.galritra.ymt.ui.store.in;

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
import static org.junit.Assert.assertFalse;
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

/** The stock-in list with quick confirm, and a stock-in's details with confirm and reject. */
public class StoreInTest extends AppTestBase {
    /**
     * Filled by goods(), which each test calls first.
     */
    String token, supplier, customer;
    int[] skus;

    private void goods() throws Exception {
        token = signIn();
        supplier = TradeFixture.partner(server, "供应商A", "2");
        customer = TradeFixture.partner(server, "客户B", "1");
        skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
    }

    /** An approved purchase order of 3 × 20.00 less 5.00; answers the Code of its pending stock-in. */
    private String pendingIn(String[] orderCode) throws Exception {
        // 3 × 20 = 60 less the 5 discount gives the 55.00 the screens show.
        JsonObject body = doc(supplier, "PurchaseOrderDetailList", skus[0], 3, "20");
        body.addProperty("DiscountAmount", "5");
        String code = api(server, token, "POST", "api/PurchaseOrder/Post", body).getAsString();
        api(server, token, "GET", "api/PurchaseOrder/Review?Code=" + code + "&AuditStatus=1", null);
        // The order code goes out through the one-slot array because the method already returns
        // the stock-in code.
        orderCode[0] = code;
        // The stock-in is found by the approved order's code in its PurchaseCode field.
        return Db.s(server.db.find("warehousings", o -> Db.eq(o, "PurchaseCode", code)), "Code");
    }

    @Test
    public void listConfirmsPurchaseAndSalesReturnStockIns() throws Exception {
        goods();
        String[] order = new String[1];
        TradeFixture.stockIn(server, token, supplier, skus[0], 10, "20");
        String sale = TradeFixture.sold(server, token, customer, skus[0], 4, "40");
        // The return is built from the sale's own detail, keeping its first line with ReturnNum 1;
        // approving it leaves a second pending stock-in.
        JsonObject ret = api(server, token, "GET", "api/SalesOrder/GetDetail?code=" + sale, null).getAsJsonObject();
        ret.addProperty("SalesCode", sale);
        JsonObject line = ret.getAsJsonArray("SalesOrderDetailList").get(0).getAsJsonObject();
        line.addProperty("ReturnNum", 1);
        JsonArray returned = new JsonArray();
        returned.add(line);
        ret.add("SalesOrderDetailReturnList", returned);
        String back = api(server, token, "POST", "api/SalesOrderReturn/Post", ret).getAsString();
        api(server, token, "POST", "api/SalesOrderReturn/Review?code=" + back + "&auditStatus=1", null);
        String purchaseIn = pendingIn(order);

        StoreInListActivity list = start(StoreInListActivity.class);
        // Two pending rows, the sales return and the purchase; the one already done comes from the
        // 10 stocked in at the start.
        waitFor(() -> count(list.mBind.xlv) == 2 && list.mBind.tvRight.getText().toString().equals("已入库(1)"));
        assertEquals("未入库(2)", list.mBind.tvLeft.getText().toString());
        // The purchase stock-in, made last, is listed first at 55.00.
        View top = item(list.mBind.xlv, 0);
        assertEquals("入库单号:" + purchaseIn, text(top, R.id.tvCode));
        assertEquals("供应商A", text(top, R.id.tvCustomerName));
        assertEquals("￥55.00", text(top, R.id.tvTotalAmount));

        // Each tvNext confirms its row after the dialog; the list reloads without it.
        click(top.findViewById(R.id.tvNext));
        confirm();
        waitFor(() -> count(list.mBind.xlv) == 1);
        click(item(list.mBind.xlv, 0).findViewById(R.id.tvNext));
        confirm();
        waitFor(() -> count(list.mBind.xlv) == 0);
        assertEquals("未入库(0)", list.mBind.tvLeft.getText().toString());

        assertArrayEquals("10 in, 4 sold, 1 back, 3 bought", new int[]{10, 0}, TradeFixture.stock(server, skus[0]));
        assertEquals("1", Db.s(TradeFixture.row(server, "purchaseOrders", order[0]), "WarehousState"));
        // Confirming the purchase stock-in writes a payable of type 1 for the full 55.00 after
        // discount.
        JsonObject payable = server.db.find("purchasePaids", o -> Db.eq(o, "PurchaseCode", order[0]));
        assertEquals("1", Db.s(payable, "PaymentType"));
        assertEquals("55.00", Db.s(payable, "OutstandingAmount"));
        assertEquals("1", Db.s(TradeFixture.row(server, "salesReturns", back), "WarehousingState"));
        // Confirming the return writes an entry of type 2 for the one returned piece at 40.00.
        JsonObject refund = server.db.find("salesReceivables", o -> Db.eq(o, "SalesCode", back));
        assertEquals("2", Db.s(refund, "ProceedsType"));
        assertEquals("40.00", Db.s(refund, "OutstandingAmount"));

        // The done tab now holds 3; a search by code shows the purchase stock-in with its confirm
        // button gone.
        click(list.mBind.tvRight);
        waitFor(() -> count(list.mBind.xlv) == 3);
        type(list.mBind.etKey, purchaseIn);
        click(list.mBind.tvSearch);
        waitFor(() -> count(list.mBind.xlv) == 1);
        assertEquals(View.GONE, item(list.mBind.xlv, 0).findViewById(R.id.tvNext).getVisibility());
    }

    @Test
    public void detailsConfirmOneStockInAndRejectAnother() throws Exception {
        goods();
        String[] kept = new String[1], refused = new String[1];
        String in = pendingIn(kept), other = pendingIn(refused);

        StoreInDetailsActivity d = start(StoreInDetailsActivity.class, new Intent().putExtra("code", in));
        waitFor(() -> d.mBind.tvCode.getText().toString().endsWith(in) && count(d.mBind.nslv) == 1);
        assertEquals("采购入库单", d.mBind.ivAuditStatusMsg.getText().toString());
        assertEquals("往来单位:供应商A", d.mBind.tvCustomerName.getText().toString());
        assertEquals("关联单据:" + kept[0], d.mBind.tvPurchaseCode.getText().toString());
        assertEquals("入库数量:3", d.mBind.tvProductCount.getText().toString());
        // The details show quantity 3 and the discounted 55.00, while the line keeps the unit
        // price 20.00.
        assertEquals("入库金额:￥55.00", d.mBind.tvTotalAmount.getText().toString());
        assertEquals("入库3", text(item(d.mBind.nslv, 0), R.id.tvQuantity));
        assertEquals("￥20.00", text(item(d.mBind.nslv, 0), R.id.tvUnitPrice));
        click(d.mBind.tvOne);
        confirm();
        waitFor(() -> message().equals("操作成功"));
        press(OK);
        settle(100);
        // After OK the screen hands RESULT_OK back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertArrayEquals(new int[]{3, 0}, TradeFixture.stock(server, skus[0]));
        assertEquals("1", Db.s(TradeFixture.row(server, "warehousings", in), "AuditStatus"));

        StoreInDetailsActivity r = start(StoreInDetailsActivity.class, new Intent().putExtra("code", other));
        waitFor(() -> r.mBind.tvCode.getText().toString().endsWith(other));
        click(r.mBind.tvTwo);
        confirm();
        waitFor(() -> message().equals("操作成功"));
        assertArrayEquals("a rejected stock-in moves nothing", new int[]{3, 0}, TradeFixture.stock(server, skus[0]));
        // Rejecting sets AuditStatus 2, marks the order's WarehousState 2 and writes no payable,
        // so only the one from the confirmation remains.
        assertEquals("2", Db.s(TradeFixture.row(server, "warehousings", other), "AuditStatus"));
        assertEquals("2", Db.s(TradeFixture.row(server, "purchaseOrders", refused[0]), "WarehousState"));
        assertEquals(1, server.db.table("purchasePaids").size());
    }

    @Test
    public void aStockInConfirmedMeanwhileIsNotConfirmedTwice() throws Exception {
        goods();
        String in = pendingIn(new String[1]);
        StoreInDetailsActivity d = start(StoreInDetailsActivity.class, new Intent().putExtra("code", in));
        waitFor(() -> d.mBind.tvCode.getText().toString().endsWith(in));
        // The stock-in is confirmed through the API after the screen has loaded it, so the screen
        // still offers confirm.
        api(server, token, "POST", "api/Warehousing/Review?Code=" + in + "&State=1", null);
        click(d.mBind.tvOne);
        confirm();
        // The server answers 该单据已处理; the screen stays open, and stock and payables count the
        // stock-in only once.
        waitFor(() -> message().equals("该单据已处理"));
        assertFalse(d.isFinishing());
        assertArrayEquals(new int[]{3, 0}, TradeFixture.stock(server, skus[0]));
        assertEquals(1, server.db.table("purchasePaids").size());
    }
}
