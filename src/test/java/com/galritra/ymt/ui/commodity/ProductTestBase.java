/*
 * Shared setup for the product screen tests. It signs in once and keeps the token, which call()
 * sends with each API request. Earlier data comes in two ways: products are posted through the
 * API, so the server fills in ids, codes and SKUs, while stock rows and categories are inserted
 * straight into the stub server's tables. The pickers that screens start are answered by catching
 * the started intent and feeding a result back: category and specification results go through
 * Robolectric's receiveResult, and the photo picker's goes through its static listener. The view
 * helpers read list rows, fill the price popup and answer alerts, waiting on the stub server's
 * replies where a screen loads asynchronously.
 */
package com.galritra.ymt.ui.commodity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.bean.PropertyManageBean;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.ui.user.commodity.PropertyManageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;


import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Db;

/** Helpers of the product tests: data earlier steps made, and the pickers' results handed back. */
public abstract class ProductTestBase extends AppTestBase {
    /**
     * Set by login(); call() sends it as a Bearer token, so login() must run before any product is
     * posted.
     */
    protected String token;

    /** Signs in and keeps the token for the calls that make earlier data. */
    protected void login() throws Exception {
        token = signIn();
    }

    /** A product as the add screen posts it, one colour per spec ("红=59": colour = sale price); answers the stored row. */
    protected JsonObject product(String name, String brand, Integer categoryId, String[] images, String... specs) throws Exception {
        // The body has the measure 件 and a single specification, 颜色 with Id 1, on which every
        // detail hangs.
        JsonObject body = new JsonObject();
        body.addProperty("Name", name);
        body.addProperty("BrandName", brand);
        body.addProperty("MeasureName", "件");
        if (categoryId != null) body.addProperty("CategoryId", categoryId);
        body.addProperty("SpecificationObject", "[{\"Id\":1,\"Name\":\"颜色\"}]");
        JsonArray details = new JsonArray();
        for (String spec : specs) {
            JsonObject d = new JsonObject();
            // Example: "蓝=39" splits into 蓝, the property name, and 39.0, the sale price.
            d.addProperty("SalePrice", Double.parseDouble(spec.split("=")[1]));
            // Every specification gets a minimum order of 1.
            d.addProperty("QuantityNumber", "1");
            JsonObject prop = new JsonObject();
            prop.addProperty("Name", spec.split("=")[0]);
            // Ties each property to the single specification Id 1 declared above.
            prop.addProperty("SpecificationId", 1);
            JsonArray props = new JsonArray();
            props.add(prop);
            d.add("productSpecificationProperties", props);
            details.add(d);
        }
        body.add("ProductDetails", details);
        JsonArray pictures = new JsonArray();
        for (String url : images) {
            JsonObject o = new JsonObject();
            o.addProperty("Url", url);
            pictures.add(o);
        }
        body.add("ProductImages", pictures);
        // Fails the test unless the reply status is 200.
        call("POST", "api/Product/Post", body.toString());
        List<JsonObject> rows = server.db.table("products");
        // The newly posted product is taken to be the last row of the products table.
        return rows.get(rows.size() - 1);
    }

    protected JsonObject call(String method, String path, String json) throws Exception {
        // Each call opens a fresh connection to the stub server's base URL and sends the saved
        // token.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        // A null body sends no content, as for GET requests.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an HTTP error code, so an error response ends the test there.
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The whole reply is the failure message, so a bad status shows what the server said.
        assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
        return reply;
    }

    /** The specification rows of a stored product. */
    protected static JsonObject detail(JsonObject product, int index) {
        return Db.arr(product, "ProductDetails").get(index).getAsJsonObject();
    }

    /** Stock of a SKU in the default warehouse, as the stock area keeps it. */
    protected void stock(JsonObject detail, int quantity) {
        JsonObject row = new JsonObject();
        // The stock row points at the SKU through the detail's Id.
        row.addProperty("ProductId", Db.i(detail, "Id"));
        row.addProperty("WarehouseId", 1);
        row.addProperty("Quantity", quantity);
        row.addProperty("FrozenQuantity", 0);
        row.addProperty("CostPrice", "10.00");
        row.addProperty("CompanyId", 1);
        // Inserted directly, bypassing the API, as stock already on hand.
        server.db.insert("stock", row);
    }

    /** A category as the category screens keep it. */
    protected int category(String name, int parentId) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("ParentId", parentId);
        row.addProperty("CompanyId", 1);
        // The answer is the Id the table gave the row; 0 as the parent makes a top-level category.
        return server.db.insert("categories", row);
    }

    /** The category picker's answer, handed to the screen that opened it. */
    protected void pickCategory(Activity screen, View opener, int id, String name) {
        click(opener);
        // The category screen is never really started; its intent is caught here and answered.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(CategoryManageActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("Title", name).putExtra("Name", name).putExtra("Id", id));
        // Gives the screen time to act on the result, reloading its list, before the test goes on.
        settle(200);
    }

    /**
     * The specification picker's answer: every combination of the picked properties. Each spec is
     * {specId, specName, propId, propName, propId, propName, ...}.
     */
    protected void pickSpecs(Activity screen, Object[]... specs) {
        click(screen.findViewById(R.id.tvAddSpecification));
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(PropertyManageActivity.class.getName(), asked.getComponent().getClassName());
        List<PropertyManageBean> superList = new ArrayList<>();
        List<List<PropertyManageBean>> groups = new ArrayList<>();
        for (Object[] spec : specs) {
            PropertyManageBean s = new PropertyManageBean();
            // Index 0 is the spec Id and index 1 its name; the rest are property Id and name
            // pairs.
            s.setId((Integer) spec[0]);
            s.setName((String) spec[1]);
            s.setSuperSelect(true);
            List<PropertyManageBean> props = new ArrayList<>();
            // Steps in pairs from index 2: {1, "颜色", 5, "红", 8, "白"} gives properties 5 红 and 8 白.
            for (int i = 2; i < spec.length; i += 2) {
                PropertyManageBean p = new PropertyManageBean();
                p.setId((Integer) spec[i]);
                p.setName((String) spec[i + 1]);
                // Each property records the Id of the spec it belongs to.
                p.setSpecificationId((Integer) spec[0]);
                p.setSelect(true);
                props.add(p);
            }
            s.setProductProperty(props);
            superList.add(s);
            groups.add(props);
        }
        ArrayList<List<PropertyManageBean>> result = new ArrayList<>();
        // resultList is the cross product of the groups: one spec with 2 properties gives 2 rows,
        // and specs with 2 and 3 properties give 6.
        combine(groups, 0, new ArrayList<>(), result);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("resultList", result)
                .putExtra("SpecificationObject", new Gson().toJson(superList)));
        settle(100);
    }

    /**
     * Recursive backtracking: at depth i it tries each property of group i and recurses into the
     * next group.
     */
    private static void combine(List<List<PropertyManageBean>> groups, int i, List<PropertyManageBean> now, List<List<PropertyManageBean>> out) {
        if (i == groups.size()) {
            // Copied because now is changed again as the recursion unwinds; with no groups, out
            // gets a single empty list.
            out.add(new ArrayList<>(now));
            return;
        }
        for (PropertyManageBean p : groups.get(i)) {
            now.add(p);
            combine(groups, i + 1, now, out);
            // Removes the property just added, so the next one in the group takes its place.
            now.remove(now.size() - 1);
        }
    }

    /** A photo in the device's gallery. */
    protected String galleryPhoto(String name, int rgb) throws Exception {
        // A 40 by 30 image filled with one colour, written as a JPEG to the app's cache directory;
        // the answer is its absolute path.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, rgb);
        File f = new File(app().getCacheDir(), name);
        ImageIO.write(image, "jpg", f);
        return f.getAbsolutePath();
    }

    /** Taps the grid's add tile and answers the gallery with these photos, as PictureSelector does. */
    protected void pickPhotos(Activity screen, String... paths) {
        GridView grid = screen.findViewById(R.id.nlgv);
        // The adapter's view at position 0 is taken as the add tile; it is built fresh and clicked
        // directly.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv));
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            // Each photo is marked as compressed, with the compressed path the same as the
            // original.
            m.setCompressPath(path);
            m.setCompressed(true);
            result.add(m);
        }
        // The picker hands back its choice through this static listener, not an activity result,
        // so it is called directly.
        PictureSelectionConfig.listener.onResult(result);
        settle(100);
    }

    /** Taps a button of the list's first row (the product made, above the three seeded); answers the screen it opens once that shows the specifications. */
    protected <A extends Activity> A openFromRow(CommodityListActivity list, int button, Class<A> screen) {
        ListView rows = list.findViewById(R.id.xlv);
        // Four rows: the product the test made, plus the three seeded.
        waitFor(() -> rows(rows).size() == 4);
        click(rows(rows).get(0).findViewById(button));
        A opened = next(list, screen);
        LinearLayout specs = opened.findViewById(R.id.llProperty);
        // Once the screen shows specification rows, its product has loaded, so the callers can
        // read and edit it.
        waitFor(() -> specs.getChildCount() > 0);
        return opened;
    }

    /** The rows a list shows (without an XListView's header and footer). */
    protected List<View> rows(ListView list) {
        List<View> out = new ArrayList<>();
        // Header and footer views are skipped, so index 0 is the first real row.
        int from = list.getHeaderViewsCount();
        int to = list.getAdapter().getCount() - list.getFooterViewsCount();
        // Each position is asked of the adapter with no view to reuse, so the rows are freshly
        // built views and not the ListView's laid-out children.
        for (int i = from; i < to; i++) out.add(list.getAdapter().getView(i, null, list));
        return out;
    }

    protected static String text(View row, int id) {
        // The view with this id is cast to a TextView, so it must be one.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the screen's save button. */
    protected void save(Activity screen) {
        click(screen.findViewById(R.id.tvNext));
    }

    /** Taps a specification row and answers its price-and-quantity popup. */
    protected static void priceAndQuantity(View row, String price, String quantity) {
        // A click on the row opens the popup; dialog() then finds it, and tvTwo confirms the typed
        // values.
        row.performClick();
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.etMoney)).setText(price);
        ((TextView) d.findViewById(R.id.etNumber)).setText(quantity);
        d.findViewById(R.id.tvTwo).performClick();
    }

    /** The shown alert dialog with this message, if any. */
    protected static AlertDialog alert(String message) {
        Dialog d = AppTestBase.dialog();
        // Only a showing AlertDialog counts, so a dismissed or different dialog answers null.
        if (!(d instanceof AlertDialog) || !d.isShowing()) return null;
        TextView m = d.findViewById(android.R.id.message);
        return m != null && message.equals(m.getText().toString()) ? (AlertDialog) d : null;
    }

    /** Answers the alert with this message, once it shows, with its button. */
    protected void answer(String message) {
        // Waits until the alert with exactly this message shows, then clicks its positive button.
        waitFor(() -> alert(message) != null);
        alert(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
    }
}
