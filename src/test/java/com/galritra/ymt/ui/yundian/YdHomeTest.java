/*
 * Drives the shop home through the shared steps of ShopTestBase. One test checks the hours line
 * and the two order badges, and checks that each menu entry or row opens its screen with the right
 * extras. The other test cancels the only pending order and hands each finished screen's result
 * back up to the home. The home's pending badge then hides.
 */
package com.galritra.ymt.ui.yundian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.yundian.commodity.YdCommodityListActivity;
import com.galritra.ymt.ui.yundian.order.YdOrderDetailsActivity;
import com.galritra.ymt.ui.yundian.order.YdOrderSearchActivity;
import com.galritra.ymt.ui.yundian.order.YdOrderUnCheckActivity;

import org.junit.Test;

import stubserver.Db;

/** The shop's home: its hours, the pending-order badges and the menus. */
public class YdHomeTest extends ShopTestBase {

    @Test
    public void shopHomeShowsHoursAndPendingCountsAndOpensItsScreens() throws Exception {
        YdHomeActivity home = shopHome();
        // The badges fill in from the server after the screen starts, so the test waits until the
        // receipt badge shows before reading any.
        waitFor(() -> !badge(home, R.id.rgMenuOrder, "待收货订单").isEmpty());
        assertEquals("08:00 - 22:00", text(home.findViewById(R.id.tvTimeMsg), R.id.tvTimeMsg));
        // the seeded orders: one pending review, one awaiting receipt (another company's pending one is not counted)
        assertEquals("1", badge(home, R.id.rgMenuOrder, "待审核订单"));
        assertEquals("1", badge(home, R.id.rgMenuOrder, "待收货订单"));

        // Both order entries open the same list screen, with the auditStatus extra set to 0 for
        // pending review and 1 for awaiting receipt.
        assertEquals("0", open(home, R.id.rgMenuOrder, "待审核订单", YdOrderUnCheckActivity.class).getIntent().getStringExtra("auditStatus"));
        assertEquals("1", open(home, R.id.rgMenuOrder, "待收货订单", YdOrderUnCheckActivity.class).getIntent().getStringExtra("auditStatus"));
        open(home, R.id.rgMenuOrder, "订单查询", YdOrderSearchActivity.class);
        assertTrue(open(home, R.id.rgMenuCommodity, "在售商品", YdCommodityListActivity.class).getIntent().getBooleanExtra("isShelf", false));
        // The default here is true, so reading false proves the entry set the extra rather than
        // left it out.
        assertEquals(false, open(home, R.id.rgMenuCommodity, "下架商品", YdCommodityListActivity.class).getIntent().getBooleanExtra("isShelf", true));
        click(home.findViewById(R.id.rlTime));
        next(home, YdShopTimeActivity.class);
        click(home.findViewById(R.id.rlLink));
        next(home, YdLinkMyActivity.class);
        click(home.findViewById(R.id.rlShare));
        next(home, YdShareStoreActivity.class);
    }

    @Test
    public void badgeClearsWhenTheLastPendingOrderIsCancelled() throws Exception {
        YdHomeActivity home = shopHome();
        waitFor(() -> "1".equals(badge(home, R.id.rgMenuOrder, "待审核订单")));
        YdOrderUnCheckActivity pending = open(home, R.id.rgMenuOrder, "待审核订单", YdOrderUnCheckActivity.class);
        ListView list = pending.findViewById(R.id.xlv);
        waitFor(() -> rows(list).size() == 1);
        rows(list).get(0).performClick();
        YdOrderDetailsActivity details = next(pending, YdOrderDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.tvThree).isShown());
        click(details.findViewById(R.id.tvThree)); // 取消
        confirm();
        waitFor(details::isFinishing);
        // Cancelling sets the order's AuditStatus to 3 in the server's records.
        assertEquals("3", Db.s(shopOrder("YDD202405060001"), "AuditStatus"));

        returnTo(pending, details);
        waitFor(() -> rows(list).isEmpty());
        returnTo(home, pending);
        // The home asks for the pending count once when it opens and again when the list screen
        // returns, so two logged requests mean the refresh has been sent.
        waitFor(() -> server.log().stream().filter(l -> l.contains("ShopOrder/Get?intPageSize=1&auditStatus=0")).count() == 2);
        settle(300);
        // With no pending order the badge view is hidden, which badge reports as an empty string.
        assertEquals("", badge(home, R.id.rgMenuOrder, "待审核订单"));
        assertEquals("1", badge(home, R.id.rgMenuOrder, "待收货订单"));
    }
}
