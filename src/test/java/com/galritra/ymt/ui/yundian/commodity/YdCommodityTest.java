/*
 * Exercises the shop's goods screens from the shop home. The first test shelves a new product
 * through its popup, flags it new and recommended, and edits one specification's shop price and
 * the picture. The second test opens the off-shelf details of a partly shelved product. Results
 * are checked in the test server's records and in the refreshed list rows.
 */
package com.galritra.ymt.ui.yundian.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.yundian.ShopTestBase;
import com.galritra.ymt.ui.yundian.YdHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Db;

/** The shop's goods: on and off the shelf, new and recommended, shop prices and pictures. */
public class YdCommodityTest extends ShopTestBase {

    @Test
    public void shelveGoodsFlagThemAndEditTheirShopPriceAndPictures() throws Exception {
        YdHomeActivity home = shopHome();
        JsonObject shirt = product("T恤", "优衣", null, new String[0], "红=59", "蓝=39");

        // 下架商品: only the new product (the seeded goods are on the shelf); its shelf popup puts every specification on the shelf
        YdCommodityListActivity off = open(home, R.id.rgMenuCommodity, "下架商品", YdCommodityListActivity.class);
        ListView offRows = off.findViewById(R.id.xlv);
        waitFor(() -> rows(offRows).size() == 1);
        click(rows(offRows).get(0).findViewById(R.id.tvUpOrDown));
        // The list screen builds its shelf popup on tap and keeps it in popupWindow, so the test
        // waits for that field.
        waitFor(() -> off.popupWindow != null);
        View popup = off.popupWindow.getContentView();
        ((Switch) popup.findViewById(R.id.sw)).setChecked(true);
        // With the switch on, confirming shelves every specification, and the product leaves the
        // off-shelf list.
        popup.findViewById(R.id.tvTwo).performClick();
        waitFor(() -> rows(offRows).isEmpty());
        assertTrue(Db.bool(detail(shirt, 0), "IsShelf") && Db.bool(detail(shirt, 1), "IsShelf"));

        // 在售商品: new, recommended
        YdCommodityListActivity on = open(home, R.id.rgMenuCommodity, "在售商品", YdCommodityListActivity.class);
        ListView onRows = on.findViewById(R.id.xlv);
        waitFor(() -> rows(onRows).size() == 4); // the shirt first, then the seeded goods
        // The range spans the two specifications' prices, 39 to 59.
        assertEquals("￥39.00-￥59.00", text(rows(onRows).get(0), R.id.tvUnitPrice));
        click(rows(onRows).get(0).findViewById(R.id.tvAddNew));
        // Each button's label flips to its cancel form once the server has accepted the flag.
        waitFor(() -> "取消新品".equals(text(rows(onRows).get(0), R.id.tvAddNew)));
        click(rows(onRows).get(0).findViewById(R.id.tvAddRecommend));
        waitFor(() -> "取消推荐".equals(text(rows(onRows).get(0), R.id.tvAddRecommend)));
        // Both flags are stored as 1.
        assertEquals(1, Db.i(shirt, "IsNew"));
        assertEquals(1, Db.i(shirt, "IsRecommend"));

        // 编辑: the blue one's shop price, a picture
        click(rows(onRows).get(0).findViewById(R.id.tvEdit));
        YdCommodityEditActivity edit = next(on, YdCommodityEditActivity.class);
        LinearLayout specs = edit.findViewById(R.id.llProperty);
        waitFor(() -> specs.getChildCount() == 2);
        // The second specification row is the blue one, and tapping it opens the price dialog.
        specs.getChildAt(1).performClick();
        Dialog price = dialog();
        ((TextView) price.findViewById(R.id.et_count)).setText("66");
        price.findViewById(R.id.dialog_ok).performClick();
        pickPhotos(edit, galleryPhoto("shirt.jpg", 0x2222cc));
        // Saving uploads the picked picture and writes the shop prices, with the red
        // specification's 59 saved unchanged.
        save(edit);
        answer("编辑商品成功");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Shop prices are stored as decimal text, so 66 reads back as 66.0.
        assertEquals("66.0", Db.s(detail(shirt, 1), "ShopPrice"));
        assertEquals("59.0", Db.s(detail(shirt, 0), "ShopPrice"));
        assertTrue(Db.s(shirt, "ImagesName").startsWith(server.baseUrl() + "files/"));

        returnTo(on, edit);
        // After the edit screen's result reaches the list, the row's range becomes 59 to 66.
        waitFor(() -> "￥59.00-￥66.00".equals(text(rows(onRows).get(0), R.id.tvUnitPrice)));
    }

    @Test
    public void offShelfDetailsShowTheOffShelfSpecifications() throws Exception {
        login();
        JsonObject shirt = product("T恤", "优衣", null, new String[0], "红=59", "蓝=39", "白=45");
        // Only the red specification is shelved, which leaves blue and white off the shelf.
        Db.put(detail(shirt, 0), "IsShelf", true); // as the shelf popup leaves it

        YdCommodityListActivity off = start(YdCommodityListActivity.class, new Intent().putExtra("isShelf", false));
        ListView rows = off.findViewById(R.id.xlv);
        waitFor(() -> rows(rows).size() == 1);
        rows(rows).get(0).performClick();
        YdCommodityDetailsActivity details = next(off, YdCommodityDetailsActivity.class);
        ListView specs = details.findViewById(R.id.nslv);
        waitFor(() -> specs.getAdapter() != null);
        // The off-shelf details count two specifications and price them 39 to 45, with blue first.
        assertEquals("共计:2种规格", text(details.findViewById(R.id.tvPropertyNameMeasureName), R.id.tvPropertyNameMeasureName));
        assertEquals("蓝", text(rows(specs).get(0), R.id.tvProductName));
        assertEquals("￥39.00-￥45.00", text(details.findViewById(R.id.tvSalePrice), R.id.tvSalePrice));
    }
}
