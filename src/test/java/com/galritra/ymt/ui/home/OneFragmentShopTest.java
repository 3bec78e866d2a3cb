/*
 * Checks how the cloud-shop state of the signed-in company changes the home panel: the shop counts
 * and shop entries when the shop is open, none of them when it is closed, and the share button's
 * checks on the shop's QR image. Shop data is seeded through ShopTestBase, logIn answers a fresh
 * HomeActivity, and the panel binding comes from OneFragment. Company fields are changed on the
 * stub server before logging in, because the home screen reads them when it loads.
 */
package com.galritra.ymt.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.galritra.ymt.R;
import com.galritra.ymt.databinding.FragmentHomeOneNewTestBinding;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.yundian.ShopTestBase;
import com.galritra.ymt.ui.yundian.YdHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The cloud shop's counts on the home screen; sharing the shop's mini program from there. */
public class OneFragmentShopTest extends ShopTestBase {

    @Test
    public void openShopShowsPendingOrdersAndOnShelfGoods() throws Exception {
        login();
        // Only the shelved shirt counts as on-shelf goods; the biscuits below are added without
        // being shelved.
        shelve(product("T恤", "优衣", null, new String[0], "红=59", "蓝=39"));
        product("饼干", "", null, new String[0], "原味=12");
        HomeActivity home = logIn();
        FragmentHomeOneNewTestBinding one = one(home);
        waitFor(() -> one.tvNumber.length() > 0 && one.tvCommodityNumber.length() > 0);
        assertEquals("1", one.tvNumber.getText().toString()); // the other company's pending order is not counted
        assertEquals("4", one.tvCommodityNumber.getText().toString()); // the 3 seeded goods and the shirt, not the biscuits
        assertEquals(View.VISIBLE, one.llYd.getVisibility());

        GridView menu = one.rgMenu;
        // With the shop open the menu grid has six entries, and the last one, at index 5, is the
        // shop.
        assertEquals(6, menu.getAdapter().getCount());
        // The entry view is built straight from the adapter, so it can be clicked without laying
        // out the grid.
        View shop = menu.getAdapter().getView(5, null, menu);
        assertEquals("云店", text(shop, R.id.tvName));
        shop.performClick();
        next(home, YdHomeActivity.class);
        // The shop block on the panel opens the same shop home screen as the menu entry.
        click(one.llYd);
        next(home, YdHomeActivity.class);
    }

    @Test
    public void closedShopShowsNoShopEntryNorCounts() throws Exception {
        // The company is closed on the server before log-in, so the home screen loads as closed
        // from the start.
        Db.put(server.db.byId("companies", "1"), "IsOpenShop", false);
        FragmentHomeOneNewTestBinding one = one(logIn());
        // Nothing visible changes in this case, so a fixed wait lets the loads finish before the
        // checks.
        settle(500);
        assertEquals(View.GONE, one.llYd.getVisibility());
        assertEquals(5, one.rgMenu.getAdapter().getCount());
        // With the shop closed the app never asks for shop orders.
        assertTrue(server.log().stream().noneMatch(l -> l.contains("ShopOrder/Get")));
    }

    @Test
    public void shareTheShopOnceItHasAQrImage() throws Exception {
        FragmentHomeOneNewTestBinding one = one(logIn());
        click(one.tvShare);
        // Without a stored QR image, sharing stops at this toast.
        assertEquals("您的店铺二维码为空,请先检查并创建", ShadowToast.getTextOfLatestToast());

        // the share screen of the shop made the image; the next log-in keeps its address
        JsonObject qr = call("GET", "api/Company/CreateWxQRImge", null);
        // The server stores the address it answered as the company's ShopQRCode.
        assertEquals(qr.get("response").getAsString(), Db.s(server.db.byId("companies", "1"), "ShopQRCode"));
        // The app reads ShopQRCode only at log-in, so it logs in again before sharing.
        one = one(logIn());
        ShadowToast.reset();
        click(one.tvShare);
        // With the QR check passed, sharing goes on to the app-install check, and its toast shows
        // asynchronously.
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static FragmentHomeOneNewTestBinding one(HomeActivity home) {
        return ((OneFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentOne)).getMBind();
    }
}
