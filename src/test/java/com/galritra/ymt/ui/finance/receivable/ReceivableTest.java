/*
 * Drives the receivable list screen to settle the refunds that sales and purchase returns leave
 * owing, then checks the server's stored rows, the account ledger and the details screen. Each
 * test seeds partners, a product and trade documents through the fixtures, then runs the screen
 * flow: pickCash opens the settle popup and chooses the first account, and refund adds a note,
 * confirms and waits for the success toast and the reloaded row. The first test settles the sales
 * side ("in") before the purchase side ("out"), and its ledger checks depend on that order. The
 * second test confirms once with no network, then again once it is back.
 */
package com.galritra.ymt.ui.finance.receivable;

import static com.galritra.ymt.ui.order.TradeFixture.choose;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.row;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Db;

/** Refunds that returns made, settled from an account and shown afterwards. */
public class ReceivableTest extends AppTestBase {

    /** Opens the settle popup of the list's only refund and picks the cash account; answers the popup. */
    private View pickCash(ReceivableListActivity list) {
        // Later steps read row 0 only, so the list must have loaded exactly one refund before it
        // is touched.
        waitFor(() -> count(list.mBind.xlv) == 1);
        // The popup exists only after the row's next button is clicked, so popupWindow is read
        // after this click and not before.
        click(item(list.mBind.xlv, 0).findViewById(R.id.tvNext));
        View p = list.popupWindow.getContentView();
        click(p.findViewById(R.id.tvType));
        // The account picker is an AlertDialog that appears asynchronously, and choose would miss
        // it if it were called before the dialog shows.
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        // The first entry is the account the details screens later show as 现金.
        choose(0);
        // Callers fill the note and press confirm on this same content view.
        return p;
    }

    /** Settles the list's only refund from the cash account with a note; answers the list once it shows it settled. */
    private ReceivableListActivity refund(String type) {
        // The "type" extra picks the side: "in" lists sales refunds and "out" lists purchase
        // refunds, as the two calls in the first test show.
        ReceivableListActivity list = start(ReceivableListActivity.class, new Intent().putExtra("type", type));
        View p = pickCash(list);
        type((EditText) p.findViewById(R.id.etMsg), "退货退款");
        // The purchase run comes after a sales run that showed the same toast text, so the toast
        // is cleared to make the wait below see only this confirm's toast.
        ShadowToast.reset();
        click(p.findViewById(R.id.tvTwo));
        // The purchase side marks its row settled before posting: wait for the answer and the reload.
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // The visible tvStatus is the settled mark on the reloaded single row.
        waitFor(() -> count(list.mBind.xlv) == 1 && item(list.mBind.xlv, 0).findViewById(R.id.tvStatus).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void salesAndPurchaseRefundsAreSettledAndShown() throws Exception {
        // The token is needed by the fixtures that post documents through the app's API.
        String token = signIn();
        String supplier = TradeFixture.partner(server, "供应商A", "2"), customer = TradeFixture.partner(server, "客户B", "1");
        // product answers an array whose first element is used as the SKU id.
        int sku = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红")[0];
        String bought = TradeFixture.stockIn(server, token, supplier, sku, 10, "20");
        String sold = TradeFixture.sold(server, token, customer, sku, 3, "100");
        // Returning 1 of the 3 shirts sold at 100 leaves a 100 refund, which the details screen
        // shows as ￥100.00.
        String salesBack = FinanceFixture.returned(server, token, true, sold, 1);
        // Returning 2 of the 10 bought at 20 leaves a 40 refund, which the purchase details show
        // as ￥40.00.
        String purchaseBack = FinanceFixture.returned(server, token, false, bought, 2);
        // The refund code is read before settling so the list row's code can be compared with it.
        String refundCode = Db.s(FinanceFixture.owed(server, true, salesBack), "Code");

        ReceivableListActivity sales = refund("in");
        assertEquals("单据编号:" + refundCode, text(item(sales.mBind.xlv, 0), R.id.tvCode));
        // Settling the whole amount brings the owed row's OutstandingAmount down to 0.00.
        assertEquals("0.00", Db.s(FinanceFixture.owed(server, true, salesBack), "OutstandingAmount"));
        assertEquals("refunded, goods back: done", "4", Db.s(row(server, "salesReturns", salesBack), "AuditStatus"));
        click(item(sales.mBind.xlv, 0));
        ReceivableDetailsActivity salesDetails = next(sales, ReceivableDetailsActivity.class);
        waitFor(() -> salesDetails.mBind.tvMsg.getText().length() > 0);
        // The settlement wrote a proceeds row, and its code heads the details text.
        JsonObject proceeds = server.db.table("salesProceeds").get(0);
        assertTrue(salesDetails.mBind.tvMsg.getText().toString().startsWith("退款编号:" + Db.s(proceeds, "Code") + "\n收款客户:客户B"));
        assertEquals("结算方式:现金\n退款金额:￥100.00", salesDetails.mBind.tvReturnMsg.getText().toString().trim());
        assertEquals("退款说明:退货退款", salesDetails.mBind.tvDescription.getText().toString());

        ReceivableListActivity purchase = refund("out");
        assertEquals("1", Db.s(row(server, "purchaseReturns", purchaseBack), "ProceedsState"));
        assertEquals("4", Db.s(row(server, "purchaseReturns", purchaseBack), "AuditStatus"));
        // Entries of account 1 come in posting order, so the sales refund is first and the
        // purchase refund second.
        List<JsonObject> ledger = server.db.where("accountEntries", o -> Db.eq(o, "CostAccountId", "1"));
        assertEquals("-100.00", Db.s(ledger.get(0), "Money"));
        assertEquals("销售退款", Db.s(ledger.get(0), "BillTypeText"));
        // The purchase refund adds 40 to the balance the sales refund left at -100, so AfterMoney
        // is -100 + 40 = -60.00.
        assertEquals("40.00", Db.s(ledger.get(1), "Money"));
        assertEquals("-60.00", Db.s(ledger.get(1), "AfterMoney"));
        click(item(purchase.mBind.xlv, 0));
        ReceivableDetailsActivity purchaseDetails = next(purchase, ReceivableDetailsActivity.class);
        // The details load asynchronously, so the wait looks for the amount label before reading
        // it.
        waitFor(() -> purchaseDetails.mBind.tvReturnMsg.getText().toString().contains("退款金额"));
        assertEquals("结算方式:现金\n退款金额:￥40.00", purchaseDetails.mBind.tvReturnMsg.getText().toString().trim());
        assertTrue(purchaseDetails.mBind.tvMsg.getText().toString().contains("商:供应商A"));
    }

    @Test
    public void aPurchaseRefundConfirmedAgainAfterAFailedPostPaysWhatIsOwed() throws Exception {
        String token = signIn();
        String supplier = TradeFixture.partner(server, "供应商A", "2");
        int sku = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红")[0];
        // A 2-unit return of a 10-unit stock-in at 20 leaves a 40 refund owing on the purchase
        // side.
        String purchaseBack = FinanceFixture.returned(server, token, false, TradeFixture.stockIn(server, token, supplier, sku, 10, "20"), 2);

        View p = pickCash(start(ReceivableListActivity.class, new Intent().putExtra("type", "out")));
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline confirm.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the first confirm cannot reach the server.
        shadowOf(network).setActiveNetworkInfo(null);
        click(p.findViewById(R.id.tvTwo));
        shadowOf(network).setActiveNetworkInfo(online);
        // The confirm button is pressed again from the same popup, without reopening it.
        click(p.findViewById(R.id.tvTwo));
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the retry the return is marked paid ("1"), the same result as a single successful
        // confirm.
        assertEquals("1", Db.s(row(server, "purchaseReturns", purchaseBack), "ProceedsState"));
    }
}
