/*
 * Covers income and expense vouchers on the stub server. The tests add an income voucher whose
 * lines book to different money accounts, and keep a filled line when another is added. They also
 * list, keyword-search, filter and open vouchers. The pick helper clicks a chooser and waits until
 * its alert dialog is showing, so choose runs only once the dialog is on screen. Amounts are
 * checked both in the stored costs and accountEntries rows and on screen.
 */
package com.galritra.ymt.ui.finance.cost;

import static com.galritra.ymt.ui.order.TradeFixture.choose;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.headRight;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.finance.FinanceFixture;
import com.galritra.ymt.ui.finance.cost.f.CostInFragment;
import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.Db;

/** Record an income voucher with several account lines, browse, filter and view vouchers. */
public class CostTest extends AppTestBase {

    private void pick(View opener, int position) {
        click(opener);
        // Checks isShowing as well, so a dialog that is no longer on screen does not satisfy the
        // wait.
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog && AppTestBase.dialog().isShowing());
        choose(position);
    }

    @Test
    public void anIncomeVoucherBooksEachLineToItsAccount() throws Exception {
        String token = signIn();
        FinanceFixture.subject(server, token, "利息", 2);
        String bank = FinanceFixture.account(server, token, "工行", 3, "1000");
        String payer = TradeFixture.partner(server, "城商银行", "3");

        CostListActivity list = start(CostListActivity.class);
        headRight(list.mBind.head);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        // Starts the add screen with the same intent the list fired, so the list can later be
        // handed a result for that request.
        CostAddActivity add = start(CostAddActivity.class, addIntent);
        CostInFragment f = (CostInFragment) add.getMFragments()[0];
        // Waits until the form has its first line, getData holds one item, and both accounts are
        // loaded: cash and the new bank account.
        waitFor(() -> f.getMBind().llAddCost.getChildCount() == 1 && f.getData().size() == 1 && f.getAccountList().size() == 2);
        pick(f.getMBind().tvType, 0);
        click(f.getMBind().ivUser);
        Intent select = shadowOf(add).getNextStartedActivity();
        // The customer picker is not run; its result is fed back directly with the payer partner
        // as the picked customer.
        shadowOf(add).receiveResult(select, Activity.RESULT_OK, TradeFixture.picked(server, payer));
        pick(f.getMBind().llAddCost.getChildAt(0).findViewById(R.id.tvCostAccountName), 0);
        type((EditText) f.getMBind().llAddCost.getChildAt(0).findViewById(R.id.etMoney), "500");
        // Each line becomes its own cost row: 500 to the account at picker position 0 and 80.5 to
        // position 1. The store checks map these to cash id "1" and the bank.
        click(f.getMBind().tvAddItem);
        pick(f.getMBind().llAddCost.getChildAt(1).findViewById(R.id.tvCostAccountName), 1);
        type((EditText) f.getMBind().llAddCost.getChildAt(1).findViewById(R.id.etMoney), "80.5");
        type(f.getMBind().etDescription, "5月利息");
        click(f.getMBind().tvNextAdd);
        waitFor(add::isFinishing);

        List<JsonObject> costs = server.db.table("costs");
        assertEquals(2, costs.size());
        assertEquals(payer, Db.s(costs.get(0), "CustomerId"));
        assertEquals("城商银行", Db.s(costs.get(1), "CustomerName"));
        assertEquals("5月利息", Db.s(costs.get(1), "Description"));
        JsonObject toBank = server.db.find("accountEntries", o -> Db.eq(o, "CostAccountId", bank));
        assertEquals("80.50", Db.s(toBank, "Money"));
        // The bank started at 1000, so its entry ends at 1000 + 80.50 = 1080.50. Cash, with no
        // earlier entries, ends at 500.00.
        assertEquals("1080.50", Db.s(toBank, "AfterMoney"));
        assertEquals("500.00", Db.s(server.db.find("accountEntries", o -> Db.eq(o, "CostAccountId", "1")), "AfterMoney"));

        // Delivering RESULT_OK for the add request makes the list load again, now with both
        // vouchers.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> count(list.mBind.xlv) == 2);
        // The bank line, stored second, is on top, shown with subject and account name and a
        // signed amount.
        View top = item(list.mBind.xlv, 0);
        assertEquals("利息(工行)", text(top, R.id.tvName));
        assertEquals("+80.50", text(top, R.id.tvMoney));
        assertEquals("城商银行", text(top, R.id.tvCustomerName));
    }

    @Test
    public void aFilledLineStaysShownWhenAnotherIsAdded() throws Exception {
        String token = signIn();
        FinanceFixture.subject(server, token, "利息", 2);
        FinanceFixture.account(server, token, "工行", 3, "1000");
        CostAddActivity add = start(CostAddActivity.class);
        CostInFragment f = (CostInFragment) add.getMFragments()[0];
        waitFor(() -> f.getMBind().llAddCost.getChildCount() == 1 && f.getAccountList().size() == 2);
        pick(f.getMBind().llAddCost.getChildAt(0).findViewById(R.id.tvCostAccountName), 1);
        type((EditText) f.getMBind().llAddCost.getChildAt(0).findViewById(R.id.etMoney), "500");
        // Checks that adding a second line leaves the first line's chosen account and typed amount
        // in place.
        click(f.getMBind().tvAddItem);

        View first = f.getMBind().llAddCost.getChildAt(0);
        assertEquals(f.getAccountList().get(1).getName(), text(first, R.id.tvCostAccountName));
        assertEquals("500", text(first, R.id.etMoney));
    }

    @Test
    public void vouchersAreListedFilteredAndShown() throws Exception {
        String token = signIn();
        String rent = FinanceFixture.subject(server, token, "房租", 1);
        // Books eleven rent vouchers of 101 to 111 from cash, then one interest voucher, so the
        // list holds 12 with the interest voucher on top.
        for (int i = 1; i <= 11; i++) FinanceFixture.voucher(server, token, 1, rent, "1", String.valueOf(100 + i), "房东");
        FinanceFixture.voucher(server, token, 2, FinanceFixture.subject(server, token, "利息", 2), "1", "60", "银行");
        // Backdates the first rent voucher to before the start time used below, so only the 10
        // vouchers from 102 to 111 pass the filter.
        Db.put(server.db.table("costs").get(0), "CreateTime", "2024-05-01 09:00:00");

        CostListActivity list = start(CostListActivity.class);
        waitFor(() -> count(list.mBind.xlv) == 12);
        assertEquals("利息(现金)", text(item(list.mBind.xlv, 0), R.id.tvName));
        type(list.mBind.etKey, "利息");
        // The keyword search narrows the list to the single interest voucher.
        click(list.mBind.tvSearch);
        waitFor(() -> count(list.mBind.xlv) == 1);

        click(list.mBind.tvSearchMore);
        CostSearchActivity search = next(list, CostSearchActivity.class);
        pick(search.mBind.tvType, 1);
        // Category position 1 resolves to the rent subject, as the next check confirms.
        pick(search.mBind.tvCostCategoryType, 1);
        assertEquals("房租", search.mBind.tvCostCategoryType.getText().toString());
        type(search.mBind.tvStartTime, "2024-06-01 00:00:00");
        click(search.mBind.tvNext);
        CostSearchDetailsActivity found = next(search, CostSearchDetailsActivity.class);
        waitFor(() -> count(found.mBind.xlv) == 10);
        // The newest match, 111, comes first and is shown negative because the voucher is an
        // expense.
        assertEquals("-111.00", text(item(found.mBind.xlv, 0), R.id.tvMoney));

        click(item(found.mBind.xlv, 0));
        CostDetailsActivity details = next(found, CostDetailsActivity.class);
        waitFor(() -> details.mBind.tvCode.getText().length() > 0);
        assertEquals("支出", details.mBind.tvType.getText().toString());
        assertEquals("-111.00", details.mBind.tvMoney.getText().toString());
        // The voucher code carries an FY prefix, and the creator shows as admin.
        assertTrue(details.mBind.tvCode.getText().toString().startsWith("FY"));
        assertEquals("房东", details.mBind.tvCustomerName.getText().toString());
        assertEquals("现金", details.mBind.tvCostAccountName.getText().toString());
        assertEquals("admin", details.mBind.tvCreateBy.getText().toString());
    }
}
