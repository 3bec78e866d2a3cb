/*
 * Checks the sales order details screen and its edit screens against the stub server. Each test
 * posts a pending order through the API, opens it by code and then acts on it, checking both the
 * shown text and the stored row. Approving, cancelling and saving edits are confirmed by the
 * stored AuditStatus, the stock-out table, the stock figures and the recomputed amounts. Screens
 * started for a result are driven by hand: the test starts each child with the captured intent and
 * feeds that child's result back to its parent.
 */
package com.galritra.ymt.ui.order.sales;

import static com.galritra.ymt.ui.order.TradeFixture.LEFT;
import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.confirm;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.press;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bellara.cascade.activity.SelectNsLocationActivity;
import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** A sales order's details, approval, cancelling, and editing lines, discount and address. */
public class SalesDetailsTest extends AppTestBase {
    /**
     * Filled on the first order() call and reused by later calls in the same test, so signing in
     * and seeding the customer, product and stock happen only once per test.
     */
    String token, customer;
    int[] skus;

    /** A pending sales order of 2 × 40.00 less 5.00, with 10 in stock. */
    private String order() throws Exception {
        // A null token marks the first call in a test.
        if (token == null) {
            token = signIn();
            customer = TradeFixture.partner(server, "客户B", "1");
            skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
            // Puts 10 units in stock so that approval has goods to hold for the stock-out.
            TradeFixture.stockIn(server, token, TradeFixture.partner(server, "供应商A", "2"), skus[0], 10, "20");
        }
        JsonObject body = doc(customer, "SalesOrderDetailList", skus[0], 2, "40");
        // Two units at 40.00 give an order amount of 80.00; less this 5.00 discount, 75.00 is
        // receivable.
        body.addProperty("DiscountAmount", "5");
        // Region holds province, city, district and street, joined by spaces.
        body.addProperty("Region", "广东省 深圳市 南山区 科技路1号");
        return api(server, token, "POST", "api/SalesOrder/Post", body).getAsString();
    }

    private SalesDetailsActivity details(String code) {
        SalesDetailsActivity d = start(SalesDetailsActivity.class, new Intent().putExtra("code", code));
        // The code view carries a prefix and is filled after an asynchronous load, so wait until
        // it ends with the code.
        waitFor(() -> d.mBind.tvCode.getText().toString().endsWith(code));
        return d;
    }

    @Test
    public void approvingStartsThePendingStockOutAndCancellingEndsAnOrder() throws Exception {
        // Two orders, so that approving one and cancelling the other can be checked apart.
        String code = order(), other = order();
        SalesDetailsActivity d = details(code);
        assertEquals("待审核", d.mBind.tvAuditStatus.getText().toString());
        assertEquals("收货人:客户B联系人/13900000000", d.mBind.tvCustomerName.getText().toString());
        assertEquals("收货地址:广东省 深圳市 南山区 科技路1号", d.mBind.tvShippingAddress.getText().toString());
        assertEquals("应收金额:￥75.00", d.mBind.tvTotalAmount.getText().toString());
        assertEquals("出库状态:未出库", d.mBind.tvWarehouseOutState.getText().toString());
        assertEquals("合计:￥80.00", text(item(d.mBind.nslv, 0), R.id.tvTotalAmount));

        // tvOne approves the order after a confirmation; the screen then finishes with RESULT_OK.
        click(d.mBind.tvOne);
        confirm();
        waitFor(d::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals("1", Db.s(TradeFixture.row(server, "salesOrders", code), "AuditStatus"));
        // Approval creates a stock-out linked by SalesCode that is itself still pending and
        // carries the 75.00 after discount.
        JsonObject out = server.db.find("warehouseOuts", r -> Db.eq(r, "SalesCode", code));
        assertEquals("9", Db.s(out, "WarehouseOutType"));
        assertEquals("0", Db.s(out, "AuditStatus"));
        assertEquals("75.00", Db.s(out, "TotalAmount"));
        assertArrayEquals("the stock-out holds 2 of the 10", new int[]{10, 2}, TradeFixture.stock(server, skus[0]));

        SalesDetailsActivity d2 = details(other);
        click(d2.mBind.tvThree);
        confirm();
        waitFor(d2::isFinishing);
        assertEquals("3", Db.s(TradeFixture.row(server, "salesOrders", other), "AuditStatus"));
        // Cancelling adds no stock-out: only the one created by the approval is present.
        assertEquals(1, server.db.table("warehouseOuts").size());
    }

    @Test
    public void editingKeepsTheDiscountAndSavesLinesAndAddress() throws Exception {
        String code = order();
        SalesDetailsActivity d = details(code);
        // tvTwo opens the edit screen for the same order.
        click(d.mBind.tvTwo);
        SalesDetailsEditActivity edit = next(d, SalesDetailsEditActivity.class);
        waitFor(() -> edit.mBind.tvCode.getText().toString().endsWith(code));
        assertEquals("the saved discount is shown", "5.00", edit.mBind.etDiscountAmount.getText().toString());

        click(edit.mBind.tvEdit);
        // The address screen is started for a result; the test starts it with the captured intent
        // and later returns its result to the edit screen.
        Intent addressIntent = shadowOf(edit).getNextStartedActivity();
        SalesDetailsEditAddressActivity address = start(SalesDetailsEditAddressActivity.class, addressIntent);
        assertEquals("广东省 深圳市 南山区", address.mBind.tvProvince.getText().toString());
        click(address.mBind.tvProvince);
        Intent where = shadowOf(address).getNextStartedActivity();
        assertEquals(SelectNsLocationActivity.class.getName(), where.getComponent().getClassName());
        // The location extra holds three names and then three codes, separated by commas; the
        // saved Province and Area are the first and the last code.
        shadowOf(address).receiveResult(where, Activity.RESULT_OK,
                new Intent().putExtra("location", "浙江省,杭州市,西湖区,330000,330100,330106"));
        type(address.mBind.etAddress, "文三路2号");
        click(address.mBind.tvNext);
        shadowOf(edit).receiveResult(addressIntent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        // Gives the returned address time to reach the edit screen's views.
        settle(200);
        assertEquals("收货地址:浙江省 杭州市 西湖区 文三路2号", edit.mBind.tvShippingAddress.getText().toString());
        // The address round trip must leave the discount as it was.
        assertEquals("5.00", edit.mBind.etDiscountAmount.getText().toString());

        // Tapping the quantity opens a dialog; entering 3 and pressing tvTwo applies it to the
        // line.
        click(item(edit.mBind.nslv, 0).findViewById(R.id.etNumber));
        Dialog popup = AppTestBase.dialog();
        ((EditText) popup.findViewById(R.id.etNumber)).setText("3");
        click(popup.findViewById(R.id.tvTwo));
        type(edit.mBind.etDiscountAmount, "8");
        // tvTwo saves, and the dialog that follows is answered with its LEFT button before the
        // screen finishes.
        click(edit.mBind.tvTwo);
        press(LEFT);
        waitFor(edit::isFinishing);

        JsonObject o = TradeFixture.row(server, "salesOrders", code);
        assertEquals("浙江省 杭州市 西湖区 文三路2号", Db.s(o, "Region"));
        assertEquals("330000", Db.s(o, "Province"));
        assertEquals("330106", Db.s(o, "Area"));
        assertEquals("文三路2号", Db.s(o, "Address"));
        assertEquals("3", Db.s(Db.arr(o, "SalesOrderDetailList").get(0).getAsJsonObject(), "Num"));
        // 3 × 40.00 = 120.00, and less the 8.00 discount this leaves 112.00.
        assertEquals("120.00", Db.s(o, "OrderAmount"));
        assertEquals("8.00", Db.s(o, "DiscountAmount"));
        assertEquals("112.00", Db.s(o, "TotalAmount"));
    }

    @Test
    public void aDiscountStartedWithTheDecimalPointIsTakenOnceComplete() throws Exception {
        String code = order();
        SalesDetailsEditActivity edit = start(SalesDetailsEditActivity.class, new Intent().putExtra("code", code));
        waitFor(() -> edit.mBind.tvCode.getText().toString().endsWith(code));

        // A lone "." is typed and the list is laid out again while the field holds it, so the
        // total must be recomputed from input that is not yet a number.
        type(edit.mBind.etDiscountAmount, ".");
        edit.mBind.nslv.requestLayout();
        settle(100);
        type(edit.mBind.etDiscountAmount, ".5");
        // ".5" is taken as 0.50, so 80.00 − 0.50 = 79.50.
        assertEquals("合计: ￥79.50", edit.mBind.tvTotalAmount.getText().toString());
        click(edit.mBind.tvTwo);
        press(LEFT);
        waitFor(edit::isFinishing);
        assertEquals("79.50", Db.s(TradeFixture.row(server, "salesOrders", code), "TotalAmount"));
    }

    @Test
    public void aStreetAddressWithSpacesIsSavedWhole() throws Exception {
        // Called only to seed the fields; the order it posts is not used.
        order();
        JsonObject body = doc(customer, "SalesOrderDetailList", skus[0], 1, "40");
        body.addProperty("Region", "广东省 深圳市 南山区 科技路 1号 2栋");
        String code = api(server, token, "POST", "api/SalesOrder/Post", body).getAsString();
        SalesDetailsEditActivity edit = start(SalesDetailsEditActivity.class, new Intent().putExtra("code", code));
        waitFor(() -> edit.mBind.tvCode.getText().toString().endsWith(code));

        click(edit.mBind.tvEdit);
        Intent addressIntent = shadowOf(edit).getNextStartedActivity();
        SalesDetailsEditAddressActivity address = start(SalesDetailsEditAddressActivity.class, addressIntent);
        // The first three space-separated parts are province, city and district; everything after
        // them is the street, with its spaces kept.
        assertEquals("科技路 1号 2栋", address.mBind.etAddress.getText().toString());
        click(address.mBind.tvNext);
        shadowOf(edit).receiveResult(addressIntent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        settle(200);
        click(edit.mBind.tvTwo);
        press(LEFT);
        waitFor(edit::isFinishing);
        assertEquals("广东省 深圳市 南山区 科技路 1号 2栋", Db.s(TradeFixture.row(server, "salesOrders", code), "Region"));
    }
}
