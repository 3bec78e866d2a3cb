/*
 * Checks the collect and pay screens against the stub server. A sum collected from a customer, or
 * paid to a supplier, clears that partner's oldest open document first and spills the rest into
 * the next. The account ledger records the movement, and the screen refreshes its figures. Two
 * further tests cover a confirm retried after a post failed with no network, and a confirm refused
 * because the documents changed after the popup opened. trade() must run first in each test
 * because it fills the shared token, partners and product id. settle drives one popup from the row
 * button to the confirm.
 */
package com.galritra.ymt.ui.finance.fragment;

import static com.galritra.ymt.ui.order.TradeFixture.LEFT;
import static com.galritra.ymt.ui.order.TradeFixture.choose;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.message;
import static com.galritra.ymt.ui.order.TradeFixture.press;
import static com.galritra.ymt.ui.order.TradeFixture.row;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.finance.FinanceFixture;
import com.galritra.ymt.ui.finance.FinanceInOrOutActivity;
import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.Db;

/** Collect from a customer, pay a supplier: the money goes to the oldest documents first. */
public class FinanceInOutTest extends AppTestBase {
    /**
     * Set by trade() and shared by the fixture calls within one test.
     */
    String token, supplier, customer;
    int sku;

    /**
     * Signs in and creates one supplier, one customer and one product. The first id of the product
     * fixture's returned array is kept as the sku.
     */
    private void trade() throws Exception {
        token = signIn();
        supplier = TradeFixture.partner(server, "供应商A", "2");
        customer = TradeFixture.partner(server, "客户B", "1");
        sku = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红")[0];
    }

    /** Opens the row's popup, picks the account at that place in the picker, types the amount and confirms. */
    private void settle(View row, PopupHolder popup, int account, String amount) {
        // The row's button creates the popup, so the popup is read through the holder on every
        // poll rather than fetched once before the click.
        click(row.findViewById(R.id.tvNext));
        waitFor(() -> popup.get() != null && popup.get().isShowing());
        View p = popup.get().getContentView();
        click(p.findViewById(R.id.tvCostAccountId));
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        // The account is chosen by its place in the picker, not by id; in these tests position 0
        // has been cash account "1" and position 1 the bank.
        choose(account);
        type((EditText) p.findViewById(R.id.etCopeWithAmount), amount);
        click(p.findViewById(R.id.tvTwo));
        press(LEFT);
    }

    /**
     * Lets settle read either fragment's popupWindow field lazily, since the in and out fragments
     * each hold their own field and it is null until a row's button is clicked.
     */
    interface PopupHolder {
        android.widget.PopupWindow get();
    }

    /**
     * Returns rows in stored order, which the tests treat as posting order when they index into
     * the result.
     */
    private List<JsonObject> ledger(String accountId) {
        return server.db.where("accountEntries", o -> Db.eq(o, "CostAccountId", accountId));
    }

    @Test
    public void collectingPaysTheCustomersOldestReceivablesFirst() throws Exception {
        trade();
        TradeFixture.stockIn(server, token, supplier, sku, 10, "20");
        String first = TradeFixture.sold(server, token, customer, sku, 3, "100");
        String second = TradeFixture.sold(server, token, customer, sku, 2, "100");
        // Sales of 3 and 2 at 100 give customer B 300 and 200, and a third customer owes 50,
        // making 550 owed by 2 customers.
        TradeFixture.sold(server, token, TradeFixture.partner(server, "客户C", "1"), sku, 1, "50");

        FinanceInOrOutActivity host = start(FinanceInOrOutActivity.class, new Intent().putExtra("type", "in"));
        FinanceHomeInFragment f = (FinanceHomeInFragment) host.mFragments[0];
        waitFor(() -> count(f.getMBind().xlv) == 2);
        assertEquals("应收总额:￥550.00", f.getMBind().tvTotalAmount.getText().toString());
        assertEquals("应收客户:2", f.getMBind().tvCustomerNum.getText().toString());
        View b = item(f.getMBind().xlv, 1);
        assertEquals("客户B", text(b, R.id.tvName));
        assertEquals("应收:￥500.00", text(b, R.id.tvOutstandingAmount));

        // Collects 350 against B's 500: the older 300 is cleared and the remaining 50 goes to the
        // newer sale, leaving 200 − 50 = 150.
        settle(b, () -> f.popupWindow, 0, "350");
        waitFor(() -> "150.00".equals(Db.s(FinanceFixture.owed(server, true, second), "OutstandingAmount")));
        assertEquals("0.00", Db.s(FinanceFixture.owed(server, true, first), "OutstandingAmount"));
        assertEquals("paid in full, goods out: done", "4", Db.s(row(server, "salesOrders", first), "AuditStatus"));
        assertEquals("1", Db.s(row(server, "salesOrders", first), "ProceedsState"));
        assertEquals("part paid", "2", Db.s(row(server, "salesOrders", second), "ProceedsState"));
        assertEquals("1", Db.s(row(server, "salesOrders", second), "AuditStatus"));
        // One collection posts one ledger entry of type 2 for the full 350 on cash account "1".
        JsonObject in = ledger("1").get(0);
        assertEquals("350.00", Db.s(in, "Money"));
        assertEquals(2, Db.i(in, "Type"));
        waitFor(() -> "应收:￥150.00".equals(text(item(f.getMBind().xlv, 1), R.id.tvOutstandingAmount)));
        // The total falls from 550 to 550 − 350 = 200.
        assertEquals("应收总额:￥200.00", f.getMBind().tvTotalAmount.getText().toString());
    }

    @Test
    public void aCollectionConfirmedAgainAfterAFailedPostIsSplitFromWhatIsOwed() throws Exception {
        trade();
        TradeFixture.stockIn(server, token, supplier, sku, 10, "20");
        String first = TradeFixture.sold(server, token, customer, sku, 3, "100");
        String second = TradeFixture.sold(server, token, customer, sku, 2, "100");

        FinanceInOrOutActivity host = start(FinanceInOrOutActivity.class, new Intent().putExtra("type", "in"));
        FinanceHomeInFragment f = (FinanceHomeInFragment) host.mFragments[0];
        waitFor(() -> count(f.getMBind().xlv) == 1);
        click(item(f.getMBind().xlv, 0).findViewById(R.id.tvNext));
        waitFor(() -> f.popupWindow != null && f.popupWindow.isShowing());
        View p = f.popupWindow.getContentView();
        click(p.findViewById(R.id.tvCostAccountId));
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        choose(0);
        type((EditText) p.findViewById(R.id.etCopeWithAmount), "350");
        // Saves the current network info so it can be restored after the failed confirm.
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the first confirm does not reach the server, and the same popup
        // view is confirmed again once the network is back.
        shadowOf(network).setActiveNetworkInfo(null);
        click(p.findViewById(R.id.tvTwo));
        press(LEFT);
        settle(200);
        shadowOf(network).setActiveNetworkInfo(online);
        click(p.findViewById(R.id.tvTwo));
        press(LEFT);

        // After the retry the split matches a first-time collection of 350: the first sale is
        // cleared, 150 stays on the second, and the first ledger entry is 350.
        waitFor(() -> "150.00".equals(Db.s(FinanceFixture.owed(server, true, second), "OutstandingAmount")));
        assertEquals("0.00", Db.s(FinanceFixture.owed(server, true, first), "OutstandingAmount"));
        assertEquals("350.00", Db.s(ledger("1").get(0), "Money"));
    }

    @Test
    public void payingAPartlyPaidPayableTakesOnlyWhatItStillOwes() throws Exception {
        trade();
        // Purchases of 5 and 4 at 20 make 100 and 80, shown as one supplier row owing 180.
        String first = TradeFixture.stockIn(server, token, supplier, sku, 5, "20");
        String second = TradeFixture.stockIn(server, token, supplier, sku, 4, "20");
        String bankId = FinanceFixture.account(server, token, "工行", 3, "1000");

        FinanceInOrOutActivity host = start(FinanceInOrOutActivity.class, new Intent().putExtra("type", "out"));
        FinanceHomeOutFragment f = (FinanceHomeOutFragment) host.mFragments[1];
        waitFor(() -> count(f.getMBind().xlv) == 1);
        assertEquals("应付:￥180.00", text(item(f.getMBind().xlv, 0), R.id.tvOutstandingAmount));

        // Pays 30 from the bank at picker position 1. The older 100 drops to 70 and becomes part
        // paid, so the row shows 180 − 30 = 150.
        settle(item(f.getMBind().xlv, 0), () -> f.popupWindow, 1, "30");
        waitFor(() -> "70.00".equals(Db.s(FinanceFixture.owed(server, false, first), "OutstandingAmount")));
        assertEquals("2", Db.s(row(server, "purchaseOrders", first), "PayState"));
        waitFor(() -> "应付:￥150.00".equals(text(item(f.getMBind().xlv, 0), R.id.tvOutstandingAmount)));

        // The screen posts the cleared document's whole TotalAmount as paid: only the 70 still owed counts.
        settle(item(f.getMBind().xlv, 0), () -> f.popupWindow, 1, "120");
        // 120 clears the 70 left on the first purchase and puts the other 50 on the second: 80 −
        // 50 = 30.
        waitFor(() -> "30.00".equals(Db.s(FinanceFixture.owed(server, false, second), "OutstandingAmount")));
        // The first purchase's paid total is 30 + 70 = 100, so it is cleared and completed, while
        // the second stays part paid.
        assertEquals("100.00", Db.s(FinanceFixture.owed(server, false, first), "CopeWithAmount"));
        assertEquals("0.00", Db.s(FinanceFixture.owed(server, false, first), "OutstandingAmount"));
        assertEquals("4", Db.s(row(server, "purchaseOrders", first), "AuditStatus"));
        assertEquals("2", Db.s(row(server, "purchaseOrders", second), "PayState"));
        List<JsonObject> out = ledger(bankId);
        assertEquals("-120.00", Db.s(out.get(1), "Money"));
        // The bank goes 1000 − 30 = 970, then 970 − 120 = 850 in the second entry.
        assertEquals("850.00", Db.s(out.get(1), "AfterMoney"));
        waitFor(() -> "应付:￥30.00".equals(text(item(f.getMBind().xlv, 0), R.id.tvOutstandingAmount)));
    }

    @Test
    public void aCollectionFromAScreenThatMissedAnotherIsRefused() throws Exception {
        trade();
        TradeFixture.stockIn(server, token, supplier, sku, 10, "20");
        String sold = TradeFixture.sold(server, token, customer, sku, 3, "100");
        FinanceInOrOutActivity host = start(FinanceInOrOutActivity.class, new Intent().putExtra("type", "in"));
        FinanceHomeInFragment f = (FinanceHomeInFragment) host.mFragments[0];
        waitFor(() -> count(f.getMBind().xlv) == 1);
        click(item(f.getMBind().xlv, 0).findViewById(R.id.tvNext));
        waitFor(() -> f.popupWindow != null && f.popupWindow.isShowing());
        // Posts 100 directly to the server while the popup is open, so the figures the screen
        // loaded are now stale.
        FinanceFixture.settle(server, token, true, sold, "100", "1");

        View p = f.popupWindow.getContentView();
        click(p.findViewById(R.id.tvCostAccountId));
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        choose(0);
        type((EditText) p.findViewById(R.id.etCopeWithAmount), "50");
        click(p.findViewById(R.id.tvTwo));
        press(LEFT);
        // The screen's 50 is refused with a message asking for a refresh, and none of it is
        // stored. 300 − 100 = 200 stays owed, and only the fixture's receipt and ledger entry
        // exist.
        waitFor(() -> message().contains("刷新"));
        assertEquals("200.00", Db.s(FinanceFixture.owed(server, true, sold), "OutstandingAmount"));
        assertEquals(1, server.db.table("salesProceeds").size());
        assertEquals(1, ledger("1").size());
    }
}
