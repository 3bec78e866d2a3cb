/*
 * Drives the purchase order list end to end against the stub server. It seeds two suppliers, one
 * product and three purchase orders in different states through the API, then checks the rows, the
 * badge counts, the tab filters, the keyword search, cancelling a row and the filter screen. The
 * three orders are a pending one from A, an approved one from B and a stocked one from A. The
 * stocked order is created last and is expected in the first row, so the assertions depend on this
 * seeding order.
 */
package com.galritra.ymt.ui.order.purchase;

import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.choose;
import static com.galritra.ymt.ui.order.TradeFixture.confirm;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.headRight;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.galritra.ymt.ui.order.sales.SalesSearchActivity;

import org.junit.Test;

import stubserver.Db;

/** The purchase order list with its state badges, tabs, search, row cancel and the filter screen. */
public class PurchaseListTest extends AppTestBase {

    @Test
    public void ordersAreListedCountedFilteredAndCancelled() throws Exception {
        String token = signIn();
        String a = TradeFixture.partner(server, "供应商A", "2"), b = TradeFixture.partner(server, "供应商B", "2");
        int[] skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
        // One unit at 10.00, left unreviewed, so it is the single order the 待审核 badge counts.
        String pending = api(server, token, "POST", "api/PurchaseOrder/Post", doc(a, "PurchaseOrderDetailList", skus[0], 1, "10")).getAsString();
        String approved = api(server, token, "POST", "api/PurchaseOrder/Post", doc(b, "PurchaseOrderDetailList", skus[0], 2, "10")).getAsString();
        // Review with AuditStatus=1 approves B's order without moving goods, which is why it
        // counts under 未入库 and not as stocked.
        api(server, token, "GET", "api/PurchaseOrder/Review?Code=" + approved + "&AuditStatus=1", null);
        // stockIn yields a third order of 3 × 10.00, which the first row later shows as ￥30.00 and
        // 进行中.
        String stocked = TradeFixture.stockIn(server, token, a, skus[0], 3, "10");

        PurchaseListActivity list = start(PurchaseListActivity.class);
        // The list loads asynchronously, so poll until all three orders are in the adapter before
        // reading rows.
        waitFor(() -> count(list.mBind.xlv) == 3);
        assertEquals("采购单号:" + stocked, text(item(list.mBind.xlv, 0), R.id.tvCode));
        assertEquals("进行中", text(item(list.mBind.xlv, 0), R.id.tvStatus));
        assertEquals("￥30.00", text(item(list.mBind.xlv, 0), R.id.tvOrderAmount));
        // Badges: one pending order, one approved but not stocked, and two unpaid, namely the
        // approved order and the stocked one.
        assertEquals("1", list.mBind.tvNotApprovedNum.getText().toString());
        assertEquals("1", list.mBind.tvNotWarehouseOutNum.getText().toString());
        assertEquals("2", list.mBind.tvNotProceedsNum.getText().toString());

        // 未入库 and 未付款 list what their badges count: the approved order, then it and the one with its goods moved
        click(list.mBind.tvWarehousedOut);
        waitFor(() -> count(list.mBind.xlv) == 1 && text(item(list.mBind.xlv, 0), R.id.tvCode).equals("采购单号:" + approved));
        click(list.mBind.tvProceeds);
        waitFor(() -> count(list.mBind.xlv) == 2);
        type(list.mBind.etKey, "供应商B");
        click(list.mBind.tvSearch);
        waitFor(() -> count(list.mBind.xlv) == 1);
        assertEquals("采购单号:" + approved, text(item(list.mBind.xlv, 0), R.id.tvCode));

        // The key is cleared first; otherwise the 供应商B filter would hide A's pending order on the
        // 待审核 tab.
        type(list.mBind.etKey, "");
        click(list.mBind.tvApproved);
        waitFor(() -> count(list.mBind.xlv) == 1 && text(item(list.mBind.xlv, 0), R.id.tvCode).equals("采购单号:" + pending));
        View row = item(list.mBind.xlv, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlClose).getVisibility());
        // Cancelling asks for confirmation, and only the confirmed request reaches the server.
        click(row.findViewById(R.id.tvClose));
        confirm();
        // A cancelled order is stored with AuditStatus 3.
        waitFor(() -> Db.eq(TradeFixture.row(server, "purchaseOrders", pending), "AuditStatus", "3"));
        // Once no order is pending, the list empties and the 待审核 badge is hidden rather than
        // showing zero.
        waitFor(() -> count(list.mBind.xlv) == 0 && list.mBind.tvNotApprovedNum.getVisibility() == View.INVISIBLE);
        click(list.mBind.tvWarehousedOut); // nor the cancelled one
        waitFor(() -> count(list.mBind.xlv) == 1 && text(item(list.mBind.xlv, 0), R.id.tvCode).equals("采购单号:" + approved));

        headRight(list.mBind.head);
        // The purchase list opens the sales filter screen, so the filter is driven through
        // SalesSearchActivity.
        SalesSearchActivity search = next(list, SalesSearchActivity.class);
        click(search.mBind.tvOrderStatus);
        // choose(2) must land on 进行中, as the next assertion checks.
        choose(2);
        assertEquals("进行中", search.mBind.tvOrderStatus.getText().toString());
        type(search.mBind.etKey, "供应商A");
        click(search.mBind.tvNext);
        // With 进行中 and the key 供应商A, only the stocked order matches, because A's other order was
        // cancelled.
        PurchaseSearchDetailsActivity found = next(search, PurchaseSearchDetailsActivity.class);
        waitFor(() -> count(found.mBind.xlv) == 1);
        assertEquals("采购单号:" + stocked, text(item(found.mBind.xlv, 0), R.id.tvCode));
    }
}
