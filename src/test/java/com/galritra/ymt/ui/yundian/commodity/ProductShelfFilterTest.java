/*
 * Checks which specifications the shop's product list and detail screens count and price, using a
 * shirt with two of its three specifications shelved. An on-shelf list uses only the shelved
 * specifications. An off-shelf list uses only the others.
 */
package com.galritra.ymt.ui.yundian.commodity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.commodity.ProductTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** The shop's views of the products: Product/Get by shelf, QueryByCode with isShop. */
public class ProductShelfFilterTest extends ProductTestBase {

    @Test
    public void shopListsAndDetailsShowOnlyTheSpecificationsOnOrOffTheShelf() throws Exception {
        login();
        JsonObject shirt = product("T恤", "优衣", null, new String[0], "红=59", "蓝=39", "白=45");
        product("饼干", "", null, new String[0], "原味=12");
        for (int i = 0; i < 2; i++) {
            Db.put(detail(shirt, i), "IsShelf", true); // as the shop's shelf switch leaves them
            // Shop prices become 49 and 50, which the on-shelf row shows as its price range.
            Db.put(detail(shirt, i), "ShopPrice", 49.0 + i);
        }

        YdCommodityListActivity onShelf = start(YdCommodityListActivity.class, new Intent().putExtra("isShelf", true));
        ListView rows = onShelf.findViewById(R.id.xlv);
        waitFor(() -> rows(rows).size() == 4); // the newest first, then the seeded goods
        assertEquals("[优衣]T恤", text(rows(rows).get(0), R.id.tvProductName));
        // Only the two shelved specifications are counted, so the third, white, is left out.
        assertEquals("含2种规格", text(rows(rows).get(0), R.id.tvPropertyNameMeasureName));
        assertEquals("￥49.00-￥50.00", text(rows(rows).get(0), R.id.tvUnitPrice));
        rows(rows).get(0).performClick();
        YdCommodityDetailsActivity details = next(onShelf, YdCommodityDetailsActivity.class);
        ListView specs = details.findViewById(R.id.nslv);
        waitFor(() -> specs.getAdapter() != null);
        // The details list the same two shelved specifications, with red first.
        assertEquals(2, rows(specs).size());
        assertEquals("红", text(rows(specs).get(0), R.id.tvProductName));

        YdCommodityListActivity offShelf = start(YdCommodityListActivity.class, new Intent().putExtra("isShelf", false));
        ListView offRows = offShelf.findViewById(R.id.xlv);
        // Off the shelf are the new biscuit, listed first, and the shirt with its white
        // specification, priced at its own 45.
        waitFor(() -> rows(offRows).size() == 2);
        assertEquals("[优衣]T恤", text(rows(offRows).get(1), R.id.tvProductName));
        assertEquals("含1种规格", text(rows(offRows).get(1), R.id.tvPropertyNameMeasureName));
        assertEquals("￥45.00", text(rows(offRows).get(1), R.id.tvUnitPrice));
    }
}
