/*
 * Checks the stock home and stock status screens against records seeded on the stub server. Each
 * test signs in, creates partners, products and orders through the fixtures and the order API,
 * then starts the screen and waits for its figures before asserting them. The status test also
 * drives the category filter. The category picker is not run there; its recorded launch is
 * answered with a result.
 */
package com.galritra.ymt.ui.store;

import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.order.TradeFixture;
import com.galritra.ymt.ui.store.in.StoreInListActivity;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;

import org.junit.Test;

/** The stock home's figures and counters, and the stock status list with its filters. */
public class StoreHomeTest extends AppTestBase {

    @Test
    public void homeShowsStockAndPendingAndDoneRecords() throws Exception {
        String token = signIn();
        String supplier = TradeFixture.partner(server, "供应商A", "2"), customer = TradeFixture.partner(server, "客户B", "1");
        int[] skus = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
        TradeFixture.stockIn(server, token, supplier, skus[0], 10, "20");
        // The purchase is reviewed but never stocked in, and the sale is reviewed but never
        // shipped, so they count as one pending stock-in and one pending stock-out and leave the
        // totals at 100 pieces.
        String buy = api(server, token, "POST", "api/PurchaseOrder/Post", doc(supplier, "PurchaseOrderDetailList", skus[0], 5, "20")).getAsString();
        api(server, token, "GET", "api/PurchaseOrder/Review?Code=" + buy + "&AuditStatus=1", null);
        String sell = api(server, token, "POST", "api/SalesOrder/Post", doc(customer, "SalesOrderDetailList", skus[0], 2, "40")).getAsString();
        api(server, token, "POST", "api/SalesOrder/Review?Code=" + sell + "&AuditStatus=1", null);

        StoreHomeActivity home = start(StoreHomeActivity.class);
        // Waits until both the counters and the stock totals have text before reading any of them.
        waitFor(() -> home.mBind.tvWarehousedOut.getText().length() > 0 && home.mBind.tvProductNum.getText().length() > 0);
        // the seeded 90 goods worth ￥1400.00 and the 10 bought at 20
        assertEquals("100", home.mBind.tvProductNum.getText().toString());
        assertEquals("￥1600.00", home.mBind.tvProductMoney.getText().toString());
        assertEquals("1", home.mBind.tvNotWarehoused.getText().toString());
        assertEquals("1", home.mBind.tvWarehoused.getText().toString());
        assertEquals("1", home.mBind.tvNotWarehousedOut.getText().toString());
        assertEquals("0", home.mBind.tvWarehousedOut.getText().toString());
        // llStoreIn leads to the stock-in list.
        click(home.mBind.llStoreIn);
        next(home, StoreInListActivity.class);
    }

    @Test
    public void statusListsStockWithAverageCostAndFiltersByKeyAndCategory() throws Exception {
        String token = signIn();
        String supplier = TradeFixture.partner(server, "供应商A", "2");
        int[] shirt = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红");
        int[] hat = TradeFixture.product(server, "帽子", "", 6, 25, "黑");
        TradeFixture.stockIn(server, token, supplier, shirt[0], 10, "20");
        TradeFixture.stockIn(server, token, supplier, hat[0], 6, "4");
        TradeFixture.stockIn(server, token, supplier, hat[0], 3, "3.5");

        StoreHomeActivity home = start(StoreHomeActivity.class);
        click(home.mBind.llStoreStatus);
        StoreStatusActivity status = next(home, StoreStatusActivity.class);
        // Five rows: the three seeded goods, then the shirt and the hat, so row 4 is the hat.
        waitFor(() -> count(status.mBind.xrlv) == 5);
        assertEquals("默认仓库", status.mBind.tvWarehouse.getText().toString());
        // the seeded 90 goods worth ￥1400.00, the shirts' ￥200.00 and the hats' ￥34.50 (not 9 × a rounded ￥3.83)
        assertEquals("109", status.mBind.tvProductNum.getText().toString());
        assertEquals("￥1634.50", status.mBind.tvProductMoney.getText().toString());
        assertEquals("库存9", text(item(status.mBind.xrlv, 4), R.id.tvQuantity));
        // The row rounds the unit price for display, while the totals keep the exact sum.
        assertEquals("￥3.83", text(item(status.mBind.xrlv, 4), R.id.tvUnitPrice));
        assertEquals("黑/件", text(item(status.mBind.xrlv, 4), R.id.tvPropertyNameMeasureName));

        // The totals follow the keyword filter and count only the 9 hats.
        type(status.mBind.etKey, "帽子");
        click(status.mBind.tvSearch);
        waitFor(() -> count(status.mBind.xrlv) == 1);
        assertEquals("9", status.mBind.tvProductNum.getText().toString());
        assertEquals("￥34.50", status.mBind.tvProductMoney.getText().toString());

        // With the key emptied, the count of 10 comes from the category alone.
        type(status.mBind.etKey, "");
        click(status.mBind.rlSelectCategory);
        // Robolectric only records the picker launch, so the test answers it with Id 5, the value
        // the shirt was created with; the hat (6) and the seeded goods drop out.
        Intent pick = shadowOf(status).getNextStartedActivity();
        assertEquals(CategoryManageActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(status).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Id", 5).putExtra("Title", "上衣"));
        waitFor(() -> status.mBind.tvProductNum.getText().toString().equals("10"));
        assertEquals(1, count(status.mBind.xrlv));
        assertEquals("[优衣]T恤", text(item(status.mBind.xrlv, 0), R.id.tvProductName));
    }
}
