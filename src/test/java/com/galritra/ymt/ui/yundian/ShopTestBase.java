package com.galritra.ymt.ui.yundian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.login.LoginActivity;
import com.galritra.ymt.ui.commodity.ProductTestBase;
import com.galritra.ymt.utils.DateDialog;
import com.galritra.ymt.utils.numberpicker.NumberPicker;
import com.google.gson.JsonObject;


import stubserver.Db;

/** Steps the cloud-shop tests share: the shop's home, its menus, dialogs, and what buyers and earlier screens left. */
public abstract class ShopTestBase extends ProductTestBase {

    /** Logs in and opens the shop's home as the home screen's 云店 entry does. */
    protected YdHomeActivity shopHome() throws Exception {
        login();
        return start(YdHomeActivity.class);
    }

    /**
     * Logs in through the log-in screen (which keeps the company's id, shop flag and QR image) and
     * answers the home screen it opens.
     */
    protected HomeActivity logIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.etName), "admin");
        type(login.findViewById(R.id.etPassword), "123456");
        click(login.findViewById(R.id.ivNext));
        waitFor(login::isFinishing);
        token = app().token;
        return next(login, HomeActivity.class);
    }

    /** The entry of one of the shop home's menu grids (rgMenuOrder, rgMenuCommodity) with this name. */
    protected static View menu(Activity home, int grid, String name) {
        GridView g = home.findViewById(grid);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            View v = g.getAdapter().getView(i, null, g);
            if (name.equals(text(v, R.id.tvName))) return v;
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** Taps a menu entry and answers the screen it opens. */
    protected <A extends Activity> A open(Activity home, int grid, String name, Class<A> screen) {
        click(menu(home, grid, name));
        return next(home, screen);
    }

    /** The badge of a menu entry, or "" when it is hidden. */
    protected static String badge(Activity home, int grid, String name) {
        View v = menu(home, grid, name).findViewById(R.id.tvNumber);
        return v.getVisibility() == View.VISIBLE ? text(v, R.id.tvNumber) : "";
    }

    /** Answers "确定" in the app's confirm dialog once it shows. */
    protected void confirm() {
        waitFor(() -> AppTestBase.dialog() != null && AppTestBase.dialog().isShowing()
                && AppTestBase.dialog().findViewById(R.id.tvContent) != null);
        AppTestBase.dialog().findViewById(R.id.tvTwo).performClick();
        settle(100);
    }

    /** Hands what a finished screen set as its result back to the screen that started it. */
    protected void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(300);
    }

    /** Sets the date dialog on screen (picker indexes; -1 leaves a column) and confirms it. */
    protected void pickDate(int year, int month, int day, int hour, int minute) {
        waitFor(() -> AppTestBase.dialog() instanceof DateDialog && AppTestBase.dialog().isShowing());
        Dialog date = AppTestBase.dialog();
        int[] ids = {R.id.dialog_date_year, R.id.dialog_date_month, R.id.dialog_date_day, R.id.dialog_date_hour, R.id.dialog_date_minute};
        int[] values = {year, month, day, hour, minute};
        for (int i = 0; i < ids.length; i++) if (values[i] >= 0) ((NumberPicker) date.findViewById(ids[i])).setValue(values[i]);
        click(date.findViewById(R.id.dialog_date_choose_ensure));
    }

    /** Puts every specification of a product on the shop's shelf, as the shelf popup does. */
    protected void shelve(JsonObject product) throws Exception {
        JsonObject body = call("GET", "api/Product/QueryByCode?code=" + Db.s(product, "Code"), null).getAsJsonObject("response");
        for (com.google.gson.JsonElement e : Db.arr(body, "ProductDetails")) Db.put(e.getAsJsonObject(), "IsShelf", true);
        call("PUT", "api/Product/PutSimple", body.toString());
    }

    protected JsonObject shopOrder(String code) {
        JsonObject o = server.db.find("shopOrders", r -> Db.eq(r, "Code", code));
        assertEquals(code, Db.s(o, "Code"));
        return o;
    }
}
