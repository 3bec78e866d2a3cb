/*
 * Tests the details screen reached by tapping the newest product in the list. The first test
 * checks the heading, the price range, the unit, the specification rows with their stock, minimum
 * order and price, and the picture banner with one indicator per picture. The second test taps the
 * banner and checks that the photo viewer is started. Both build their data with ProductTestBase
 * and open the screen through firstProductDetails.
 */
package com.galritra.ymt.ui.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.PhotoLookActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Product details with its pictures, prices and the stock of each specification. */
public class CommodityDetailsTest extends ProductTestBase {

    @Test
    public void detailsShowPricesStockPerSpecificationAndPictures() throws Exception {
        login();
        String front = server.storeFile("front.jpg", new byte[]{1});
        String back = server.storeFile("back.jpg", new byte[]{2});
        // Two pictures give the banner two pages, and the prices 59 and 39 give a range.
        JsonObject shirt = product("T恤", "优衣", null, new String[]{front, back}, "红=59", "蓝=39");
        // Only 红 is stocked; 蓝 has no stock row, so it must show zero.
        stock(detail(shirt, 0), 5);

        CommodityDetailsActivity details = firstProductDetails();

        View screen = details.findViewById(android.R.id.content);
        assertEquals("[优衣]T恤", text(screen, R.id.tvProductName));
        // The range runs from the lowest sale price to the highest, 39 to 59, whichever order the
        // specifications were posted in.
        assertEquals("￥39.00-￥59.00", text(screen, R.id.tvSalePrice));
        assertEquals("单位:件", text(screen, R.id.tvMeasureName));
        List<View> specs = rows(details.findViewById(R.id.nslv));
        assertEquals("红", text(specs.get(0), R.id.tvProductName));
        assertEquals("库存5", text(specs.get(0), R.id.tvStockQuantity));
        // Built from the posted QuantityNumber "1" and the measure 件.
        assertEquals("1件起订", text(specs.get(0), R.id.tvQuantityNumber));
        assertEquals("￥59.00", text(specs.get(0), R.id.tvTotalAmount));
        assertEquals("库存0", text(specs.get(1), R.id.tvStockQuantity));
        ViewPager banner = details.findViewById(R.id.vp);
        assertEquals(2, banner.getAdapter().getCount());
        // The indicator holds one child per picture, matching the banner's two pages.
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.llIndicator)).getChildCount());
    }

    @Test
    public void tappingThePictureOpensThePhotoViewer() throws Exception {
        login();
        String front = server.storeFile("front.jpg", new byte[]{1});
        product("T恤", "优衣", null, new String[]{front}, "红=59");
        CommodityDetailsActivity details = firstProductDetails();

        ViewPager banner = details.findViewById(R.id.vp);
        // A down and an up at the same point 50 ms apart form a tap, not a swipe, so the banner
        // treats it as a click.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // Gives the posted click handling time to run before the started activity is read.
        settle(400);
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertNotNull(viewer);
        assertEquals(PhotoLookActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /** The details of the newest product, opened from the product list (it and the 3 seeded goods). */
    private CommodityDetailsActivity firstProductDetails() {
        CommodityListActivity list = start(CommodityListActivity.class);
        ListView rows = list.findViewById(R.id.xlv);
        // Waits for the four rows (the product made plus the three seeded); tapping before they
        // load would find no row 0.
        waitFor(() -> rows(rows).size() == 4);
        rows(rows).get(0).performClick();
        CommodityDetailsActivity details = next(list, CommodityDetailsActivity.class);
        // The price text fills only once the details have loaded, so waiting on it keeps the
        // callers' assertions from reading empty views.
        waitFor(() -> !text(details.findViewById(android.R.id.content), R.id.tvSalePrice).isEmpty());
        return details;
    }
}
