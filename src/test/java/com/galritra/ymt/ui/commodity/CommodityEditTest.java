/*
 * Tests the edit screen opened from a product row and the delete action on it. An edit keeps the
 * Id of each specification it changes and marks a removed specification's SKU as deleted. A newly
 * picked photo is uploaded and kept after the existing ones. A product with stock locks its name
 * and its stocked specification, but keeps the stocked SKU when specifications are picked again.
 * Typing the measure back to its old value keeps the assist measures. Each test posts its data
 * through ProductTestBase, saves, answers the success alert and checks the stored rows, and the
 * list where the list is involved.
 */
package com.galritra.ymt.ui.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Db;

/** Edit a product; delete it. */
public class CommodityEditTest extends ProductTestBase {

    @Test
    public void editNamePriceSpecificationsAndPictures() throws Exception {
        login();
        String front = server.storeFile("front.jpg", new byte[]{1});
        JsonObject shirt = product("T恤", "优衣", null, new String[]{front}, "红=59", "蓝=39");
        // The SKU Ids are read before the edit, so the test can later tell whether 红 was updated
        // in place and what became of 蓝.
        String red = Db.s(detail(shirt, 0), "Id");
        String blue = Db.s(detail(shirt, 1), "Id");
        CommodityListActivity list = start(CommodityListActivity.class);
        CommodityEditActivity edit = openFromRow(list, R.id.ivEdit, CommodityEditActivity.class);

        type(edit.findViewById(R.id.etName), "圆领T恤");
        type(edit.findViewById(R.id.etBrandName), "优衣库");
        LinearLayout specs = edit.findViewById(R.id.llProperty);
        // Row 0 is 红: its price changes from 59 to 69 and its minimum quantity to 3.
        priceAndQuantity(specs.getChildAt(0), "69", "3");
        // Deleting row 1 (蓝) must remove that row from the screen at once, before saving.
        click(specs.getChildAt(1).findViewById(R.id.ivDelete));
        assertEquals(1, specs.getChildCount());
        pickPhotos(edit, galleryPhoto("back.jpg", 0x2222cc));
        save(edit);
        answer("编辑商品成功");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Index 3 is the edited product, after the three seeded rows; an edit must not append a
        // new one.
        JsonObject p = server.db.table("products").get(3);
        assertEquals("圆领T恤", Db.s(p, "Name"));
        assertEquals("优衣库", Db.s(p, "BrandName"));
        assertEquals(1, Db.arr(p, "ProductDetails").size());
        // The kept specification keeps its old Id, so it was updated and not recreated.
        assertEquals(red, Db.s(detail(p, 0), "Id"));
        assertEquals("69.0", Db.s(detail(p, 0), "SalePrice"));
        assertEquals("3", Db.s(detail(p, 0), "QuantityNumber"));
        List<String> pictures = Db.arr(p, "ProductImages").asList().stream()
                .map(e -> Db.s(e.getAsJsonObject(), "Url")).collect(Collectors.toList());
        assertEquals(2, pictures.size());
        // The existing picture stays first, and the new one is added after it.
        assertEquals(front, pictures.get(0));
        // The picked gallery file was uploaded, and its stored URL points into the stub server's
        // files area.
        assertTrue(pictures.get(1).startsWith(server.baseUrl() + "files/"));
        // The renamed product name is also written to the kept SKU row.
        assertEquals("圆领T恤", Db.s(server.db.byId("skus", red), "ProductName"));
        // The removed specification's SKU is kept, flagged IsDeleted, and not dropped from the
        // table.
        assertTrue(Db.bool(server.db.byId("skus", blue), "IsDeleted"));

        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        ListView rows = list.findViewById(R.id.xlv);
        // The list reloads after the result comes back; the brand is shown in brackets before the
        // name.
        waitFor(() -> text(rows(rows).get(0), R.id.tvProductName).equals("[优衣库]圆领T恤"));
        assertEquals("含1种规格", text(rows(rows).get(0), R.id.tvPropertyNameMeasureName));
        assertEquals("￥69.00", text(rows(rows).get(0), R.id.tvUnitPrice));
    }

    @Test
    public void stockedProductKeepsItsNameAndTheStockedSpecificationWhenSpecsArePickedAgain() throws Exception {
        login();
        JsonObject shirt = product("T恤", "优衣", null, new String[0], "红=59", "蓝=39");
        // deepCopy keeps 红's Id and ProductCode as they were before the edit, whatever happens
        // later to the stored row.
        JsonObject red = detail(shirt, 0).deepCopy();
        String blue = Db.s(detail(shirt, 1), "Id");
        stock(red, 5);
        CommodityEditActivity edit = openFromRow(start(CommodityListActivity.class), R.id.ivEdit, CommodityEditActivity.class);

        TextView name = edit.findViewById(R.id.etName);
        // A null key listener means the name field takes no typing, so a stocked product's name is
        // locked.
        assertNull(name.getKeyListener());
        LinearLayout specs = edit.findViewById(R.id.llProperty);
        // The stocked specification cannot be deleted, because its delete button is hidden.
        assertEquals(View.GONE, specs.getChildAt(0).findViewById(R.id.ivDelete).getVisibility());

        // One spec, Id 1 (颜色), with properties 5 红 and 8 白, gives two rows: 红 and 白; 蓝 is left
        // out.
        pickSpecs(edit, new Object[]{1, "颜色", 5, "红", 8, "白"});
        save(edit);
        answer("编辑商品成功");

        JsonObject p = server.db.table("products").get(3);
        assertEquals(2, Db.arr(p, "ProductDetails").size());
        // 红, which has stock, keeps both its Id and its ProductCode, so its stock still points at
        // it.
        assertEquals(Db.s(red, "Id"), Db.s(detail(p, 0), "Id"));
        assertEquals(Db.s(red, "ProductCode"), Db.s(detail(p, 0), "ProductCode"));
        // 红 keeps its old price, 59, after the specifications are picked again.
        assertEquals("59.0", Db.s(detail(p, 0), "SalePrice"));
        assertEquals("白", Db.s(detail(p, 1), "PropertyName"));
        // 白 is a new SKU; it does not take the Id of the 蓝 that was dropped.
        assertNotEquals(blue, Db.s(detail(p, 1), "Id"));
        // Read back through the query API, which attaches stock to each specification.
        JsonObject shown = call("GET", "api/Product/QueryByCode?code=" + Db.s(p, "Code"), null).getAsJsonObject("response");
        // 5 for the kept 红 and 0 for the new 白, in that order.
        assertEquals(Arrays.asList("5", "0"), Db.arr(shown, "ProductDetails").asList().stream()
                .map(e -> Db.s(e.getAsJsonObject(), "StockQuantity")).collect(Collectors.toList()));
    }

    @Test
    public void measureTypedBackToTheOldNameKeepsTheAssistMeasures() throws Exception {
        login();
        JsonObject shirt = product("T恤", "优衣", null, new String[0], "红=59");
        // One assist measure, a box (箱) of 12, added straight onto the row product() answered,
        // before the edit screen loads it.
        JsonObject box = new JsonObject();
        box.addProperty("MeasureName", "箱");
        box.addProperty("QuantityNumber", "12");
        JsonArray assist = new JsonArray();
        assist.add(box);
        shirt.add("productAssistMeasures", assist);
        CommodityEditActivity edit = openFromRow(start(CommodityListActivity.class), R.id.ivEdit, CommodityEditActivity.class);

        // The measure is typed to another value and then back to the old 件; the save must still
        // keep the assist measures.
        type(edit.findViewById(R.id.etMeasureName), "包");
        type(edit.findViewById(R.id.etMeasureName), "件");
        save(edit);
        answer("编辑商品成功");

        JsonArray kept = Db.arr(server.db.table("products").get(3), "productAssistMeasures");
        assertEquals(1, kept.size());
        assertEquals("箱", Db.s(kept.get(0).getAsJsonObject(), "MeasureName"));
    }

    @Test
    public void deleteProduct() throws Exception {
        login();
        JsonObject shirt = product("T恤", "优衣", null, new String[0], "红=59");
        // A second product, posted after the shirt, which puts the shirt in row 1 of the list.
        product("饼干", "", null, new String[0], "原味=12");
        CommodityListActivity list = start(CommodityListActivity.class);
        ListView rows = list.findViewById(R.id.xlv);
        // Five rows: the three seeded goods plus the two made.
        waitFor(() -> rows(rows).size() == 5);
        click(rows(rows).get(1).findViewById(R.id.ivEdit));
        CommodityEditActivity edit = next(list, CommodityEditActivity.class);
        // Waits until the edit screen has loaded the shirt, so the delete acts on it.
        waitFor(() -> text(edit.findViewById(android.R.id.content), R.id.etName).equals("T恤"));

        // The header's right text is the delete action; tvTwo confirms it in the dialog that
        // follows.
        click(edit.findViewById(R.id.head_right_txt));
        click(dialog().findViewById(R.id.tvTwo));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Deleting the product flags its SKU as deleted.
        assertTrue(Db.bool(server.db.byId("skus", Db.s(detail(shirt, 0), "Id")), "IsDeleted"));

        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> rows(rows).size() == 4);
        // With the shirt gone, the biscuits (饼干) are again the newest row.
        assertEquals("饼干", text(rows(rows).get(0), R.id.tvProductName));
    }
}
