/*
 * Checks the home screen's business panel against orders, settlements and stock-ins seeded through
 * the fixtures, for preset and custom periods. Each test seeds data, opens HomeActivity and reads
 * the panel's binding from the fragment in fragmentOne, then waits for a known figure, because the
 * panel fills asynchronously. preset picks an entry of the period dialog, and date sets the year
 * of the date dialog that a custom range opens, first for the start and then for the end. The
 * tests cover totals, cost and profit, the inclusive edges of today, and a refused reversed range
 * that leaves the period unchanged.
 */
package com.galritra.ymt.ui.home;

import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.choose;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.partner;
import static com.galritra.ymt.ui.order.TradeFixture.product;
import static com.galritra.ymt.ui.order.TradeFixture.row;
import static com.galritra.ymt.ui.order.TradeFixture.sold;
import static com.galritra.ymt.ui.order.TradeFixture.stockIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.databinding.FragmentHomeOneNewTestBinding;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.finance.FinanceFixture;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubserver.Db;

/** The home screen's business panel for a chosen period, from the orders and money of that period. */
public class HomePanelTest extends AppTestBase {

    @Test
    public void panelSumsTheApprovedOrdersOfThePeriod() throws Exception {
        String token = signIn();
        String supplier = partner(server, "供应商A", "2"), customer = partner(server, "客户B", "1");
        int sku = product(server, "T恤", "优衣", 5, 39, "红")[0];
        String first = stockIn(server, token, supplier, sku, 10, "20");
        // Two stock-ins of 10 at 20 and 10 at 30 give 20 units for ￥500.00, so the average cost
        // per unit is 500 / 20 = 25.
        String second = stockIn(server, token, supplier, sku, 10, "30"); // average purchase price 25
        String sale = sold(server, token, customer, sku, 4, "100");
        // This order is posted but never approved, so its unit and 100 stay out of every total
        // below.
        api(server, token, "POST", "api/SalesOrder/Post", doc(customer, "SalesOrderDetailList", sku, 1, "100")); // pending
        // Of the ￥400.00 of approved sales, 120 is collected, so ￥280.00 stays receivable.
        FinanceFixture.settle(server, token, true, sale, "120", "1");
        FinanceFixture.settle(server, token, false, first, "200", "1");
        // Payments of 200 and 50 make the ￥250.00 paid.
        FinanceFixture.settle(server, token, false, second, "50", "1");

        FragmentHomeOneNewTestBinding one = one(start(HomeActivity.class));
        // The panel fills asynchronously, so the wait is on the sales figure before anything else
        // is read.
        waitFor(() -> one.tvSalesAmount.getText().toString().equals("￥400.00"));
        assertEquals("今日", one.tvSelectTime.getText().toString());
        assertEquals("￥400.00", one.tvTotalAmount.getText().toString());
        assertEquals("4件", one.tvQuantityNumber.getText().toString());
        assertEquals("￥100.00", one.tvCostAmount.getText().toString());
        // Four units at average cost 25 cost ￥100.00, so the profit is 400 - 100 = ￥300.00 and the
        // rate is 300 / 400 = 75.00%.
        assertEquals("￥300.00", one.tvProfitAmount.getText().toString());
        assertEquals("75.00%", one.tvProfitRate.getText().toString());
        assertEquals("20件", one.tvPurchaseNum.getText().toString());
        assertEquals("￥500.00", one.tvPurchaseAmount.getText().toString());
        assertEquals("￥280.00", one.tvReceivableAmount.getText().toString());
        assertEquals("￥250.00", one.tvPaidAmount.getText().toString());

        // Entry 1 of the period dialog is yesterday, when none of the data was made.
        preset(one, 1);
        waitFor(() -> one.tvSalesAmount.getText().toString().equals("￥0.00"));
        assertEquals("昨日", one.tvSelectTime.getText().toString());
        assertEquals("0件", one.tvPurchaseNum.getText().toString());
        // With no sales, the profit rate shows 0.00% rather than failing on a division by zero.
        assertEquals("0.00%", one.tvProfitRate.getText().toString());
    }

    @Test
    public void todayTakesItsFirstAndLastSecondButNothingBeyond() throws Exception {
        String token = signIn();
        String customer = partner(server, "客户B", "1");
        int sku = product(server, "T恤", "优衣", 5, 39, "红")[0];
        stockIn(server, token, partner(server, "供应商A", "2"), sku, 20, "10");
        // The four times are the last second of yesterday, the first and last seconds of today,
        // and the first second of tomorrow.
        String[] times = {day(-1) + " 23:59:59", day(0) + " 00:00:00", day(0) + " 23:59:59", day(1) + " 00:00:00"};
        for (int i = 0; i < times.length; i++) {
            // Order i sells 1 << i units (1, 2, 4, 8), and its CreateTime is moved afterwards, so
            // each time maps to one distinct quantity.
            Db.put(row(server, "salesOrders", sold(server, token, customer, sku, 1 << i, "50")), "CreateTime", times[i]);
        }

        FragmentHomeOneNewTestBinding one = one(start(HomeActivity.class));
        // Only the two of today count, 2 + 4 = 6 units, which shows that both edges of the day are
        // included.
        waitFor(() -> one.tvQuantityNumber.getText().toString().equals("6件"));
        assertEquals("￥300.00", one.tvSalesAmount.getText().toString());
        // Six units at 50 make ￥300.00, and at a cost of 10 they make ￥60.00.
        assertEquals("￥60.00", one.tvCostAmount.getText().toString());
    }

    @Test
    public void aCustomRangeEndingBeforeItsStartIsRefusedAndThePanelKeepsItsPeriod() throws Exception {
        String token = signIn();
        int sku = product(server, "T恤", "优衣", 5, 39, "红")[0];
        stockIn(server, token, partner(server, "供应商A", "2"), sku, 10, "20");
        sold(server, token, partner(server, "客户B", "1"), sku, 2, "100");
        HomeActivity home = start(HomeActivity.class);
        FragmentHomeOneNewTestBinding one = one(home);
        // Two shirts sold at 100 today make ￥200.00, which every period that contains today shows.
        waitFor(() -> one.tvSalesAmount.getText().toString().equals("￥200.00"));
        preset(one, 2); // 本月
        assertEquals("本月", one.tvSelectTime.getText().toString());

        // Entry 4 is the custom range, which opens the date dialog twice, first for the start and
        // then for the end.
        preset(one, 4);
        date(50);       // start: today 00:00
        date(49);       // end: a year earlier
        // An end a year before the start is refused with a toast, and the label keeps the last
        // accepted period.
        assertEquals("结束时间不能大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("本月", one.tvSelectTime.getText().toString());

        // coming back to the tab reloads the panel for the period it shows
        long calls = panelCalls();
        click(home.findViewById(R.id.rbHomeTwo));
        click(home.findViewById(R.id.rbHomeOne));
        waitFor(() -> panelCalls() > calls);
        // Waiting a little longer lets the reload's answer reach the views before the figure is
        // read.
        settle(300);
        // The reload used this month, which contains today's ￥200.00 sale.
        assertEquals("￥200.00", one.tvSalesAmount.getText().toString());
    }

    private long panelCalls() {
        // Counts the server log lines of panel requests, which tells how many times the panel has
        // loaded.
        return server.log().stream().filter(l -> l.contains("HomePanelReport")).count();
    }

    /** Picks an entry of the period dialog (今日, 昨日, 本月, 上月, 自定义). */
    private void preset(FragmentHomeOneNewTestBinding one, int index) {
        click(one.tvSelectTime);
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog);
        choose(index);
    }

    /** Sets the year of the date dialog on screen (index 50 is this year) and confirms it. */
    private void date(int yearIndex) {
        waitFor(() -> AppTestBase.dialog() instanceof DateDialog);
        Dialog d = AppTestBase.dialog();
        ((NumberPicker) d.findViewById(R.id.dialog_date_year)).setValue(yearIndex);
        click(d.findViewById(R.id.dialog_date_choose_ensure));
    }

    private static String day(int offset) {
        // Calendar carries the offset across month and year ends before the date is formatted.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static FragmentHomeOneNewTestBinding one(HomeActivity home) {
        // OneFragment in fragmentOne holds the panel's view binding.
        return ((OneFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentOne)).getMBind();
    }
}
