/*
 * Logs in, creates a category, and opens the add screen from the product list's header button. It
 * fills in the text fields, picks the category, two specification groups and one photo, and sets a
 * price and quantity on each combination row. Saving is checked on the screen's result, on the
 * product and SKU rows the server stored, and on the uploaded image bytes. The result is then
 * passed back to the list, which should show the new price range.
 */
package com.galritra.ymt.ui.commodity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galritra.ymt.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import stubserver.Db;

/** Create a product with specifications, prices and pictures. */
public class CommodityAddTest extends ProductTestBase {

    @Test
    public void createProductWithSpecificationsPricesAndPicture() throws Exception {
        login();
        // The returned value identifies the category again in pickCategory.
        int shirts = category("衬衫", 0);
        CommodityListActivity list = start(CommodityListActivity.class);
        click(list.findViewById(R.id.head_right_txt));
        CommodityAddActivity add = next(list, CommodityAddActivity.class);

        type(add.findViewById(R.id.etName), "T恤");
        type(add.findViewById(R.id.etBrandName), "优衣");
        type(add.findViewById(R.id.etMeasureName), "件");
        pickCategory(add, add.findViewById(R.id.tvCategory), shirts, "衬衫");
        // Each array alternates ids and names: group 颜色 with values 红 and 蓝, and group 尺码 with XL.
        // Two colours times one size gives the two rows checked next.
        pickSpecs(add, new Object[]{1, "颜色", 5, "红", 6, "蓝"}, new Object[]{2, "尺码", 7, "XL"});
        LinearLayout specs = add.findViewById(R.id.llProperty);
        assertEquals(2, specs.getChildCount());
        assertEquals("红,XL", text(specs.getChildAt(0), R.id.tvName));
        // Row 0 (红,XL) gets 59 and 2; row 1 (蓝,XL) gets 39 and 1.
        priceAndQuantity(specs.getChildAt(0), "59", "2");
        priceAndQuantity(specs.getChildAt(1), "39", "1");
        assertEquals("59", text(specs.getChildAt(0), R.id.etUnitPrice));
        pickPhotos(add, galleryPhoto("shirt.jpg", 0xcc2222));

        save(add);
        answer("新增商品成功");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());

        // The new product sits at index 3, after the three rows already in the table.
        JsonObject p = server.db.table("products").get(3);
        assertEquals("T恤", Db.s(p, "Name"));
        assertEquals("优衣", Db.s(p, "BrandName"));
        assertEquals("衬衫", Db.s(p, "CategoryName"));
        assertEquals("红,XL", Db.s(detail(p, 0), "PropertyName"));
        // The price comes back stored as the decimal 59.0, while the quantity stays a whole
        // number.
        assertEquals("59.0", Db.s(detail(p, 0), "SalePrice"));
        assertEquals("2", Db.s(detail(p, 0), "QuantityNumber"));
        assertEquals("蓝,XL", Db.s(detail(p, 1), "PropertyName"));
        String url = Db.s(Db.arr(p, "ProductImages").get(0).getAsJsonObject(), "Url");
        byte[] uploaded = Files.readAllBytes(new File(add.getFilesDir(), "shirt.jpg").toPath());
        // The image address stored on the product serves exactly the bytes of the picked file.
        assertArrayEquals(uploaded, new URL(url).openStream().readAllBytes());
        List<JsonObject> skus = server.db.table("skus");
        // Two SKUs for the new product plus the three already stored make 5, so index 3 is the
        // first new one and shares its id with detail 0.
        assertEquals(5, skus.size());
        assertEquals(Db.s(detail(p, 0), "Id"), Db.s(skus.get(3), "Id"));
        assertEquals("T恤", Db.s(skus.get(3), "ProductName"));
        assertEquals(url, Db.s(skus.get(3), "ImageUrl"));

        // Hands the add screen's result back to the list, as returning from it would, so the list
        // loads its rows again.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        ListView rows = list.findViewById(R.id.xlv);
        waitFor(() -> rows(rows).size() == 4);
        // The price cell spans the lowest to the highest specification price, 39 to 59, with two
        // decimals.
        assertEquals("￥39.00-￥59.00", text(rows(rows).get(0), R.id.tvUnitPrice));
    }
}
