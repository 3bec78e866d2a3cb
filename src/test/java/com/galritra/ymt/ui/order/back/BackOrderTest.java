/*
 * Tests the return screens against a local server whose rows the tests seed and read back. Each
 * test first builds a trade history: partners, one SKU, two stock-ins and one shipped sale. Some
 * tests post returns directly through the API, and others drive the list, add, details and edit
 * screens. The tests then check both what the screens show and what the server's tables hold.
 * Results from started screens are handed back by hand with receiveResult, because nothing
 * delivers them on its own.
 */
package com.galritra.ymt.ui.order.back;

import static com.galritra.ymt.ui.order.TradeFixture.LEFT;
import static com.galritra.ymt.ui.order.TradeFixture.OK;
import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.confirm;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.headRight;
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
import android.widget.ListView;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.galritra.ymt.ui.order.back.fragment.BackOrderAddInFragment;
import com.galritra.ymt.ui.order.back.fragment.BackOrderAddOutFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The return list, making sales and purchase returns, approving, cancelling and editing them. */
public class BackOrderTest extends AppTestBase {
    /**
     * Set by trade() at the start of each test. bought and sold hold order Codes, and supplier and
     * customer hold partner Ids.
     */
    String token, supplier, customer, bought, sold;
    /**
     * skus has only index 0, the single red T-shirt SKU.
     */
    int[] skus;

    /** 10 bought from 供应商A (3 of them at 20.00 as order "bought"), 4 sold to 客户B at 40.00 (order "sold"). */
    private void trade() throws Exception {
        // The same token is used for every API call in the test, both for seeding and for the
        // direct approvals made mid-test.
        token = signIn();
        supplier = TradeFixture.partner(server, "供应商A", "2");
        customer = TradeFixture.partner(server, "客户B", "1");
        skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
        // This first stock-in of 7 is never returned against. It makes the total 10, so the later
        // stock assertions start from 10 − 4 = 6.
        TradeFixture.stockIn(server, token, supplier, skus[0], 7, "20");
        bought = TradeFixture.stockIn(server, token, supplier, skus[0], 3, "20");
        sold = TradeFixture.sold(server, token, customer, skus[0], 4, "40");
    }

    /**
     * Posts a return of n taken from the first line of the given order. sales picks SalesOrder
     * over PurchaseOrder and answers the new return Code.
     */
    private String returned(boolean sales, String orderCode, int n) throws Exception {
        return TradeFixture.returned(server, token, sales, orderCode, n);
    }

    /** Picks the order in BackOrderSelectAtivity that the fragment's rlOrder opens; answers the select screen. */
    private BackOrderSelectAtivity pickOrder(BackOrderAddAtivity host, View rlOrder, int expectedRows) {
        // Opening the picker only records the start intent in Robolectric. The select screen is
        // then started by hand with that same intent.
        click(rlOrder);
        Intent select = shadowOf(host).getNextStartedActivity();
        BackOrderSelectAtivity picker = start(BackOrderSelectAtivity.class, select);
        // expectedRows is the number of orders the picker offers. In these tests that is 1 for
        // sales, only the shipped order, and 2 for purchases, both confirmed stock-ins.
        waitFor(() -> count(picker.mBind.xlv) == expectedRows);
        click(item(picker.mBind.xlv, 0));
        // The picker's result is delivered back under the original intent, so the host matches it
        // to its own request and fills the form.
        shadowOf(host).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return picker;
    }

    /**
     * Only the first row is edited. The number goes in through the popup's et_count and dialog_ok,
     * not by typing into etNumber directly.
     */
    private void setReturnNum(ListView lv, String n) {
        click(item(lv, 0).findViewById(R.id.etNumber));
        Dialog popup = AppTestBase.dialog();
        ((EditText) popup.findViewById(R.id.et_count)).setText(n);
        click(popup.findViewById(R.id.dialog_ok));
    }

    @Test
    public void listShowsSearchesAndCancelsReturns() throws Exception {
        trade();
        // The approved return takes 1 of the 4 sold. The pending one takes 2 more, so 2 × 40.00 =
        // 80.00 on its row.
        String approved = returned(true, sold, 1);
        api(server, token, "POST", "api/SalesOrderReturn/Review?code=" + approved + "&auditStatus=1", null);
        String pending = returned(true, sold, 2);
        String purchaseBack = returned(false, bought, 1);

        BackOrderListAtivity list = start(BackOrderListAtivity.class);
        // Only the two sales returns appear on the default list. The purchase return shows up only
        // after tvRight switches lists.
        waitFor(() -> count(list.mBind.xlv) == 2);
        View top = item(list.mBind.xlv, 0);
        // Row 0 is the pending return, which was created after the approved one.
        assertEquals("退单号:" + pending, text(top, R.id.tvCode));
        assertEquals("待审核", text(top, R.id.tvStatus));
        assertEquals("客户B", text(top, R.id.tvCustomerName));
        assertEquals("金额:￥80.00", text(top, R.id.tvTotalAmount));
        // Row 1 is the approved return, and it offers no cancel action.
        assertEquals(View.GONE, item(list.mBind.xlv, 1).findViewById(R.id.tvNext).getVisibility());

        // A search by a return Code finds one row. A search by the sales order Code finds both
        // returns made from it.
        type(list.mBind.etKey, approved);
        click(list.mBind.tvSearch);
        waitFor(() -> count(list.mBind.xlv) == 1);
        type(list.mBind.etKey, sold);
        click(list.mBind.tvSearch);
        waitFor(() -> count(list.mBind.xlv) == 2);

        // Cancels the pending return from row 0.
        click(item(list.mBind.xlv, 0).findViewById(R.id.tvNext));
        confirm();
        waitFor(() -> Db.eq(TradeFixture.row(server, "salesReturns", pending), "AuditStatus", "3"));
        JsonObject order = api(server, token, "GET", "api/SalesOrder/GetDetail?code=" + sold, null).getAsJsonObject();
        // With the pending 2 freed, only the approved 1 still counts against the order, leaving 4
        // − 1 = 3.
        assertEquals("a cancelled return gives its quantity back", 3, order.get("SurplusNum").getAsInt());

        click(list.mBind.tvRight);
        waitFor(() -> count(list.mBind.xlv) == 1);
        assertEquals("退单号:" + purchaseBack, text(item(list.mBind.xlv, 0), R.id.tvCode));
        assertEquals("供应商A", text(item(list.mBind.xlv, 0), R.id.tvCustomerName));
    }

    @Test
    public void salesReturnIsMadeFromAShippedOrder() throws Exception {
        trade();
        // This order is approved but never shipped, so the picker must still show only the shipped
        // order, which is why the expected row count is 1.
        String unshipped = api(server, token, "POST", "api/SalesOrder/Post", doc(customer, "SalesOrderDetailList", skus[0], 1, "40")).getAsString();
        api(server, token, "POST", "api/SalesOrder/Review?Code=" + unshipped + "&AuditStatus=1", null);
        BackOrderListAtivity list = start(BackOrderListAtivity.class);
        // Opening the add screen without a type extra lands on fragment 0, the sales-return form.
        headRight(list.mBind.head);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        BackOrderAddAtivity add = start(BackOrderAddAtivity.class, addIntent);
        BackOrderAddOutFragment f = (BackOrderAddOutFragment) add.mFragments[0];
        assertTrue(f.isVisible());

        pickOrder(add, f.getMBind().rlOrder, 1);
        waitFor(() -> sold.equals(f.getMBind().tvCode.getText().toString()));
        assertEquals("客户B", f.getMBind().etCustomer.getText().toString());
        // The full 4 sold can still be returned, because no return exists yet in this test.
        assertEquals("可退数量4", text(item(f.getMBind().lv, 0), R.id.tvQuantity));
        setReturnNum(f.getMBind().lv, "2");
        type(f.getMBind().etRemak, "破损");
        click(f.getMBind().tvNextAdd);
        // On this form LEFT is the button that submits.
        press(LEFT);
        waitFor(() -> server.db.table("salesReturns").size() == 1);
        // The short settle gives the success dialog time to come up before its message is read.
        settle(100);
        // The message reads "新增退货成功", meaning the return was added.
        assertEquals("新增退货成功", message());
        // Pressing OK on the success dialog closes the add screen.
        press(OK);
        settle(100);
        assertTrue(add.isFinishing());

        JsonObject ret = server.db.table("salesReturns").get(0);
        assertTrue(Db.s(ret, "Code").startsWith("XT"));
        assertEquals(sold, Db.s(ret, "SalesCode"));
        assertEquals("0", Db.s(ret, "AuditStatus"));
        assertEquals("客户B", Db.s(ret, "CustomerName"));
        assertEquals("破损", Db.s(ret, "Description"));
        // The total is 2 × 40.00 = 80.00.
        assertEquals("80.00", Db.s(ret, "TotalAmount"));
        assertEquals(2, Db.i(Db.arr(ret, "SalesOrderDetailReturnList").get(0).getAsJsonObject(), "ReturnNum"));

        // Handing RESULT_OK back to the list makes it reload, and it then shows the new return.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> count(list.mBind.xlv) == 1);
    }

    @Test
    public void purchaseReturnIsMadeFromAStockedOrder() throws Exception {
        trade();
        // The extra "in" selects fragment 1, the purchase-return form, which returns goods to the
        // supplier.
        BackOrderAddAtivity add = start(BackOrderAddAtivity.class, new Intent().putExtra("type", "in"));
        BackOrderAddInFragment f = (BackOrderAddInFragment) add.mFragments[1];
        assertTrue(f.isVisible());
        // Both stock-ins of this supplier are offered, and row 0 is expected to be the later
        // order, bought.
        pickOrder(add, f.getMBind().rlOrder, 2);
        waitFor(() -> bought.equals(f.getMBind().tvCode.getText().toString()));
        assertEquals("默认仓库", f.getMBind().tvWarehouse.getText().toString());
        // Returns all 3 of order bought: 3 × 20.00 = 60.00.
        setReturnNum(f.getMBind().lv, "3");
        click(f.getMBind().tvNextAdd);
        press(LEFT);
        waitFor(() -> server.db.table("purchaseReturns").size() == 1);

        JsonObject ret = server.db.table("purchaseReturns").get(0);
        assertTrue(Db.s(ret, "Code").startsWith("CT"));
        assertEquals(bought, Db.s(ret, "PurchaseCode"));
        assertEquals("供应商A", Db.s(ret, "CustomerName"));
        assertEquals("默认仓库", Db.s(ret, "WarehouseName"));
        assertEquals("60.00", Db.s(ret, "TotalAmount"));
        assertEquals("0", Db.s(ret, "WarehousOutState"));
    }

    @Test
    public void approvingAReturnStartsItsGoodsMovementAndCancellingEndsOne() throws Exception {
        trade();
        // Makes three returns: salesBack takes 1 of sold, purchaseBack takes 2 of bought, and
        // other takes 1 more of sold.
        String salesBack = returned(true, sold, 1), purchaseBack = returned(false, bought, 2), other = returned(true, sold, 1);

        // For a sales return the details screen is opened with type "in", and for a purchase
        // return with "out".
        BackOrderDetailsActivity d = start(BackOrderDetailsActivity.class, new Intent().putExtra("code", salesBack).putExtra("type", "in"));
        waitFor(() -> d.mBind.tvMsg.getText().toString().contains(salesBack) && count(d.mBind.nslv) == 1);
        assertEquals("待审核", d.mBind.tvAuditStatus.getText().toString());
        assertTrue(d.mBind.tvMsg.getText().toString().contains("原订单号:" + sold));
        assertEquals("未入库", d.mBind.tvWarehousingState.getText().toString());
        assertEquals("数量1", text(item(d.mBind.nslv, 0), R.id.tvNum));
        // tvOne approves and LEFT confirms.
        click(d.mBind.tvOne);
        press(LEFT);
        waitFor(d::isFinishing);
        // After approval the return's AuditStatus is expected to be "1".
        assertEquals("1", Db.s(TradeFixture.row(server, "salesReturns", salesBack), "AuditStatus"));
        // Approving a sales return creates a pending stock-in keyed by the return Code in its
        // PurchaseCode field.
        JsonObject in = server.db.find("warehousings", o -> Db.eq(o, "PurchaseCode", salesBack));
        assertEquals("3", Db.s(in, "WarehousingType"));
        assertEquals("0", Db.s(in, "AuditStatus"));
        // The stock-in is still pending, so the total stays 10 − 4 = 6 and nothing is held.
        assertArrayEquals("10 in, 4 out; nothing moves yet", new int[]{6, 0}, TradeFixture.stock(server, skus[0]));

        BackOrderDetailsActivity p = start(BackOrderDetailsActivity.class, new Intent().putExtra("code", purchaseBack).putExtra("type", "out"));
        waitFor(() -> p.mBind.tvMsg.getText().toString().contains(purchaseBack));
        assertEquals("未出库", p.mBind.tvWarehousingState.getText().toString());
        // Approving the purchase return instead creates a stock-out keyed by the return Code in
        // SalesCode.
        click(p.mBind.tvOne);
        press(LEFT);
        waitFor(p::isFinishing);
        JsonObject out = server.db.find("warehouseOuts", o -> Db.eq(o, "SalesCode", purchaseBack));
        assertEquals("28", Db.s(out, "WarehouseOutType"));
        // The total stays 6, but 2 units are now held for that stock-out.
        assertArrayEquals("the purchase-return stock-out holds 2", new int[]{6, 2}, TradeFixture.stock(server, skus[0]));

        BackOrderDetailsActivity c = start(BackOrderDetailsActivity.class, new Intent().putExtra("code", other).putExtra("type", "in"));
        waitFor(() -> c.mBind.tvMsg.getText().toString().contains(other));
        // tvThree cancels the return.
        click(c.mBind.tvThree);
        press(LEFT);
        waitFor(c::isFinishing);
        assertEquals("3", Db.s(TradeFixture.row(server, "salesReturns", other), "AuditStatus"));
    }

    @Test
    public void editingAPendingReturnChangesItsQuantity() throws Exception {
        trade();
        String back = returned(true, sold, 1);
        BackOrderDetailsActivity d = start(BackOrderDetailsActivity.class, new Intent().putExtra("code", back).putExtra("type", "in"));
        waitFor(() -> d.mBind.tvMsg.getText().toString().contains(back));
        // tvTwo opens the edit screen for the pending return.
        click(d.mBind.tvTwo);
        Intent editIntent = shadowOf(d).getNextStartedActivity();
        BackOrderDetailsEditActivity edit = start(BackOrderDetailsEditActivity.class, editIntent);
        waitFor(() -> count(edit.mBind.nslv) == 1);
        setReturnNum(edit.mBind.nslv, "5");
        // Five exceeds the 4 sold, so a toast refuses it.
        assertEquals("4 sold: this return can take them all, no more", "不能超过4", ShadowToast.getTextOfLatestToast());
        // The refused popup stays open, so it is dismissed before the next try.
        AppTestBase.dialog().dismiss();
        setReturnNum(edit.mBind.nslv, "4");
        // The refund is 4 × 40.00 = 160.00.
        assertEquals("退款金额: ￥160.00", edit.mBind.tvOrderAmount.getText().toString());
        click(edit.mBind.tvTwo);
        press(LEFT);
        waitFor(edit::isFinishing);

        JsonObject ret = TradeFixture.row(server, "salesReturns", back);
        assertEquals(4, Db.i(Db.arr(ret, "SalesOrderDetailReturnList").get(0).getAsJsonObject(), "ReturnNum"));
        assertEquals("160.00", Db.s(ret, "TotalAmount"));
        // The details screen reloads only when it receives the edit screen's result.
        shadowOf(d).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(() -> text(item(d.mBind.nslv, 0), R.id.tvNum).equals("数量4"));
    }

    @Test
    public void aReturnCantTakeMoreThanTheOrderHasLeftToReturn() throws Exception {
        trade();
        BackOrderAddAtivity add = start(BackOrderAddAtivity.class, new Intent().putExtra("type", "out"));
        BackOrderAddOutFragment f = (BackOrderAddOutFragment) add.mFragments[0];
        pickOrder(add, f.getMBind().rlOrder, 1);
        waitFor(() -> sold.equals(f.getMBind().tvCode.getText().toString()));
        // The form picks all 4, which is valid at that moment.
        setReturnNum(f.getMBind().lv, "4");
        // After that, 1 is taken by a return posted directly, leaving 3 returnable.
        returned(true, sold, 1); // meanwhile another return takes 1 of the 4
        click(f.getMBind().tvNextAdd);
        press(LEFT);
        // The server rejects the now-too-large return, and the form stays open with only the
        // direct return saved.
        waitFor(() -> message().contains("退货数量不能大于可退数量3"));
        assertEquals(1, server.db.table("salesReturns").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aReturnApprovedMeanwhileCantBeCancelled() throws Exception {
        trade();
        String back = returned(false, bought, 1);
        BackOrderDetailsActivity d = start(BackOrderDetailsActivity.class, new Intent().putExtra("code", back).putExtra("type", "out"));
        waitFor(() -> d.mBind.tvMsg.getText().toString().contains(back));
        // The return is approved behind the screen's back, so the screen still offers cancel.
        api(server, token, "GET", "api/PurchaseOrderReturn/Review?code=" + back + "&auditStatus=1", null);
        click(d.mBind.tvThree);
        press(LEFT);
        // The server refuses with a message saying only pending returns can be cancelled, and
        // AuditStatus stays "1".
        waitFor(() -> message().equals("只有待审核的退单可以取消"));
        assertEquals("1", Db.s(TradeFixture.row(server, "purchaseReturns", back), "AuditStatus"));
        assertFalse(d.isFinishing());
    }
}
