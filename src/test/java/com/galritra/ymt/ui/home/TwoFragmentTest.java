/*
 * Checks the logistics tab of the home screen: freight totals and status badges for a chosen
 * period, and the screens its badges and buttons open. The test waits for each FreightOrderInfo
 * request in the server log, then lets the answer settle before reading the views. A custom range
 * is set through the period dialog and two year pickers, first the start and then the end. A
 * refused reversed range is followed by a forced reload that must keep the accepted range, and the
 * unpaid badge's intent is reused to open the waybill list.
 */
package com.galritra.ymt.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.logistics.LogisticsTestBase;
import com.galritra.ymt.ui.logistics.OrderListActivity;
import com.galritra.ymt.ui.logistics.OrderSearchDetailsActivity;
import com.galritra.ymt.ui.logistics.PlaceOrderActivity;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The logistics home tab: freight totals for a period, badges that open the waybill list. */
public class TwoFragmentTest extends LogisticsTestBase {

    @Test
    public void freightTotalsForAPeriodAndBadgesOpeningTheWaybillList() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.rbHomeTwo));
        View tab = home.getSupportFragmentManager().findFragmentById(R.id.fragmentTwo).getView();
        // The tab loads on first show, and that request's answer is what the zero totals below
        // reflect.
        waitFor(() -> server.log().stream().anyMatch(l -> l.contains("FreightOrderInfo")));
        settle(300);
        // today: the seeded waybills are older
        assertEquals("0", text(tab, R.id.tvOrderTotalCount));
        assertEquals("￥0.00", text(tab, R.id.tvOrderTotalAmount));
        // A badge with a zero count is hidden instead of showing 0.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.tvNotShippedCount).getVisibility());

        // 自定义: from fifty years back to next year
        click(tab.findViewById(R.id.tvSelectTime));
        // Entry 4 of the period dialog is 自定义.
        alert().getListView().performItemClick(null, 4, 4);
        pickYear(0);
        // Index 51 is one year past the current year, so the range covers every seeded waybill.
        pickYear(51);
        waitFor(() -> "5".equals(text(tab, R.id.tvOrderTotalCount)));
        assertEquals("自定义", text(tab, R.id.tvSelectTime));
        // Five waybills total ￥185.00, and their status counts of 2, 1 and 2 fill the badges
        // below.
        assertEquals("￥185.00", text(tab, R.id.tvOrderTotalAmount));
        assertEquals("2", text(tab, R.id.tvNoPaymentCount));
        assertEquals("1", text(tab, R.id.tvNotShippedCount));
        assertEquals("2", text(tab, R.id.tvHaulageingCount));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.tvUntreatedCount).getVisibility());

        // a range ending before it starts is refused and the next reload keeps the accepted one
        click(tab.findViewById(R.id.tvSelectTime));
        alert().getListView().performItemClick(null, 4, 4);
        pickYear(51);
        // The start is now a year after the end, which is refused with the toast below.
        pickYear(0);
        assertEquals("结束时间不能大于开始时间", ShadowToast.getTextOfLatestToast());
        // Request code 1111 with RESULT_OK makes the fragment reload, the third FreightOrderInfo
        // request after the tab's first load and the accepted custom range.
        home.getSupportFragmentManager().findFragmentById(R.id.fragmentTwo).onActivityResult(1111, Activity.RESULT_OK, null);
        waitFor(() -> server.log().stream().filter(l -> l.contains("FreightOrderInfo")).count() == 3);
        settle(300);
        // The reload still shows 5, so the refused range did not replace the accepted one.
        assertEquals("5", text(tab, R.id.tvOrderTotalCount));

        // each badge opens the list on its own tab
        int[] badges = {R.id.rlAll, R.id.rlDfk, R.id.rlDqr, R.id.rlDfh, R.id.rlYsz, R.id.rlYqs};
        Intent unpaid = null;
        for (int i = 0; i < badges.length; i++) {
            click(tab.findViewById(badges[i]));
            // getNextStartedActivity removes the intent it answers, so each loop pass sees only
            // its own click.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("position", -1));
            // Position 1 is the unpaid badge, whose intent is used below to open the list.
            if (i == 1) unpaid = intent;
        }
        click(tab.findViewById(R.id.rlPlaceOrder));
        assertEquals(PlaceOrderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(tab.findViewById(R.id.rlQueryOrder));
        assertEquals(OrderSearchDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        OrderListActivity list = start(OrderListActivity.class, unpaid);
        ListView rows = list.findViewById(R.id.xlv);
        // The unpaid list shows the same 2 waybills the badge counted.
        waitFor(() -> rows(rows) == 2);
        // The list asks the server for unpaid waybills only.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("FreightOrder/Get?payStatus=false")));
    }

    /** Sets the year of the date dialog on screen and confirms it. */
    private void pickYear(int index) {
        // The date dialog is shown asynchronously, and setting the year before it shows would miss
        // it.
        waitFor(() -> AppTestBase.dialog() instanceof DateDialog && AppTestBase.dialog().isShowing());
        Dialog date = AppTestBase.dialog();
        ((NumberPicker) date.findViewById(R.id.dialog_date_year)).setValue(index);
        click(date.findViewById(R.id.dialog_date_choose_ensure));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
