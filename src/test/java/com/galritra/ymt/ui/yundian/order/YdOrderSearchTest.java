/*
 * Runs the shop's order search. One test picks a pay type and start time on the search screen and
 * reads the results screen it opens. The other starts the results screen directly with the extras
 * the search screen hands over. It filters by paid state, then by audit status 4 with a product
 * name, which once finds none.
 */
package com.galritra.ymt.ui.yundian.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.yundian.ShopTestBase;
import com.galritra.ymt.ui.yundian.YdHomeActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/** Search the shop's orders. */
public class YdOrderSearchTest extends ShopTestBase {

    @Test
    public void searchCashOnDeliveryOrdersSinceADay() throws Exception {
        YdHomeActivity home = shopHome();
        YdOrderSearchActivity search = open(home, R.id.rgMenuOrder, "订单查询", YdOrderSearchActivity.class);
        click(search.findViewById(R.id.tvPayType));
        ((AlertDialog) AppTestBase.dialog()).getListView().performItemClick(null, 1, 1); // 货到付款
        click(search.findViewById(R.id.tvStartTime));
        // The year column is indexed so that 50 is the current year, hence the offset back to the
        // asserted year. Month index 4 and day index 0 give the asserted month and day.
        pickDate(50 - (Calendar.getInstance().get(Calendar.YEAR) - 2024), 4, 0, 0, 0); // 2024-05-01 00:00
        // The chosen start is shown with zero seconds.
        assertEquals("2024-05-01 00:00:00", text(search.findViewById(R.id.tvStartTime), R.id.tvStartTime));
        click(search.findViewById(R.id.tvNext));

        YdOrderSearchDetailsActivity results = next(search, YdOrderSearchDetailsActivity.class);
        ListView list = results.findViewById(R.id.xlv);
        waitFor(() -> rows(list).size() == 2);
        assertEquals("查询结果: 2条", text(results.findViewById(R.id.tvCount), R.id.tvCount));
        // Results are listed newest order first.
        assertEquals(List.of("销售单号:YDD202405080003", "销售单号:YDD202405060001"), codes(list));
    }

    @Test
    public void paidDoneAndProductFiltersOfTheResults() throws Exception {
        login();
        YdOrderSearchDetailsActivity paid = results(new Intent().putExtra("payState", "1"));
        assertEquals(List.of("销售单号:YDD202405070002", "销售单号:YDD202404200004"), codes(paid.findViewById(R.id.xlv)));

        YdOrderSearchDetailsActivity oranges = results(new Intent().putExtra("auditStatus", "4").putExtra("key", "橙子"));
        assertEquals(List.of("销售单号:YDD202404200004"), codes(oranges.findViewById(R.id.xlv)));
        YdOrderSearchDetailsActivity apples = results(new Intent().putExtra("auditStatus", "4").putExtra("key", "苹果"));
        assertEquals("查询结果: 0条", text(apples.findViewById(R.id.tvCount), R.id.tvCount));
    }

    /** The results screen with the filters the search screen hands over (empty ones as it leaves them). */
    private YdOrderSearchDetailsActivity results(Intent filters) {
        // Start and end times are set empty, as the search screen leaves them when no date is
        // picked.
        YdOrderSearchDetailsActivity results = start(YdOrderSearchDetailsActivity.class, filters.putExtra("startTime", "").putExtra("endTime", ""));
        ListView list = results.findViewById(R.id.xlv);
        // An adapter on the list means the results have arrived.
        waitFor(() -> list.getAdapter() != null);
        return results;
    }

    private List<String> codes(ListView list) {
        return rows(list).stream().map(r -> text(r, R.id.tvCode)).collect(Collectors.toList());
    }
}
