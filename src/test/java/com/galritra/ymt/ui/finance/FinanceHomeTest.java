/*
 * Seeds trades on the stub server, opens the finance overview and checks its receivable and
 * payable totals, partner counts and refund sums. It then settles two documents directly on the
 * server and checks the new figures after a pause and resume. The first figures follow from the
 * fixtures. Sales of 3 and 1 units at 100 give the 400 receivable across 2 customers. Buying 10 at
 * 20 gives the 200 payable to 1 supplier.
 */
package com.galritra.ymt.ui.finance;

import static org.junit.Assert.assertEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.ui.order.TradeFixture;

import org.junit.Test;

/** The finance overview. */
public class FinanceHomeTest extends AppTestBase {

    @Test
    public void overviewTotalsWhatIsOwedAndRefunds() throws Exception {
        String token = signIn();
        String supplier = TradeFixture.partner(server, "供应商A", "2");
        String b = TradeFixture.partner(server, "客户B", "1"), c = TradeFixture.partner(server, "客户C", "1");
        int sku = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红")[0];
        String bought = TradeFixture.stockIn(server, token, supplier, sku, 10, "20");
        String soldB = TradeFixture.sold(server, token, b, sku, 3, "100");
        TradeFixture.sold(server, token, c, sku, 1, "100");
        // Returning 1 of B's 3 units leaves the receivable at 400 and shows as a 100 refund owed
        // to the customer. Returning 2 bought units at 20 shows as a 40 refund the supplier owes.
        FinanceFixture.returned(server, token, true, soldB, 1);
        FinanceFixture.returned(server, token, false, bought, 2);

        FinanceHomeActivity home = start(FinanceHomeActivity.class);
        waitFor(() -> home.mBind.tvReceivableTotalAmount.getText().length() > 0);
        assertEquals("￥400.00", home.mBind.tvReceivableTotalAmount.getText().toString());
        assertEquals("2", home.mBind.tvReceivableNum.getText().toString());
        assertEquals("purchase refunds the suppliers owe", "￥40.00", home.mBind.tvReceivableReturnTotalAmount.getText().toString());
        assertEquals("￥200.00", home.mBind.tvPaidTotalAmount.getText().toString());
        assertEquals("1", home.mBind.tvPaidNum.getText().toString());
        assertEquals("sales refunds owed to customers", "￥100.00", home.mBind.tvPaidReturnTotalAmount.getText().toString());

        // Settling B's 300 in full leaves only C's 100 receivable and one customer. Paying 50
        // against the 200 purchase leaves 150, with the supplier still counted.
        FinanceFixture.settle(server, token, true, soldB, "300", "1");
        FinanceFixture.settle(server, token, false, bought, "50", "1");
        // The settlements went straight to the stub server, so the test cycles pause and resume on
        // the main thread and relies on the resumed screen to fetch again.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        });
        // Waits on the count rather than the total, because the count only changes from 2 to 1
        // once fresh data is bound.
        waitFor(() -> home.mBind.tvReceivableNum.getText().toString().equals("1"));
        assertEquals("￥100.00", home.mBind.tvReceivableTotalAmount.getText().toString());
        assertEquals("￥150.00", home.mBind.tvPaidTotalAmount.getText().toString());
        assertEquals("1", home.mBind.tvPaidNum.getText().toString());
    }
}
