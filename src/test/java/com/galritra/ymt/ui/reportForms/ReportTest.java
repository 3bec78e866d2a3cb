/*
 * Drives the report screens through the UI and checks the figures they show. Each test first seeds
 * stock, sales, purchases or vouchers on the stub server through the fixtures. It then rewrites
 * the CreateTime of the stored rows so they fall on chosen days, and only then opens a report from
 * the home menu. Seeding has to come first because a report loads its figures when a period is
 * chosen or, for the boss report, as it opens. stocked() fills the shared fields that sale() and
 * the tests read, so it must run before any sale.
 */
package com.galritra.ymt.ui.reportForms;

import static com.galritra.ymt.ui.order.TradeFixture.api;
import static com.galritra.ymt.ui.order.TradeFixture.count;
import static com.galritra.ymt.ui.order.TradeFixture.doc;
import static com.galritra.ymt.ui.order.TradeFixture.item;
import static com.galritra.ymt.ui.order.TradeFixture.partner;
import static com.galritra.ymt.ui.order.TradeFixture.product;
import static com.galritra.ymt.ui.order.TradeFixture.row;
import static com.galritra.ymt.ui.order.TradeFixture.sold;
import static com.galritra.ymt.ui.order.TradeFixture.stockIn;
import static com.galritra.ymt.ui.order.TradeFixture.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.databinding.FragmentHomeOneNewTestBinding;
import com.galritra.ymt.databinding.FragmentReportSalesYearMonthBinding;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.finance.FinanceFixture;
import com.galritra.ymt.ui.home.OneFragment;
import com.galritra.ymt.ui.reportForms.f.SalesMonthFragment;
import com.galritra.ymt.ui.reportForms.f.SalesYearFragment;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.numberpicker.NumberPicker;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import stubserver.Db;

/** Sales report by year and month, purchase report of a month, boss report of a period: from 报表 on the home screen. */
public class ReportTest extends AppTestBase {
    /**
     * Set by stocked(): the session token, the two partner ids, and the code of the first
     * stock-in, which purchasesOfAMonthByDay re-dates; sku is the one SKU every stock-in and sale
     * here goes to.
     */
    private String token, customer, supplier, bought;
    private int sku;

    /** Signs in with a product in stock, bought num at price (its average purchase price). */
    private void stocked(int num, String price) throws Exception {
        token = signIn();
        customer = partner(server, "客户B", "1");
        supplier = partner(server, "供应商A", "2");
        // Only the first SKU of the product is kept, so every later movement in this class uses
        // the same item and the same average cost.
        sku = product(server, "T恤", "优衣", 5, 39, "红")[0];
        bought = stockIn(server, token, supplier, sku, num, price);
    }

    private void sale(int num, String price, String time) throws Exception {
        // Records a sale, finds its salesOrders row by the returned code and overwrites
        // CreateTime, so the reports place it on the given day and time.
        Db.put(row(server, "salesOrders", sold(server, token, customer, sku, num, price)), "CreateTime", time);
    }

    /** Home → 报表 → the report at the given entry. */
    private <A extends Activity> A open(int entry, Class<A> cls) {
        HomeActivity home = start(HomeActivity.class);
        FragmentHomeOneNewTestBinding one = ((OneFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentOne)).getMBind();
        // Builds the third cell of the home menu straight from its adapter and clicks it, which
        // starts ReportHomeActivity.
        one.rgMenu.getAdapter().getView(2, null, one.rgMenu).performClick();
        ReportHomeActivity reports = next(home, ReportHomeActivity.class);
        // entry is a view id on ReportHomeActivity such as R.id.llSales; clicking it starts cls,
        // which next() returns.
        click(reports.findViewById(entry));
        return next(reports, cls);
    }

    @Test
    public void salesByYearThenByMonth() throws Exception {
        stocked(6, "4");
        stockIn(server, token, supplier, sku, 3, "3.5"); // 9 for 34.50: each costs 3.8333…, not 3.83
        sale(2, "50", "2024-03-10 10:00:00");
        sale(1, "100", "2024-05-03 09:00:00");
        sale(3, "60", "2024-05-20 18:30:00");
        ReportSalesActivity sales = open(R.id.llSales, ReportSalesActivity.class);

        // The year view is the first fragment of the sales report; the month view is the second
        // and is only reached through tvRight.
        FragmentReportSalesYearMonthBinding year = ((SalesYearFragment) sales.getMFragments()[0]).getMBind();
        click(year.tvSelectTime);
        date(2024, 1, 1);
        // The total fills in after the date is confirmed, so it is awaited before anything is
        // read; ￥380.00 is 2 × 50 + 100 + 3 × 60.
        waitFor(() -> year.tvTotalAmount.getText().toString().equals("￥380.00"));
        assertEquals("2024", year.tvSelectTime.getText().toString());
        // Cost of the 6 units sold uses the exact average, 6 × 34.50 / 9 = 23.00, where 6 × 3.83
        // would give 22.98.
        assertEquals("￥23.00", year.tvCostAmount.getText().toString());
        assertEquals("￥357.00", year.tvProfitAmount.getText().toString());
        // The rate is profit over sales: 357 / 380 = 0.93947, shown as 93.95%.
        assertEquals("93.95%", year.tvProfitRate.getText().toString());
        assertEquals(2, count(year.nslv));
        salesRow(item(year.nslv, 0), "2024-03", "￥100.00", "￥7.67", "92.33");
        // May sums both May sales: 280.00 sales, 4 × 3.8333 = 15.33 cost, and 264.67 / 280 =
        // 94.52%.
        salesRow(item(year.nslv, 1), "2024-05", "￥280.00", "￥15.33", "94.52");

        // The month fragment's binding is read only after tvRight has switched to it.
        click(sales.findViewById(R.id.tvRight));
        FragmentReportSalesYearMonthBinding month = ((SalesMonthFragment) sales.getMFragments()[1]).getMBind();
        click(month.tvSelectTime);
        date(2024, 5, 1);
        waitFor(() -> month.tvTotalAmount.getText().toString().equals("￥280.00"));
        assertEquals("94.52%", month.tvProfitRate.getText().toString());
        assertEquals(2, count(month.nslv));
        // One row per day with sales: (100 − 3.83) / 100 gives 96.17% and (180 − 11.50) / 180
        // gives 93.61%.
        salesRow(item(month.nslv, 0), "2024-05-03", "￥100.00", "￥3.83", "96.17");
        salesRow(item(month.nslv, 1), "2024-05-20", "￥180.00", "￥11.50", "93.61");
    }

    @Test
    public void purchasesOfAMonthByDay() throws Exception {
        // The first stock-in is 10 × 20 = 200.00; its code is kept in bought and re-dated below.
        stocked(10, "20");
        // The new 5 × 30 and the first 10 × 20 are both moved to May 3, and the 2 × 40 to May 20,
        // by editing their purchaseOrders rows.
        Db.put(row(server, "purchaseOrders", stockIn(server, token, supplier, sku, 5, "30")), "CreateTime", "2024-05-03 15:00:00");
        Db.put(row(server, "purchaseOrders", bought), "CreateTime", "2024-05-03 10:00:00");
        Db.put(row(server, "purchaseOrders", stockIn(server, token, supplier, sku, 2, "40")), "CreateTime", "2024-05-20 08:00:00");
        // This 9 × 10 order is posted with no Review call and is left out: the total 430.00 is 200
        // + 150 + 80, and no row appears for May 10.
        String pending = api(server, token, "POST", "api/PurchaseOrder/Post", doc(supplier, "PurchaseOrderDetailList", sku, 9, "10")).getAsString();
        Db.put(row(server, "purchaseOrders", pending), "CreateTime", "2024-05-10 08:00:00");
        ReportPurchaseActivity purchases = open(R.id.llPurchase, ReportPurchaseActivity.class);

        click(purchases.mBind.tvSelectTime);
        date(2024, 5, 1);
        waitFor(() -> purchases.mBind.tvMoney.getText().toString().equals("430.00"));
        assertEquals("2024-05", purchases.mBind.tvSelectTime.getText().toString());
        assertEquals(2, count(purchases.mBind.xlv));
        // The two May 3 orders merge into one day row, 200 + 150 = 350.
        assertEquals("2024-05-03", text(item(purchases.mBind.xlv, 0), R.id.tvDate));
        assertEquals("￥350.00", text(item(purchases.mBind.xlv, 0), R.id.tvCostAmount));
        assertEquals("2024-05-20", text(item(purchases.mBind.xlv, 1), R.id.tvDate));
        assertEquals("￥80.00", text(item(purchases.mBind.xlv, 1), R.id.tvCostAmount));
    }

    @Test
    public void bossReportOfThisMonth() throws Exception {
        stocked(10, "20");
        // Stock costs 20 each, so selling 3 at 100 gives 300.00 sales income and 60.00 sales cost.
        sold(server, token, customer, sku, 3, "100");
        // Subjects made with type 2 appear under income and those with type 1 under expense; each
        // voucher is booked with the type of its subject.
        String interest = FinanceFixture.subject(server, token, "利息", 2);
        String rent = FinanceFixture.subject(server, token, "房租", 1), power = FinanceFixture.subject(server, token, "水电", 1);
        FinanceFixture.voucher(server, token, 2, interest, "1", "60", "银行");
        FinanceFixture.voucher(server, token, 1, rent, "1", "1000", "房东");
        FinanceFixture.voucher(server, token, 1, power, "1", "50", "");
        // No period is picked, so the report's opening period has to hold these records, which
        // keep the time they were created.
        ReportBossActivity boss = open(R.id.llBoss, ReportBossActivity.class);

        ExpandableListView list = boss.mBind.expandList;
        // The adapter is set once the report has loaded, so its presence marks the data as ready.
        waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // The bracketed count matches the rows under a line: two groups under each total, one
        // subject under 费用收入 and two under 费用支出.
        line(groups.getGroupView(0, false, null, list), "累计收入(2)", "￥360.00");
        ExpandableListAdapter income = inner(groups, 0);
        line(income.getGroupView(0, false, null, list), "[销售收入]", "￥300.00");
        line(income.getGroupView(1, false, null, list), "[费用收入](1)", "￥60.00");
        line(income.getChildView(1, 0, true, null, list), "[利息]", "￥60.00");
        line(groups.getGroupView(1, false, null, list), "累计支出(2)", "￥1110.00");
        ExpandableListAdapter spent = inner(groups, 1);
        line(spent.getGroupView(0, false, null, list), "[销售成本]", "￥60.00");
        line(spent.getGroupView(1, false, null, list), "[费用支出](2)", "￥1050.00");
        line(spent.getChildView(1, 0, false, null, list), "[房租]", "￥1000.00");
        line(spent.getChildView(1, 1, true, null, list), "[水电]", "￥50.00");
        // Profit is income less spending, 360 − 1110 = −750, shown with the minus after the
        // currency sign.
        line(groups.getGroupView(2, false, null, list), "利润", "￥-750.00");
    }

    @Test
    public void periodsTakeTheirFirstAndLastSecondButNothingBeyond() throws Exception {
        stocked(10, "20");
        // Each array puts one record just before a period edge and one just after it, around May 1
        // at the start and around May 31 or May 20 at the end.
        String[] sales = {"2024-04-30 23:59:59", "2024-05-01 00:00:00", "2024-05-31 23:59:59", "2024-06-01 00:00:00"};
        String[] vouchers = {"2024-04-30 23:59:59", "2024-05-01 00:00:00", "2024-05-20 23:59:59", "2024-05-21 00:00:00"};
        String interest = FinanceFixture.subject(server, token, "利息", 2);
        for (int i = 0; i < 4; i++) {
            // Sale amounts 10, 20, 40, 80 and voucher amounts 1, 2, 4, 8 are distinct powers of
            // two times a base, so each total shows exactly which records it holds.
            sale(1, String.valueOf(10 << i), sales[i]);
            FinanceFixture.voucher(server, token, 2, interest, "1", String.valueOf(1 << i), "");
            // The voucher call returns no code here, so the newest row of the costs table is taken
            // as the one just made and re-dated.
            List<JsonObject> costs = server.db.table("costs");
            Db.put(costs.get(costs.size() - 1), "CreateTime", vouchers[i]);
        }

        ReportSalesActivity salesReport = open(R.id.llSales, ReportSalesActivity.class);
        click(salesReport.findViewById(R.id.tvRight));
        FragmentReportSalesYearMonthBinding month = ((SalesMonthFragment) salesReport.getMFragments()[1]).getMBind();
        click(month.tvSelectTime);
        date(2024, 5, 1);
        // Only the May 1 and May 31 sales count, 20 + 40 = 60.00; the April 30 and June 1 ones
        // fall outside.
        waitFor(() -> month.tvTotalAmount.getText().toString().equals("￥60.00"));
        assertEquals("2024-05-01", text(item(month.nslv, 0), R.id.tvDate));
        assertEquals("2024-05-31", text(item(month.nslv, 1), R.id.tvDate));

        ReportBossActivity boss = open(R.id.llBoss, ReportBossActivity.class);
        waitFor(() -> boss.mBind.expandList.getExpandableListAdapter() != null);
        ExpandableListAdapter thisMonth = boss.mBind.expandList.getExpandableListAdapter();
        // The boss report's picker asks for two dates in turn, the start of the period and then
        // its end.
        click(boss.mBind.tvSelectTime);
        date(2024, 5, 1);
        date(2024, 5, 20);
        assertEquals("2024-05-01 至 2024-05-20", boss.mBind.tvSelectTime.getText().toString());
        // The report installs a new adapter object when it reloads, so a change of object shows
        // that the chosen period has been applied.
        waitFor(() -> boss.mBind.expandList.getExpandableListAdapter() != thisMonth);
        ExpandableListAdapter income = inner(boss.mBind.expandList.getExpandableListAdapter(), 0);
        // Between May 1 and May 20 only the 20.00 sale falls, and the vouchers of 2 and 4 make
        // 6.00 of interest under one subject.
        line(income.getGroupView(0, false, null, boss.mBind.expandList), "[销售收入]", "￥20.00");
        line(income.getGroupView(1, false, null, boss.mBind.expandList), "[费用收入](1)", "￥6.00");
    }

    /** Sets the date dialog on screen to the given year, month and day and confirms it. */
    private void date(int year, int month, int day) {
        // Waits for the DateDialog opened by the previous click before reading its pickers.
        waitFor(() -> AppTestBase.dialog() instanceof DateDialog);
        Dialog d = AppTestBase.dialog();
        ((NumberPicker) d.findViewById(R.id.dialog_date_year)).setValue(year - Calendar.getInstance().get(Calendar.YEAR) + 50);
        ((NumberPicker) d.findViewById(R.id.dialog_date_month)).setValue(month - 1);
        ((NumberPicker) d.findViewById(R.id.dialog_date_day)).setValue(day - 1);
        click(d.findViewById(R.id.dialog_date_choose_ensure));
    }

    private static void salesRow(View row, String date, String amount, String cost, String rate) {
        assertEquals(date, text(row, R.id.tvDate));
        assertEquals(amount, text(row, R.id.tvTotalAmount));
        assertEquals(cost, text(row, R.id.tvCostAmount));
        assertEquals("毛利率:" + rate + "%", text(row, R.id.tvProfitRate));
    }

    /** The list of second-level rows under a top-level group of the boss report. */
    private static ExpandableListAdapter inner(ExpandableListAdapter groups, int group) {
        // Child 0 of a top-level group is itself an ExpandableListView; it is built with null
        // parents and only its adapter is used.
        return ((ExpandableListView) groups.getChildView(group, 0, true, null, null)).getExpandableListAdapter();
    }

    private static void line(View row, String name, String money) {
        assertEquals(name, text(row, R.id.tvName));
        assertEquals(money, text(row, R.id.tvMoney));
    }
}
