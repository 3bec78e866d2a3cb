/*
 * Drives the money account screens against the stub server: listing accounts with balances, adding
 * one through the head popup, editing and disabling it by long press, and opening an account's
 * ledger. Both tests first seed trades, settlements and vouchers through the fixtures. They then
 * read the balance, income and expenditure figures and the ledger rows those postings produce. The
 * ledger helper flattens the details list into one line per entry, so a whole ledger is compared
 * in one assertion.
 */
package com.galritra.ymt.ui.finance.account;

import static com.galritra.ymt.ui.order.TradeFixture.choose;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.headRight;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;


import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.finance.FinanceFixture;
import com.galritra.ymt.ui.finance.FinanceHomeActivity;
import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** Money accounts, their balance and their ledger. */
public class AccountTest extends AppTestBase {

    /** The ledger rows on screen: "BillTypeText Money 余额 AfterMoney", newest first. */
    private String ledger(AccountDetailsActivity details) {
        // Reads only the rows the list holds at the time of the call, so callers wait for the
        // expected row count first. The expected strings must match its single spaces and the
        // trailing newline.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count(details.mBind.xrlv); i++) {
            View v = item(details.mBind.xrlv, i);
            b.append(text(v, R.id.tvBillTypeText)).append(' ').append(text(v, R.id.tvMoney)).append(' ').append(text(v, R.id.tvAfterMoney)).append('\n');
        }
        return b.toString();
    }

    @Test
    public void accountsAreAddedEditedDisabledAndShowTheirLedger() throws Exception {
        String token = signIn();
        String supplier = TradeFixture.partner(server, "供应商A", "2"), customer = TradeFixture.partner(server, "客户B", "1");
        int sku = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红")[0];
        TradeFixture.stockIn(server, token, supplier, sku, 10, "20");
        String sold = TradeFixture.sold(server, token, customer, sku, 3, "100");
        // The 300 collected into account 1, the cash account, less the 100 rent voucher paid from
        // it, gives the 200 balance asserted on the list.
        FinanceFixture.settle(server, token, true, sold, "300", "1");
        FinanceFixture.voucher(server, token, 1, FinanceFixture.subject(server, token, "房租", 1), "1", "100", "房东");

        FinanceHomeActivity home = start(FinanceHomeActivity.class);
        click(item(home.mBind.rgMenu, 0));
        AccountListActivity list = next(home, AccountListActivity.class);
        waitFor(() -> count(list.mBind.xlv) == 1);
        assertEquals("现金(现金)", text(item(list.mBind.xlv, 0), R.id.tvName));
        assertEquals("￥200.00", text(item(list.mBind.xlv, 0), R.id.tvMoney));

        headRight(list.mBind.head);
        View add = shadowOf(app()).getLatestPopupWindow().getContentView();
        type((EditText) add.findViewById(R.id.etName), "工行");
        click(add.findViewById(R.id.tvType));
        // Picks the third entry of the type chooser, which the list then shows in brackets after
        // the name as the bank account type.
        choose(2);
        type((EditText) add.findViewById(R.id.etMoney), "1000");
        click(add.findViewById(R.id.tvTwo));
        waitFor(() -> count(list.mBind.xlv) == 2);
        assertEquals("工行(银行账户)", text(item(list.mBind.xlv, 1), R.id.tvName));
        assertEquals("￥1000.00", text(item(list.mBind.xlv, 1), R.id.tvMoney));

        // Long press opens the same popup in edit mode, titled for editing.
        item(list.mBind.xlv, 1).performLongClick();
        View edit = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("编辑账户", text(edit, R.id.tvTitle));
        type((EditText) edit.findViewById(R.id.etName), "工商银行");
        ((Switch) edit.findViewById(R.id.st)).setChecked(false);
        // With the switch turned off, saving marks the account disabled on the server and keeps
        // its 1000 opening money, as the store checks below confirm.
        click(edit.findViewById(R.id.tvTwo));
        waitFor(() -> "已禁用".equals(text(item(list.mBind.xlv, 1), R.id.tvEnable)));
        JsonObject bank = server.db.find("accounts", o -> Db.eq(o, "Name", "工商银行"));
        assertFalse(Db.bool(bank, "Enable"));
        assertEquals("1000.00", Db.s(bank, "Money"));

        click(item(list.mBind.xlv, 0));
        // Peeked before next(), so the test can check that the tapped row passes account id "1" as
        // the "id" extra.
        Intent opened = shadowOf(list).peekNextStartedActivity();
        assertEquals("1", opened.getStringExtra("id"));
        AccountDetailsActivity details = next(list, AccountDetailsActivity.class);
        waitFor(() -> count(details.mBind.xrlv) == 2);
        assertEquals("200.00", details.mBind.tvBalance.getText().toString());
        assertEquals("300.00", details.mBind.tvIncome.getText().toString());
        assertEquals("100.00", details.mBind.tvExpenditure.getText().toString());
        // Rows run newest first, and each after-balance is a running total: 0 + 300 = 300, then
        // 300 − 100 = 200.
        assertEquals("费用支出-房租 -100.00 余额 200.00\n销售收款 +300.00 余额 300.00\n", ledger(details));
    }

    @Test
    public void theBalanceFollowsEveryKindOfEntry() throws Exception {
        String token = signIn();
        // Opens a bank-type account with 1000 of opening money. Every settlement and voucher below
        // is booked against it, so its ledger holds one row for each of six kinds of entry.
        String id = FinanceFixture.account(server, token, "工行", 3, "1000");
        String supplier = TradeFixture.partner(server, "供应商A", "2"), customer = TradeFixture.partner(server, "客户B", "1");
        int sku = TradeFixture.product(server, "T恤", "优衣", 5, 39, "红")[0];
        String bought = TradeFixture.stockIn(server, token, supplier, sku, 10, "20");
        String sold = TradeFixture.sold(server, token, customer, sku, 3, "100");
        // Returning 1 of the 3 units sold at 100 makes a 100 sales refund. Returning 2 of the 10
        // units bought at 20 makes a 40 purchase refund.
        String salesBack = FinanceFixture.returned(server, token, true, sold, 1);
        String purchaseBack = FinanceFixture.returned(server, token, false, bought, 2);
        FinanceFixture.settle(server, token, true, sold, "300", id);
        FinanceFixture.settle(server, token, false, bought, "200", id);
        FinanceFixture.settle(server, token, true, salesBack, "100", id);
        FinanceFixture.settle(server, token, false, purchaseBack, "40", id);
        FinanceFixture.voucher(server, token, 2, FinanceFixture.subject(server, token, "利息", 2), id, "60", "银行");
        FinanceFixture.voucher(server, token, 1, FinanceFixture.subject(server, token, "房租", 1), id, "150", "房东");

        AccountDetailsActivity details = start(AccountDetailsActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> count(details.mBind.xrlv) == 6);
        assertEquals("期初金额:1000.00", details.mBind.tvMoney.getText().toString());
        // Income is 300 + 40 + 60 = 400 and expenditure is 200 + 100 + 150 = 450, so the balance
        // is 1000 + 400 − 450 = 950. The opening amount line still shows 1000.
        assertEquals("950.00", details.mBind.tvBalance.getText().toString());
        assertEquals("400.00", details.mBind.tvIncome.getText().toString());
        assertEquals("450.00", details.mBind.tvExpenditure.getText().toString());
        // Read bottom up, the running balance goes 1000 + 300 = 1300, − 200 = 1100, − 100 = 1000,
        // + 40 = 1040, + 60 = 1100, − 150 = 950.
        assertEquals("费用支出-房租 -150.00 余额 950.00\n"
                + "费用收入-利息 +60.00 余额 1100.00\n"
                + "采购退款 +40.00 余额 1040.00\n"
                + "销售退款 -100.00 余额 1000.00\n"
                + "采购付款 -200.00 余额 1100.00\n"
                + "销售收款 +300.00 余额 1300.00\n", ledger(details));
    }
}
