/*
 * Tests the copy screen opened from a product row's copy button, for both outcomes of saving it. A
 * saved copy must become a new product with its own codes and SKU ids. It keeps the source's
 * brand, pictures and specification names, and the stored source row must stay unchanged. A copy
 * with every specification deleted must be refused and add no product. The data is posted through
 * ProductTestBase before the list screen starts, so the list opens on it.
 */
package com.galritra.ymt.ui.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** Copy a product as a new one. */
public class CommodityCopyTest extends ProductTestBase {

    @Test
    public void copyMakesANewProductAndLeavesTheSourceAsItWas() throws Exception {
        login();
        String front = server.storeFile("front.jpg", new byte[]{1});
        // Two specifications, 红 at 59 and 蓝 at 39, with one picture; the answer is the stored row
        // of the new product.
        JsonObject source = product("T恤", "优衣", null, new String[]{front}, "红=59", "蓝=39");
        // The source's JSON text is snapshotted before the copy, so the later comparison catches
        // any change the copy makes to the stored source.
        String sourceCopy = source.toString();
        // Stock is given only to the first specification, so stock belonging to the source must
        // not carry over to the copy.
        stock(detail(source, 0), 5);
        CommodityListActivity list = start(CommodityListActivity.class);
        CommodityCopyActivity copy = openFromRow(list, R.id.ivCopyAdd, CommodityCopyActivity.class);

        assertEquals("T恤", text(copy.findViewById(android.R.id.content), R.id.etName));
        type(copy.findViewById(R.id.etName), "T恤新款");
        LinearLayout specs = copy.findViewById(R.id.llProperty);
        // Child 1 is the second specification (蓝), repriced from 39 to 45 with quantity 2.
        priceAndQuantity(specs.getChildAt(1), "45", "2");
        save(copy);
        answer("新增商品成功");
        assertEquals(Activity.RESULT_OK, shadowOf(copy).getResultCode());

        // Index 3 is the source, behind the three rows already in the table, and index 4 is the
        // copy appended after it.
        assertEquals(sourceCopy, server.db.table("products").get(3).toString());
        JsonObject p = server.db.table("products").get(4);
        assertNotEquals(Db.s(source, "Code"), Db.s(p, "Code"));
        assertEquals("T恤新款", Db.s(p, "Name"));
        assertEquals("优衣", Db.s(p, "BrandName"));
        assertEquals(front, Db.s(Db.arr(p, "ProductImages").get(0).getAsJsonObject(), "Url"));
        for (int i = 0; i < 2; i++) {
            assertNotEquals(Db.s(detail(source, i), "Id"), Db.s(detail(p, i), "Id"));
            assertNotEquals(Db.s(detail(source, i), "ProductCode"), Db.s(detail(p, i), "ProductCode"));
            assertEquals(Db.s(detail(source, i), "PropertyName"), Db.s(detail(p, i), "PropertyName"));
        }
        // The price is stored as a double, so 45 reads back as "45.0".
        assertEquals("45.0", Db.s(detail(p, 1), "SalePrice"));
        // The table count shows the copy's two specifications were stored as SKUs of their own and
        // did not reuse the source's.
        assertEquals(7, server.db.table("skus").size());

        shadowOf(list).receiveResult(copy.getIntent(), Activity.RESULT_OK, null);
        ListView rows = list.findViewById(R.id.xlv);
        // Five rows: the three seeded goods, the source and the copy.
        waitFor(() -> rows(rows).size() == 5);
        assertEquals("[优衣]T恤新款", text(rows(rows).get(0), R.id.tvProductName));
        // The copy shows no stock, while the source in the next row keeps its 5.
        assertEquals("库存0", text(rows(rows).get(0), R.id.tvQuantity));
        assertEquals("库存5", text(rows(rows).get(1), R.id.tvQuantity));
    }

    @Test
    public void aCopyWithEverySpecificationDeletedIsRefused() throws Exception {
        login();
        product("T恤", "优衣", null, new String[0], "红=59");
        CommodityCopyActivity copy = openFromRow(start(CommodityListActivity.class), R.id.ivCopyAdd, CommodityCopyActivity.class);

        LinearLayout specs = copy.findViewById(R.id.llProperty);
        // Deleting the only specification row leaves the copy with none.
        click(specs.getChildAt(0).findViewById(R.id.ivDelete));
        save(copy);
        answer("请添加规格属性");
        assertFalse(copy.isFinishing());
        // Four rows means the three seeded goods plus the source, so the refused copy was never
        // posted.
        assertEquals(4, server.db.table("products").size());
    }
}
