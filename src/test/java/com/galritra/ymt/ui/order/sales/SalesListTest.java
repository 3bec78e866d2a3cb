/*
 * Drives the sales order list end to end against the stub server. It seeds two customers, one
 * stocked product and three sales orders in different states, then checks the rows, the badges,
 * the tab filters, the keyword search, cancelling a row and the filter screen. The three orders
 * are a pending one from B, an approved one from C and a shipped one from B. The shipped order is
 * created last and is expected in the first row.
 */
package com.galritra.ymt.ui.order.sales;

import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.choose;
import static com.galritra.ymt.ui.order.TradeFixture.confirm;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.headRight;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;

import org.junit.Test;

import stubserver.Db;

/** The sales order list with its badges, tabs, search, row cancel and the filter screen. */
public class SalesListTest extends AppTestBase {

    @Test
    public void ordersAreListedCountedFilteredAndCancelled() throws Exception {
        String token = signIn();
        String b = TradeFixture.partner(server, "客户B", "1"), c = TradeFixture.partner(server, "客户C", "1");
        int[] skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
        // Ten units are stocked in first so that the later sale can ship goods.
        TradeFixture.stockIn(server, token, TradeFixture.partner(server, "供应商A", "2"), skus[0], 10, "20");
        String pending = api(server, token, "POST", "api/SalesOrder/Post", doc(b, "SalesOrderDetailList", skus[0], 1, "40")).getAsString();
        String approved = api(server, token, "POST", "api/SalesOrder/Post", doc(c, "SalesOrderDetailList", skus[0], 2, "40")).getAsString();
        // Approving C's order without shipping makes it the one counted under 未出库.
        api(server, token, "POST", "api/SalesOrder/Review?Code=" + approved + "&AuditStatus=1", null);
        // sold gives an order whose goods have already gone out; at 3 × 40.00 it shows as ￥120.00.
        String shipped = TradeFixture.sold(server, token, b, skus[0], 3, "40");

        SalesListActivity list = start(SalesListActivity.class);
        waitFor(() -> count(list.mBind.xlv) == 3);
        assertEquals("销售单号:" + shipped, text(item(list.mBind.xlv, 0), R.id.tvCode));
        assertEquals("￥120.00", text(item(list.mBind.xlv, 0), R.id.tvOrderAmount));
        // Badges: one pending order, one approved but not shipped, and two not yet paid, namely
        // the approved order and the shipped one.
        assertEquals("1", list.mBind.tvNotApprovedNum.getText().toString());
        assertEquals("1", list.mBind.tvNotWarehouseOutNum.getText().toString());
        assertEquals("2", list.mBind.tvNotProceedsNum.getText().toString());

        // 未出库 and 未收款 list what their badges count: the approved order, then it and the one with its goods moved
        click(list.mBind.tvWarehousedOut);
        waitFor(() -> count(list.mBind.xlv) == 1 && text(item(list.mBind.xlv, 0), R.id.tvCode).equals("销售单号:" + approved));
        click(list.mBind.tvProceeds);
        waitFor(() -> count(list.mBind.xlv) == 2);
        type(list.mBind.etKey, "客户C");
        click(list.mBind.tvSearch);
        waitFor(() -> count(list.mBind.xlv) == 1);
        assertEquals("销售单号:" + approved, text(item(list.mBind.xlv, 0), R.id.tvCode));

        // The key is cleared so that the 待审核 tab is not filtered by 客户C.
        type(list.mBind.etKey, "");
        click(list.mBind.tvApproved);
        waitFor(() -> count(list.mBind.xlv) == 1 && text(item(list.mBind.xlv, 0), R.id.tvCode).equals("销售单号:" + pending));
        click(item(list.mBind.xlv, 0).findViewById(R.id.tvClose));
        confirm();
        // A confirmed cancel stores AuditStatus 3.
        waitFor(() -> Db.eq(TradeFixture.row(server, "salesOrders", pending), "AuditStatus", "3"));
        // With nothing pending, the list empties and the 待审核 badge is hidden.
        waitFor(() -> count(list.mBind.xlv) == 0 && list.mBind.tvNotApprovedNum.getVisibility() == View.INVISIBLE);
        click(list.mBind.tvWarehousedOut); // nor the cancelled one
        waitFor(() -> count(list.mBind.xlv) == 1 && text(item(list.mBind.xlv, 0), R.id.tvCode).equals("销售单号:" + approved));

        headRight(list.mBind.head);
        SalesSearchActivity search = next(list, SalesSearchActivity.class);
        // Filters on 出库状态 alone; choose(2) must yield 已出库, and only the shipped order matches.
        click(search.mBind.tvWarehouseOutState);
        choose(2);
        assertEquals("已出库", search.mBind.tvWarehouseOutState.getText().toString());
        click(search.mBind.tvNext);
        SalesSearchDetailsActivity found = next(search, SalesSearchDetailsActivity.class);
        waitFor(() -> count(found.mBind.xlv) == 1);
        assertEquals("销售单号:" + shipped, text(item(found.mBind.xlv, 0), R.id.tvCode));
    }
}
