/*
 * Tests the purchase order details and edit screens against a local server. Orders are posted
 * through the API and then driven through the screens, and the results are checked on screen and
 * in the server's purchaseOrders and warehousings tables. The sign-in and seed data are created
 * lazily by the first order() call in each test. That works because JUnit gives every test a fresh
 * instance.
 */
package com.galritra.ymt.ui.order.purchase;

import static com.galritra.ymt.ui.order.TradeFixture.LEFT;
import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.confirm;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.message;
import static com.galritra.ymt.ui.order.TradeFixture.press;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** A purchase order's details, approval, cancelling and editing. */
public class PurchaseDetailsTest extends AppTestBase {
    /**
     * token stays null until the first order() call, and that null check is what triggers seeding.
     */
    String token, supplier;
    int[] skus;

    /**
     * Arguments come in triples: an index into skus, a quantity and a unit price. With no
     * arguments the order is 3 of SKU 0 at 30. Every order carries a discount of 5.
     */
    private String order(Object... skuNumPrice) throws Exception {
        if (token == null) {
            token = signIn();
            supplier = TradeFixture.partner(server, "供应商A", "2");
            skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红", "蓝");
        }
        Object[] lines = skuNumPrice.length == 0 ? new Object[]{0, 3, "30"} : skuNumPrice;
        // Replaces each index with the real SKU Id in place. For example, (0, 2, "10") becomes
        // (skus[0], 2, "10").
        for (int i = 0; i < lines.length; i += 3) lines[i] = skus[(Integer) lines[i]];
        JsonObject body = doc(supplier, "PurchaseOrderDetailList", lines);
        body.addProperty("DiscountAmount", "5");
        return api(server, token, "POST", "api/PurchaseOrder/Post", body).getAsString();
    }

    private PurchaseDetailsActivity details(String code) {
        PurchaseDetailsActivity d = start(PurchaseDetailsActivity.class, new Intent().putExtra("code", code));
        // Waits for tvCode to show the code, meaning the screen has finished loading.
        waitFor(() -> d.mBind.tvCode.getText().toString().endsWith(code));
        return d;
    }

    @Test
    public void approvingStartsThePendingStockInAndCancellingEndsAnOrder() throws Exception {
        // other stays pending so that it can be cancelled later.
        String code = order(), other = order();
        PurchaseDetailsActivity d = details(code);
        assertEquals("待审核", d.mBind.tvAuditStatus.getText().toString());
        assertEquals("供应商:供应商A", d.mBind.tvCustomerName.getText().toString());
        // The order amount is 3 × 30.00 = 90.00, and the payable amount after the discount of 5 is
        // 85.00.
        assertEquals("订单金额:￥90.00", d.mBind.tvOrderAmount.getText().toString());
        assertEquals("应付金额:￥85.00", d.mBind.tvTotalAmount.getText().toString());
        assertEquals("数量3", text(item(d.mBind.nslv, 0), R.id.tvNum));
        assertEquals(View.VISIBLE, d.mBind.llAuditStatus.getVisibility());

        // tvOne approves, and confirm() presses the popup's right button.
        click(d.mBind.tvOne);
        confirm();
        waitFor(d::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        JsonObject o = TradeFixture.row(server, "purchaseOrders", code);
        assertEquals("1", Db.s(o, "AuditStatus"));
        assertEquals("0", Db.s(o, "WarehousState"));
        JsonObject in = server.db.find("warehousings", r -> Db.eq(r, "PurchaseCode", code));
        assertEquals("2", Db.s(in, "WarehousingType"));
        assertEquals("0", Db.s(in, "AuditStatus"));
        assertEquals("85.00", Db.s(in, "TotalAmount"));
        assertEquals("3", Db.s(in, "ProductCount"));
        // Stock is still 0 total and 0 held, because no stock-in has been confirmed yet.
        assertArrayEquals("stock moves only when the stock-in is confirmed", new int[]{0, 0}, TradeFixture.stock(server, skus[0]));

        PurchaseDetailsActivity again = details(code);
        assertEquals("进行中", again.mBind.tvAuditStatus.getText().toString());
        // Once the order is no longer pending, the approve, edit and cancel bar is hidden.
        assertEquals(View.GONE, again.mBind.llAuditStatus.getVisibility());

        PurchaseDetailsActivity d2 = details(other);
        click(d2.mBind.tvThree);
        confirm();
        waitFor(d2::isFinishing);
        assertEquals("3", Db.s(TradeFixture.row(server, "purchaseOrders", other), "AuditStatus"));
        // Cancelling other adds no stock-in, so only the one from the approved order exists.
        assertEquals(1, server.db.table("warehousings").size());
    }

    @Test
    public void anOrderNoLongerPendingCanNeitherBeCancelledNorApprovedAgain() throws Exception {
        String code = order();
        PurchaseDetailsActivity d = details(code);
        // Approves the order directly while the screen still shows it as pending.
        api(server, token, "GET", "api/PurchaseOrder/Review?Code=" + code + "&AuditStatus=1", null);

        click(d.mBind.tvThree);
        confirm();
        // Both actions are refused by the server, so the screen stays open.
        waitFor(() -> message().equals("只有待审核的订单可以取消"));
        click(d.mBind.tvOne);
        confirm();
        waitFor(() -> message().equals("该订单已审核"));
        assertFalse(d.isFinishing());
        assertEquals("1", Db.s(TradeFixture.row(server, "purchaseOrders", code), "AuditStatus"));
        assertEquals("approving twice makes one stock-in", 1, server.db.table("warehousings").size());
    }

    @Test
    public void editingAPendingOrderReplacesLinesAndAmounts() throws Exception {
        // Two lines: 2 × 10 and 1 × 20, for an order amount of 40.00 before the discount.
        String code = order(0, 2, "10", 1, 1, "20");
        PurchaseDetailsActivity d = details(code);
        click(d.mBind.tvTwo);
        Intent editIntent = shadowOf(d).getNextStartedActivity();
        PurchaseDetailsEditActivity edit = start(PurchaseDetailsEditActivity.class, editIntent);
        waitFor(() -> edit.mBind.tvCode.getText().toString().endsWith(code));
        assertEquals("5.00", edit.mBind.etDiscountAmount.getText().toString());

        click(item(edit.mBind.nslv, 1).findViewById(R.id.ivDelete));
        click(item(edit.mBind.nslv, 0).findViewById(R.id.etNumber));
        Dialog popup = AppTestBase.dialog();
        ((EditText) popup.findViewById(R.id.etMoney)).setText("12");
        ((EditText) popup.findViewById(R.id.etNumber)).setText("3");
        click(popup.findViewById(R.id.tvTwo));
        type(edit.mBind.etDiscountAmount, "6");
        // The line becomes 3 × 12.00 = 36.00, and 36.00 − 6.00 = 30.00.
        assertEquals("合计: ￥30.00", edit.mBind.tvTotalAmount.getText().toString());
        click(edit.mBind.tvTwo);
        press(LEFT);
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        JsonObject o = TradeFixture.row(server, "purchaseOrders", code);
        assertEquals(1, Db.arr(o, "PurchaseOrderDetailList").size());
        JsonObject line = Db.arr(o, "PurchaseOrderDetailList").get(0).getAsJsonObject();
        assertEquals("3", Db.s(line, "Num"));
        assertEquals("12.00", Db.s(line, "UnitPrice"));
        assertEquals("36.00", Db.s(line, "TotalAmount"));
        assertEquals("36.00", Db.s(o, "OrderAmount"));
        assertEquals("6.00", Db.s(o, "DiscountAmount"));
        assertEquals("30.00", Db.s(o, "TotalAmount"));

        shadowOf(d).receiveResult(editIntent, Activity.RESULT_OK, null);
        // The details screen shows the new amounts only after it receives the edit result.
        waitFor(() -> d.mBind.tvTotalAmount.getText().toString().equals("应付金额:￥30.00"));
        assertTrue(d.mBind.tvOrderAmount.getText().toString().endsWith("36.00"));
    }

    @Test
    public void aDiscountStartedWithTheDecimalPointIsTakenOnceComplete() throws Exception {
        // One line, 2 × 10.00 = 20.00, with a discount of 5.
        String code = order(0, 2, "10");
        PurchaseDetailsEditActivity edit = start(PurchaseDetailsEditActivity.class, new Intent().putExtra("code", code));
        waitFor(() -> edit.mBind.tvCode.getText().toString().endsWith(code));

        // The discount first holds a lone ".", and a layout pass runs while the field is in that
        // state.
        type(edit.mBind.etDiscountAmount, ".");
        edit.mBind.nslv.requestLayout();
        settle(100);
        // The completed ".5" is taken as 0.50, giving 20.00 − 0.50 = 19.50.
        type(edit.mBind.etDiscountAmount, ".5");
        assertEquals("合计: ￥19.50", edit.mBind.tvTotalAmount.getText().toString());
        click(edit.mBind.tvTwo);
        press(LEFT);
        waitFor(edit::isFinishing);
        assertEquals("19.50", Db.s(TradeFixture.row(server, "purchaseOrders", code), "TotalAmount"));
    }
}
