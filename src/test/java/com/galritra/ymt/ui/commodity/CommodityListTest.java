/*
 * Tests the product list screen: what each row shows, searching by key, filtering by category and
 * loading page by page. Products are posted and categories and stock inserted through
 * ProductTestBase before the screen starts. The list shows the newest product first, and the three
 * seeded goods always add to the counts.
 */
package com.galritra.ymt.ui.commodity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Browse products, search by key, filter by category; paging. */
public class CommodityListTest extends ProductTestBase {

    @Test
    public void browseSearchAndFilterByCategory() throws Exception {
        login();
        int clothes = category("服装", 0);
        // 衬衫 is a child of 服装, so the filter by 服装 later must also reach products in its
        // subcategory.
        int shirts = category("衬衫", clothes);
        int food = category("食品", 0);
        JsonObject shirt = product("T恤", "优衣", shirts, new String[0], "红=59", "蓝=39");
        stock(detail(shirt, 0), 12);
        product("饼干", "", food, new String[0], "原味=12");

        CommodityListActivity screen = start(CommodityListActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        // Five rows: the three seeded goods plus the two posted.
        waitFor(() -> rows(list).size() == 5);
        List<View> rows = rows(list);
        assertEquals("饼干", text(rows.get(0), R.id.tvProductName));
        // A single specification shows one price and not a range.
        assertEquals("￥12.00", text(rows.get(0), R.id.tvUnitPrice));
        assertEquals("[优衣]T恤", text(rows.get(1), R.id.tvProductName));
        assertEquals("含2种规格", text(rows.get(1), R.id.tvPropertyNameMeasureName));
        // The stock shown is the sum over the product's specifications; here only 红 has stock, 12.
        assertEquals("库存12", text(rows.get(1), R.id.tvQuantity));
        assertEquals("￥39.00-￥59.00", text(rows.get(1), R.id.tvUnitPrice));

        type(screen.findViewById(R.id.etKey), "优衣");
        click(screen.findViewById(R.id.tvSearch));
        // The key 优衣 matches only the shirt's brand, so one row is left.
        waitFor(() -> rows(list).size() == 1);
        assertEquals("[优衣]T恤", text(rows(list).get(0), R.id.tvProductName));

        // The key is cleared first, so only the category filter applies to the next load.
        type(screen.findViewById(R.id.etKey), "");
        pickCategory(screen, screen.findViewById(R.id.rlSelectCategory), clothes, "服装");
        waitFor(() -> rows(list).size() == 1);
        // Filtering by the parent category 服装 finds the shirt, which is filed under the child 衬衫.
        assertEquals("[优衣]T恤", text(rows(list).get(0), R.id.tvProductName));

        click(screen.findViewById(R.id.tvClean));
        // Clearing the filter brings back all five rows.
        waitFor(() -> rows(list).size() == 5);
    }

    @Test
    public void listLoadsTenAtATimeUntilTheLastPage() throws Exception {
        login();
        // Twelve products named 商品1 to 商品12, each priced at its own number.
        for (int i = 1; i <= 12; i++) product("商品" + i, "", null, new String[0], "默认=" + i);

        CommodityListActivity screen = start(CommodityListActivity.class);
        ListView list = screen.findViewById(R.id.xlv);
        // The first page holds ten rows, newest first, so it starts with 商品12.
        waitFor(() -> rows(list).size() == 10);
        assertEquals("商品12", text(rows(list).get(0), R.id.tvProductName));
        View more = screen.findViewById(R.id.xlistview_footer_content);
        // The footer stays visible while more pages remain.
        assertEquals(View.VISIBLE, more.getVisibility());

        click(more);
        // Fifteen rows, 12 posted plus 3 seeded; the second page brings the last five.
        waitFor(() -> rows(list).size() == 15);
        // Rows 0 to 11 are 商品12 down to 商品1, and the seeded goods follow.
        assertEquals("商品1", text(rows(list).get(11), R.id.tvProductName));
        // The footer hides once the last page has loaded.
        assertEquals(View.GONE, more.getVisibility());
    }
}
