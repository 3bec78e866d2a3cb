package com.galritra.ymt.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Db;
import stubserver.StubServer;

/**
 * The trade tests' data and screen helpers: products (with their SKU rows) and partners as the product
 * and partner areas keep them, earlier steps done through the stand-in's own endpoints, and taps on
 * list rows and dialogs.
 */
public class TradeFixture {

    /** A product with one specification per given property name; answers the SKU Ids. */
    public static int[] product(StubServer server, String name, String brand, int categoryId, double price, String... props) {
        JsonObject p = new JsonObject();
        p.addProperty("Name", name);
        p.addProperty("BrandName", brand);
        p.addProperty("CategoryId", categoryId);
        p.addProperty("CategoryName", "分类" + categoryId);
        p.addProperty("MeasureName", "件");
        p.addProperty("MeasureId", "1");
        p.addProperty("IsDeleted", false);
        p.addProperty("CompanyId", 1);
        int productId = server.db.insert("products", p);
        p.addProperty("Code", "P" + productId);
        JsonArray details = new JsonArray();
        int[] ids = new int[props.length];
        for (int i = 0; i < props.length; i++) {
            JsonObject sku = new JsonObject();
            sku.addProperty("ProductCode", "P" + productId + "-" + (i + 1));
            sku.addProperty("ProductName", name);
            sku.addProperty("BrandName", brand);
            sku.addProperty("PropertyName", props[i]);
            sku.addProperty("SpecificationName", props[i]);
            sku.addProperty("MeasureName", "件");
            sku.addProperty("MeasureId", "1");
            sku.addProperty("CategoryId", categoryId);
            sku.addProperty("CategoryName", "分类" + categoryId);
            sku.addProperty("SalePrice", price);
            sku.addProperty("ShopPrice", price);
            sku.addProperty("ImageUrl", "");
            sku.addProperty("ProductMainId", productId);
            sku.addProperty("IsDeleted", false);
            sku.addProperty("CompanyId", 1);
            ids[i] = server.db.insert("skus", sku);
            JsonObject detail = sku.deepCopy();
            detail.addProperty("Id", ids[i]);
            detail.addProperty("ProductId", String.valueOf(ids[i]));
            details.add(detail);
        }
        p.add("ProductDetails", details);
        return ids;
    }

    /** A customer ("1") or supplier ("2"); answers its Id. */
    public static String partner(StubServer server, String name, String userType) {
        JsonObject c = new JsonObject();
        c.addProperty("Name", name);
        c.addProperty("UserType", userType);
        c.addProperty("Contacts", name + "联系人");
        c.addProperty("Telephone", "13900000000");
        c.addProperty("Region", "广东省 深圳市 南山区 科技路1号");
        c.addProperty("Province", "440000");
        c.addProperty("City", "440300");
        c.addProperty("Area", "440305");
        c.addProperty("Address", "科技路1号");
        c.addProperty("IsEnable", true);
        c.addProperty("CompanyId", 1);
        return String.valueOf(server.db.insert("customers", c));
    }

    /** What CustomerListOrSelectActivity hands back for a picked row. */
    public static android.content.Intent picked(StubServer server, String customerId) {
        JsonObject row = server.db.byId("customers", customerId);
        com.galritra.ymt.bean.CustomerListBean bean = new com.galritra.ymt.bean.CustomerListBean();
        bean.Id = customerId;
        bean.Name = Db.s(row, "Name");
        bean.Telephone = Db.s(row, "Telephone");
        bean.Region = Db.s(row, "Region");
        bean.Address = Db.s(row, "Address");
        bean.UserType = Db.s(row, "UserType");
        return new android.content.Intent().putExtra("CustomerListBean", bean);
    }

    /** Calls the stand-in as the app would (an earlier step); answers "response", failing on a refusal. */
    public static JsonElement api(StubServer server, String token, String method, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject env = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(env.toString(), 200, env.get("status").getAsInt());
        return env.get("response");
    }

    /** A document body with lines {ProductId, Num, UnitPrice} under the given list key. */
    public static JsonObject doc(String customerId, String listKey, Object... skuNumPrice) {
        JsonObject b = new JsonObject();
        b.addProperty("CustomerId", customerId);
        b.addProperty("WarehouseId", "1");
        b.addProperty("DiscountAmount", "0");
        JsonArray lines = new JsonArray();
        for (int i = 0; i < skuNumPrice.length; i += 3) {
            JsonObject l = new JsonObject();
            l.addProperty("ProductId", String.valueOf(skuNumPrice[i]));
            l.addProperty("Num", String.valueOf(skuNumPrice[i + 1]));
            l.addProperty("UnitPrice", String.valueOf(skuNumPrice[i + 2]));
            lines.add(l);
        }
        b.add(listKey, lines);
        return b;
    }

    /** Puts stock in: a purchase order from the supplier, approved, its stock-in confirmed; answers the order Code. */
    public static String stockIn(StubServer server, String token, String supplierId, Object... skuNumPrice) throws Exception {
        String code = api(server, token, "POST", "api/PurchaseOrder/Post", doc(supplierId, "PurchaseOrderDetailList", skuNumPrice)).getAsString();
        api(server, token, "GET", "api/PurchaseOrder/Review?Code=" + code + "&AuditStatus=1", null);
        String in = Db.s(server.db.find("warehousings", o -> Db.eq(o, "PurchaseCode", code)), "Code");
        api(server, token, "POST", "api/Warehousing/Review?Code=" + in + "&State=1", null);
        return code;
    }

    /** A sales order to the customer, approved, its stock-out confirmed; answers the order Code. */
    public static String sold(StubServer server, String token, String customerId, Object... skuNumPrice) throws Exception {
        String code = api(server, token, "POST", "api/SalesOrder/Post", doc(customerId, "SalesOrderDetailList", skuNumPrice)).getAsString();
        api(server, token, "POST", "api/SalesOrder/Review?Code=" + code + "&AuditStatus=1", null);
        String out = Db.s(server.db.find("warehouseOuts", o -> Db.eq(o, "SalesCode", code)), "Code");
        api(server, token, "POST", "api/WarehouseOut/Review?Code=" + out + "&AuditStatus=1", null);
        return code;
    }

    /** A return of n from the order's first line, posted as the return screens post it; answers its Code. */
    public static String returned(StubServer server, String token, boolean sales, String orderCode, int n) throws Exception {
        String c = sales ? "SalesOrder" : "PurchaseOrder";
        JsonObject bean = api(server, token, "GET", "api/" + c + "/GetDetail?code=" + orderCode, null).getAsJsonObject();
        bean.addProperty(sales ? "SalesCode" : "PurchaseCode", orderCode);
        JsonObject line = bean.getAsJsonArray(c + "DetailList").get(0).getAsJsonObject();
        line.addProperty("ReturnNum", n);
        JsonArray lines = new JsonArray();
        lines.add(line);
        bean.add(c + "DetailReturnList", lines);
        return api(server, token, "POST", "api/" + c + "Return/Post", bean).getAsString();
    }

    /** Total stock of a SKU (available + held) and the part held. */
    public static int[] stock(StubServer server, int skuId) {
        int q = 0, f = 0;
        for (JsonObject o : server.db.where("stock", o -> Db.eq(o, "ProductId", String.valueOf(skuId)))) {
            q += Db.i(o, "Quantity");
            f += Db.i(o, "FrozenQuantity");
        }
        return new int[]{q + f, f};
    }

    public static JsonObject row(StubServer server, String table, String code) {
        return server.db.find(table, o -> Db.eq(o, "Code", code));
    }

    /** The row view of a list item as the list's adapter makes it (its listeners act on that item). */
    public static View item(AdapterView<?> list, int position) {
        Adapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        return a.getView(position, null, list);
    }

    /** A RecyclerView row as its adapter makes and binds it. */
    public static View item(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter a = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    public static int count(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static int count(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        return a == null ? 0 : a.getCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Confirms DialogUtils.confirmTwo's popup (its right button). */
    public static void confirm() {
        Dialog d = AppTestBase.dialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tvTwo).performClick();
    }

    /** Presses a button of the latest AlertDialog (DialogUtils.twoDialog: its "left" is NEGATIVE). */
    public static void press(int which) {
        ((AlertDialog) AppTestBase.dialog()).getButton(which).performClick();
    }

    /** Picks an item of the latest AlertDialog list (DialogUtils.SingleSelectDialog). */
    public static void choose(int position) {
        android.widget.ListView list = ((AlertDialog) AppTestBase.dialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps the right-hand text of a screen's title bar (HeadView / HeadWhiteView), whose click xUtils
     * drops within 300 ms of the one before.
     */
    public static void headRight(View head) {
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        head.findViewById(R.id.head_right_txt).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the latest AlertDialog (singleDialog/twoDialog). */
    public static String message() {
        Dialog d = AppTestBase.dialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    public static final int LEFT = DialogInterface.BUTTON_NEGATIVE, OK = DialogInterface.BUTTON_POSITIVE;
}
