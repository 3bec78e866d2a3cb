/*
 * Part of the stand-in backend (see StubServer): purchase and sales orders, warehouses, pick lists.
 *
 * Tables "purchaseOrders" and "salesOrders", one row per order:
 *   Id (int), CompanyId, Code ("CG…" / "XS…"), CustomerId, CustomerName, Telephone, Region, Province, City, Area,
 *   Address, ReceiveGoodsName, ReceiveGoodsPhone, WarehouseId, WarehouseName, CreateTime, AuditCompleteTime,
 *   Description, OrderAmount (Σ line totals), DiscountAmount, TotalAmount (OrderAmount − DiscountAmount),
 *   TotalNum, AuditStatus ("0" pending, "1" in progress, "2" rejected, "3" cancelled, "4" done),
 *   purchase: WarehousState / PayState, sales: WarehouseOutState / ProceedsState ("0" not yet, "1" done,
 *   "2" rejected goods / part-paid money), PayStatus, PayType (0),
 *   PurchaseOrderDetailList | SalesOrderDetailList: lines {Id (int), ProductId (SKU Id), ProductCode,
 *   ProductName, BrandName, PropertyName, SpecificationName, MeasureName, MeasureIdText, UnitPrice, Num,
 *   TotalAmount, ImagesName, imageUrl, ImageUrl}.
 * Replies add per line Quantity (the SKU's available stock), ReturnNum 0 and SurplusNum (Num less what
 * returns that are not cancelled or rejected took back), and the order's SurplusNum (their sum).
 * Approving an order starts its goods movement (StockApi): a pending stock-in (type 2) or stock-out (type 9).
 * Whoever changes PayState / ProceedsState calls OrderApi.settle(order) so that AuditStatus becomes "4"
 * once goods and money are both done.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.Db.arr;
import static stubserver.Db.dec;
import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.put;
import static stubserver.Db.s;

class OrderApi {

    /** The two kinds of order, and the names under which each keeps its states, lines and switch. */
    static final class Kind {
        final boolean sales;
        final String table, prefix, lines, goods, money, setting, auditParam;

        Kind(boolean sales, String table, String prefix, String lines, String goods, String money, String setting, String auditParam) {
            this.sales = sales;
            this.table = table;
            this.prefix = prefix;
            this.lines = lines;
            this.goods = goods;
            this.money = money;
            this.setting = setting;
            this.auditParam = auditParam;
        }
    }

    static final Kind PURCHASE = new Kind(false, "purchaseOrders", "CG", "PurchaseOrderDetailList",
            "WarehousState", "PayState", "PurchaseAuditStatus", "AuditStatus");
    static final Kind SALES = new Kind(true, "salesOrders", "XS", "SalesOrderDetailList",
            "WarehouseOutState", "ProceedsState", "SalesAuditStatus", "orderStatus");

    static void register(StubServer srv) {
        route(srv, "Warehouse/Get", req -> StubServer.page(mine(srv, req, "warehouses", o -> true), req));
        route(srv, "PurchaseOrder/GetProduct", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sku : srv.db.where("skus", o -> eq(o, "CompanyId", company(req)) && !Db.bool(o, "IsDeleted"))) {
                if (!StockApi.matches(sku, req)) continue;
                JsonObject row = pickRow(srv, sku);
                put(row, "UnitPrice", lastPurchasePrice(srv, sku));
                rows.add(row);
            }
            return StubServer.page(rows, req);
        });
        for (Kind k : new Kind[]{PURCHASE, SALES}) {
            String c = k.sales ? "SalesOrder/" : "PurchaseOrder/";
            route(srv, c + "Post", req -> post(srv, req, k));
            route(srv, c + "Get", req -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : mine(srv, req, k.table, o -> listed(o, req, k))) rows.add(view(srv, k, o));
                return StubServer.page(rows, req);
            });
            route(srv, c + "GetDetail", req -> view(srv, k, order(srv, req, k, req.str("code"))));
            route(srv, c + "Put", req -> {
                JsonObject body = req.obj();
                JsonObject o = order(srv, req, k, s(body, "Code"));
                if (!eq(o, "AuditStatus", "0")) throw new StubServer.Fail("只有待审核的订单可以编辑");
                JsonArray lines = lines(srv, req, arr(body, k.lines), k.sales);
                if (k.sales) {
                    for (String key : new String[]{"Region", "Province", "City", "Area", "Address"}) {
                        if (Db.key(body, key) != null) put(o, key, s(body, key));
                    }
                }
                amounts(o, k, lines, dec(body, "DiscountAmount"));
                return null;
            });
            route(srv, c + "Review", req -> {
                JsonObject o = order(srv, req, k, req.str("Code"));
                String state = req.str("AuditStatus", "");
                if (!eq(o, "AuditStatus", "0")) throw new StubServer.Fail("该订单已审核");
                if ("1".equals(state)) {
                    approve(srv, req, k, o);
                } else if ("2".equals(state)) {
                    put(o, "AuditStatus", "2");
                    put(o, "AuditCompleteTime", now());
                } else {
                    throw new StubServer.Fail("审核状态错误");
                }
                return null;
            });
            route(srv, c + "CancelOrder", req -> {
                JsonObject o = order(srv, req, k, req.str("code"));
                if (!eq(o, "AuditStatus", "0")) throw new StubServer.Fail("只有待审核的订单可以取消");
                put(o, "AuditStatus", "3");
                return null;
            });
        }
        route(srv, "PurchaseOrder/GetStateNum", req -> {
            List<JsonObject> all = mine(srv, req, PURCHASE.table, o -> true);
            JsonObject r = new JsonObject();
            r.addProperty("Tobereviewed", count(all, o -> eq(o, "AuditStatus", "0")));
            r.addProperty("NotWarehoused", count(all, o -> goodsOpen(o, PURCHASE)));
            r.addProperty("NotPay", count(all, o -> moneyOpen(o, PURCHASE)));
            return r;
        });
        route(srv, "SalesOrder/GetSalesTipNum", req -> {
            List<JsonObject> all = mine(srv, req, SALES.table, o -> true);
            JsonObject r = new JsonObject();
            r.addProperty("OrderNum", all.size());
            r.addProperty("NotApprovedNum", count(all, o -> eq(o, "AuditStatus", "0")));
            r.addProperty("NotWarehouseOutNum", count(all, o -> goodsOpen(o, SALES)));
            r.addProperty("NotProceedsNum", count(all, o -> moneyOpen(o, SALES)));
            return r;
        });
    }

    private static Object post(StubServer srv, Req req, Kind k) {
        JsonObject body = req.obj();
        JsonObject o = new JsonObject();
        put(o, "CompanyId", Db.get(req.user, "CompanyId"));
        put(o, "Code", code(srv, k.prefix));
        JsonObject customer = customer(srv, req, s(body, "CustomerId"), s(body, "CustomerName"), k.sales ? "1" : "2", k.sales);
        put(o, "CustomerId", s(customer, "Id"));
        put(o, "CustomerName", s(customer, "Name"));
        put(o, "Telephone", s(body, "Telephone", s(customer, "Telephone", "")));
        put(o, "Region", s(body, "Region", ""));
        for (String key : new String[]{"Province", "City", "Area", "Address"}) put(o, key, s(customer, key, ""));
        put(o, "ReceiveGoodsName", s(customer, "Contacts", s(customer, "Name")));
        put(o, "ReceiveGoodsPhone", s(o, "Telephone"));
        JsonObject warehouse = warehouse(srv, req, s(body, "WarehouseId"));
        put(o, "WarehouseId", s(warehouse, "Id"));
        put(o, "WarehouseName", s(warehouse, "Name"));
        put(o, "CreateTime", now());
        put(o, "AuditCompleteTime", "");
        put(o, "Description", s(body, "Description", ""));
        put(o, "AuditStatus", "0");
        put(o, k.goods, "0");
        put(o, k.money, "0");
        put(o, "PayStatus", 0);
        put(o, "PayType", 0);
        amounts(o, k, lines(srv, req, arr(body, k.lines), k.sales), dec(body, "DiscountAmount"));
        srv.db.insert(k.table, o);
        if (!Db.bool(LoginApi.setting(srv, req), k.setting)) approve(srv, req, k, o);
        return s(o, "Code");
    }

    /** Approves a pending order and starts its goods movement; a refused movement leaves it pending. */
    static void approve(StubServer srv, Req req, Kind k, JsonObject o) {
        put(o, "AuditStatus", "1");
        put(o, "AuditCompleteTime", now());
        try {
            StockApi.create(srv, req, k.sales, k.sales ? "9" : "2", s(o, "Code"), o, arr(o, k.lines), dec(o, "TotalAmount"), true);
        } catch (StubServer.Fail f) {
            put(o, "AuditStatus", "0");
            put(o, "AuditCompleteTime", "");
            throw f;
        }
    }

    /** Marks an order done ("4") once its goods have moved and its money is settled. */
    static void settle(JsonObject o) {
        Kind k = Db.key(o, SALES.lines) != null ? SALES : PURCHASE;
        if (eq(o, "AuditStatus", "1") && eq(o, k.goods, "1") && eq(o, k.money, "1")) put(o, "AuditStatus", "4");
    }

    /** Sets the lines and recomputes every amount: line totals, OrderAmount, TotalNum, TotalAmount. */
    private static void amounts(JsonObject o, Kind k, JsonArray lines, BigDecimal discount) {
        BigDecimal sum = BigDecimal.ZERO;
        int num = 0;
        for (JsonElement e : lines) {
            sum = sum.add(dec(e.getAsJsonObject(), "TotalAmount"));
            num += Db.i(e.getAsJsonObject(), "Num");
        }
        if (discount.signum() < 0 || discount.compareTo(sum) > 0) throw new StubServer.Fail("优惠金额不能大于订单金额");
        put(o, k.lines, lines);
        put(o, "OrderAmount", money(sum));
        put(o, "DiscountAmount", money(discount));
        put(o, "TotalAmount", money(sum.subtract(discount)));
        put(o, "TotalNum", String.valueOf(num));
    }

    /** Document lines built from what the app posted (ProductId, Num, UnitPrice) and the SKU rows. */
    static JsonArray lines(StubServer srv, Req req, JsonArray posted, boolean checkStock) {
        if (posted.size() == 0) throw new StubServer.Fail("请先选择商品");
        JsonArray lines = new JsonArray();
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            JsonObject sku = sku(srv, req, s(p, "ProductId"));
            if (sku == null) throw new StubServer.Fail("商品不存在");
            lines.add(line(srv, sku, quantity(p, "Num"), dec(p, "UnitPrice")));
        }
        if (checkStock) StockApi.checkAvailable(srv, req, lines);
        return lines;
    }

    static JsonObject line(StubServer srv, JsonObject sku, int num, BigDecimal price) {
        if (price.signum() < 0) throw new StubServer.Fail("单价不能小于0");
        JsonObject l = skuFields(sku);
        put(l, "Id", srv.db.nextId("lines"));
        put(l, "UnitPrice", money(price));
        put(l, "Num", String.valueOf(num));
        put(l, "TotalAmount", money(price.multiply(BigDecimal.valueOf(num))));
        return l;
    }

    /** A positive whole quantity, or a refusal. */
    static int quantity(JsonObject o, String key) {
        BigDecimal n = dec(o, key);
        if (n.signum() <= 0 || n.stripTrailingZeros().scale() > 0) throw new StubServer.Fail("数量必须是正整数");
        return n.intValueExact();
    }

    /** The SKU's descriptive fields as document and pick lines carry them. */
    static JsonObject skuFields(JsonObject sku) {
        JsonObject l = new JsonObject();
        String img = s(sku, "ImageUrl", "");
        put(l, "ProductId", s(sku, "Id"));
        for (String key : new String[]{"ProductCode", "ProductName", "BrandName", "PropertyName", "SpecificationName", "MeasureName"}) {
            put(l, key, s(sku, key, ""));
        }
        put(l, "MeasureIdText", s(sku, "MeasureName", ""));
        put(l, "MeasureText", s(sku, "MeasureName", ""));
        put(l, "MeasureId", s(sku, "MeasureId", ""));
        for (String key : new String[]{"ImagesName", "imageUrl", "ImageUrl", "imgUrl", "ImgUrl"}) put(l, key, img);
        return l;
    }

    /** A pick-list row (PurchaseCommodityBean) for a SKU, with its stock. */
    static JsonObject pickRow(StubServer srv, JsonObject sku) {
        JsonObject row = skuFields(sku);
        put(row, "Id", s(sku, "Id"));
        put(row, "Quantity", String.valueOf(StockApi.available(srv, sku)));
        put(row, "FrozenQuantity", String.valueOf(StockApi.frozen(srv, sku)));
        put(row, "QuantityNumber", s(sku, "QuantityNumber", "1"));
        return row;
    }

    private static String lastPurchasePrice(StubServer srv, JsonObject sku) {
        List<JsonObject> orders = srv.db.where(PURCHASE.table, o -> eq(o, "CompanyId", s(sku, "CompanyId")));
        for (int i = orders.size() - 1; i >= 0; i--) {
            for (JsonElement e : arr(orders.get(i), PURCHASE.lines)) {
                if (eq(e.getAsJsonObject(), "ProductId", s(sku, "Id"))) return s(e.getAsJsonObject(), "UnitPrice");
            }
        }
        return money(dec(sku, "SalePrice"));
    }

    /** An order as the screens read it, with stock and returnable quantities worked out now. */
    static JsonObject view(StubServer srv, Kind k, JsonObject o) {
        JsonObject v = o.deepCopy();
        int surplus = 0;
        for (JsonElement e : arr(v, k.lines)) {
            JsonObject l = e.getAsJsonObject();
            JsonObject sku = srv.db.byId("skus", s(l, "ProductId"));
            put(l, "Quantity", String.valueOf(sku == null ? 0 : StockApi.available(srv, sku)));
            put(l, "ReturnNum", 0);
            int left = Db.i(l, "Num") - ReturnApi.returned(srv, k, s(o, "Code"), s(l, "Id"), null);
            put(l, "SurplusNum", left);
            surplus += left;
        }
        put(v, "SurplusNum", surplus);
        return v;
    }

    private static boolean listed(JsonObject o, Req req, Kind k) {
        String key = req.str("key", "");
        if (!key.isEmpty() && !s(o, "Code", "").contains(key) && !s(o, "CustomerName", "").contains(key)) {
            boolean inLines = false;
            for (JsonElement e : arr(o, k.lines)) inLines |= s(e.getAsJsonObject(), "ProductName", "").contains(key);
            if (!inLines) return false;
        }
        String from = req.str(k.sales ? "startTime" : "StartTime", ""), to = req.str(k.sales ? "endTime" : "EndTime", "");
        String time = s(o, "CreateTime", ""), goodsState = req.str(k.goods, ""), moneyState = req.str(k.money, "");
        // The "not yet" tabs (goods or money state "0") list what their badges count.
        return state(o, "AuditStatus", req.str(k.auditParam, ""))
                && ("0".equals(goodsState) ? goodsOpen(o, k) : state(o, k.goods, goodsState))
                && ("0".equals(moneyState) ? moneyOpen(o, k) : state(o, k.money, moneyState))
                && (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0);
    }

    private static boolean state(JsonObject o, String key, String wanted) {
        return wanted.isEmpty() || eq(o, key, wanted);
    }

    private static boolean running(JsonObject o) {
        return eq(o, "AuditStatus", "1") || eq(o, "AuditStatus", "4");
    }

    /** An approved order whose goods have not moved yet. */
    private static boolean goodsOpen(JsonObject o, Kind k) {
        return eq(o, "AuditStatus", "1") && eq(o, k.goods, "0");
    }

    /** A running order whose money is not all paid or received. */
    private static boolean moneyOpen(JsonObject o, Kind k) {
        return running(o) && !eq(o, k.money, "1");
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> test) {
        return (int) rows.stream().filter(test).count();
    }

    static JsonObject order(StubServer srv, Req req, Kind k, String code) {
        JsonObject o = srv.db.find(k.table, r -> eq(r, "Code", code) && eq(r, "CompanyId", company(req)));
        if (o == null) throw new StubServer.Fail("订单不存在");
        return o;
    }

    // ---- helpers the trade area's files share ----

    /** Registers a route whose work runs under the data's lock. */
    static void route(StubServer srv, String path, StubServer.Handler h) {
        srv.route(path, req -> {
            synchronized (srv.db) {
                return h.handle(req);
            }
        });
    }

    static String company(Req req) {
        return s(req.user, "CompanyId");
    }

    /** The caller's company's rows of a table that pass the test, newest first. */
    static List<JsonObject> mine(StubServer srv, Req req, String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = srv.db.where(table, o -> eq(o, "CompanyId", company(req)) && test.test(o));
        Collections.reverse(rows);
        return rows;
    }

    static JsonObject sku(StubServer srv, Req req, String id) {
        return srv.db.find("skus", o -> eq(o, "Id", id) && eq(o, "CompanyId", company(req)));
    }

    /** The warehouse by Id, else the company's first one. */
    static JsonObject warehouse(StubServer srv, Req req, String id) {
        JsonObject w = srv.db.find("warehouses", o -> eq(o, "Id", id) && eq(o, "CompanyId", company(req)));
        if (w == null) w = srv.db.find("warehouses", o -> eq(o, "CompanyId", company(req)));
        if (w == null) throw new StubServer.Fail("没有仓库");
        return w;
    }

    /**
     * The partner a document names: by Id, else by name among units of that type; a sales document
     * may name a new customer (created) or none ("默认客户").
     */
    static JsonObject customer(StubServer srv, Req req, String id, String name, String userType, boolean create) {
        JsonObject c = srv.db.find("customers", o -> eq(o, "Id", id) && eq(o, "CompanyId", company(req)));
        if (c == null && name != null && !name.isEmpty()) {
            c = srv.db.find("customers", o -> eq(o, "Name", name) && eq(o, "UserType", userType) && eq(o, "CompanyId", company(req)));
        }
        if (c != null) return c;
        if (!create) throw new StubServer.Fail("请选择往来单位");
        String n = name == null || name.isEmpty() ? "默认客户" : name;
        c = srv.db.find("customers", o -> eq(o, "Name", n) && eq(o, "UserType", userType) && eq(o, "CompanyId", company(req)));
        if (c != null) return c;
        c = new JsonObject();
        put(c, "Name", n);
        put(c, "UserType", userType);
        for (String key : new String[]{"Contacts", "Telephone", "Region", "Province", "City", "Area", "Address"}) put(c, key, "");
        put(c, "IsEnable", true);
        put(c, "CompanyId", Db.get(req.user, "CompanyId"));
        srv.db.insert("customers", c);
        return c;
    }

    /** A new document code: prefix, date, sequence. */
    static String code(StubServer srv, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", srv.db.nextId("code:" + prefix));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
