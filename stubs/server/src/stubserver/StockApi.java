/*
 * Part of the stand-in backend (see StubServer): stock, stock-in and stock-out records, and the
 * receivables and payables that confirming them creates.
 *
 * Table "stock": one row per SKU per warehouse: ProductId (int SKU Id), WarehouseId (int), Quantity (int,
 *   available), FrozenQuantity (int, held by pending stock-outs), CostPrice (average purchase unit price,
 *   8 decimals; only the figures sent are rounded), CompanyId. Stock moves only when a record is confirmed;
 *   a new stock-out holds its goods (Quantity → FrozenQuantity) and can't hold more than is available;
 *   rejecting gives them back.
 * Tables "warehousings" (stock-in) and "warehouseOuts" (stock-out): Id, CompanyId, Code ("RK…" / "CK…"),
 *   WarehousingType ("2" purchase-in, "3" sales-return-in, "26" other-in) | WarehouseOutType ("9" sales-out,
 *   "25" other-out, "28" purchase-return-out), AuditStatus ("0" pending, "1" done, "2" rejected), CustomerId,
 *   CustomerName, WarehouseId, WarehouseName, CreateTime, AuditCompleteTime, Description, PurchaseCode
 *   (stock-in: the purchase order or sales return it comes from) | SalesCode (stock-out: the sales order or
 *   purchase return), ProductCount and Num (Σ Num), TotalAmount, IsCopeWith (stock-in: makes a payable) |
 *   isReceivable (stock-out: makes a receivable), WarehousingDetailList | WarehouseOutDetailLists (lines as
 *   OrderApi's, with Num, UnitPrice, TotalAmount). Records from orders and returns always make their money row.
 *
 * Confirming creates, for the finance area:
 * Table "salesReceivables" (a confirmed sales stock-out, or a confirmed sales-return stock-in as a refund):
 *   Id, CompanyId, Code ("YS…"), ProceedsType ("1" receivable from a sale, "2" refund owed to the customer for
 *   a sales return), SalesCode (the sales order Code, or the sales return Code for a refund, "" for a manual
 *   stock-out), WarehouseOutCode, WarehousingCode (the record confirmed), CustomerId, CustomerCode (the customer's
 *   Code, else its Id), CustomerName, TotalAmount, DiscountAmount, CopeWithAmount ("0.00" settled so far),
 *   OutstandingAmount (still open; = TotalAmount when created), CreateTime.
 * Table "purchasePaids" (a confirmed purchase stock-in, or a confirmed purchase-return stock-out as a refund):
 *   Id, CompanyId, Code ("YF…"), PaymentType ("1" payable to the supplier, "2" refund owed by the supplier for a
 *   purchase return), PurchaseCode (the purchase order Code, or the purchase return Code, "" for a manual
 *   stock-in), WarehousingCode, WarehouseOutCode, CustomerId, CustomerCode, CustomerName, TotalAmount,
 *   CopeWithAmount, OutstandingAmount, CreateTime.
 * Amounts are positive strings with 2 decimals; the type tells a refund from a normal entry. Whoever settles
 * them sets the source order's PayState / ProceedsState and calls OrderApi.settle(order), or the return's
 * ProceedsState and ReturnApi.settle(ret).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.arr;
import static stubserver.Db.dec;
import static stubserver.Db.eq;
import static stubserver.Db.i;
import static stubserver.Db.money;
import static stubserver.Db.put;
import static stubserver.Db.s;
import static stubserver.OrderApi.company;
import static stubserver.OrderApi.route;

class StockApi {
    static final String IN = "warehousings", OUT = "warehouseOuts";

    static void register(StubServer srv) {
        route(srv, "Stock/Get", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sku : stocked(srv, req)) {
                if (Db.bool(sku, "IsDeleted")) continue;
                JsonObject row = OrderApi.pickRow(srv, sku);
                put(row, "UnitPrice", money(dec(sku, "SalePrice")));
                rows.add(row);
            }
            return StubServer.page(rows, req);
        });
        route(srv, "Stock/GetStockStatusList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            int num = 0;
            BigDecimal value = BigDecimal.ZERO;
            for (JsonObject sku : stocked(srv, req)) {
                int q = available(srv, sku), f = frozen(srv, sku);
                BigDecimal worth = BigDecimal.ZERO;
                for (JsonObject st : rows(srv, sku)) worth = worth.add(dec(st, "CostPrice").multiply(BigDecimal.valueOf(i(st, "Quantity") + i(st, "FrozenQuantity"))));
                JsonObject row = OrderApi.skuFields(sku);
                put(row, "Id", i(sku, "Id"));
                put(row, "Specifications", s(sku, "PropertyName", ""));
                put(row, "Quantity", String.valueOf(q));
                put(row, "FrozenQuantity", String.valueOf(f));
                put(row, "UnitPrice", money(q + f == 0 ? BigDecimal.ZERO : worth.divide(BigDecimal.valueOf(q + f), 2, RoundingMode.HALF_UP)));
                put(row, "TotalAmount", money(worth));
                rows.add(row);
                num += q + f;
                value = value.add(worth);
            }
            JsonObject r = StubServer.page(rows, req);
            JsonObject sum = new JsonObject();
            sum.addProperty("ProductNum", String.valueOf(num));
            sum.addProperty("ProductMoney", money(value));
            r.add("StockSumModel", sum);
            return r;
        });
        route(srv, "Warehousing/GetwarhousNum", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("NotWarehoused", String.valueOf(OrderApi.mine(srv, req, IN, o -> eq(o, "AuditStatus", "0")).size()));
            r.addProperty("Warehoused", String.valueOf(OrderApi.mine(srv, req, IN, o -> eq(o, "AuditStatus", "1")).size()));
            r.addProperty("NotWarehousedOut", String.valueOf(OrderApi.mine(srv, req, OUT, o -> eq(o, "AuditStatus", "0")).size()));
            r.addProperty("WarehousedOut", String.valueOf(OrderApi.mine(srv, req, OUT, o -> eq(o, "AuditStatus", "1")).size()));
            return r;
        });
        for (boolean out : new boolean[]{false, true}) {
            String c = out ? "WarehouseOut/" : "Warehousing/";
            route(srv, c + "Get", req -> StubServer.page(OrderApi.mine(srv, req, table(out), o -> listed(o, req, out)), req));
            route(srv, c + "GetDetail", req -> record(srv, req, out));
            route(srv, c + "Post", req -> {
                JsonObject body = req.obj();
                String type = s(body, typeKey(out), "");
                if (!(out ? "9".equals(type) || "25".equals(type) : "2".equals(type) || "26".equals(type))) {
                    throw new StubServer.Fail("单据类型错误");
                }
                JsonObject head = new JsonObject();
                if (out ? "9".equals(type) : "2".equals(type)) {
                    JsonObject c2 = OrderApi.customer(srv, req, s(body, "CustomerId"), s(body, "CustomerName"), out ? "1" : "2", out);
                    put(head, "CustomerId", s(c2, "Id"));
                    put(head, "CustomerName", s(c2, "Name"));
                }
                JsonObject w = OrderApi.warehouse(srv, req, s(body, "WarehouseId"));
                put(head, "WarehouseId", s(w, "Id"));
                put(head, "WarehouseName", s(w, "Name"));
                put(head, "Description", s(body, "Description", ""));
                JsonArray lines = OrderApi.lines(srv, req, arr(body, out ? "WarehouseOutDetailLists" : "WarehousingDetailList"), false);
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement e : lines) total = total.add(dec(e.getAsJsonObject(), "TotalAmount"));
                boolean money = "2".equals(type) && Db.bool(body, "IsCopeWith") || "9".equals(type) && Db.bool(body, "isReceivable");
                return s(create(srv, req, out, type, "", head, lines, total, money), "Code");
            });
        }
        route(srv, "WarehousingDetail/Get", req -> arr(record(srv, req, false), "WarehousingDetailList"));
        route(srv, "Warehousing/Review", req -> review(srv, req, false, req.str("State", req.str("auditStatus", ""))));
        route(srv, "Warehousing/WarehousingReturnReview", req -> review(srv, req, false, req.str("auditStatus", req.str("State", ""))));
        route(srv, "WarehouseOut/Review", req -> review(srv, req, true, req.str("AuditStatus", "")));
        route(srv, "WarehouseOut/WarehousOutReturnReview", req -> review(srv, req, true, req.str("AuditStatus", "")));
    }

    /**
     * A new pending stock-in or stock-out record of the given type with copies of the lines; a stock-out
     * holds its goods. Where the company's approval switch for that kind is off, it is confirmed at once.
     */
    static JsonObject create(StubServer srv, Req req, boolean out, String type, String related, JsonObject head,
                             JsonArray lines, BigDecimal total, boolean makesMoney) {
        JsonObject r = new JsonObject();
        put(r, "CompanyId", Db.get(req.user, "CompanyId"));
        put(r, "Code", OrderApi.code(srv, out ? "CK" : "RK"));
        put(r, typeKey(out), type);
        put(r, "AuditStatus", "0");
        put(r, "CustomerId", s(head, "CustomerId", ""));
        put(r, "CustomerName", s(head, "CustomerName", ""));
        put(r, "WarehouseId", s(head, "WarehouseId"));
        put(r, "WarehouseName", s(head, "WarehouseName"));
        put(r, "CreateTime", OrderApi.now());
        put(r, "AuditCompleteTime", "");
        put(r, "Description", s(head, "Description", ""));
        put(r, out ? "SalesCode" : "PurchaseCode", related);
        JsonArray copy = new JsonArray();
        int num = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            put(l, "Id", srv.db.nextId("lines"));
            copy.add(l);
            num += i(l, "Num");
        }
        put(r, out ? "WarehouseOutDetailLists" : "WarehousingDetailList", copy);
        put(r, "ProductCount", String.valueOf(num));
        put(r, "Num", String.valueOf(num));
        put(r, "TotalAmount", money(total));
        put(r, out ? "isReceivable" : "IsCopeWith", makesMoney);
        if (out) hold(srv, r);
        srv.db.insert(table(out), r);
        String setting = out ? ("28".equals(type) ? "WarehouseOutReturnAuditStatus" : "WarehouseOutAuditStatus")
                : ("3".equals(type) ? "WarehousingReturnAuditStatus" : "WarehousingAuditStatus");
        if (!Db.bool(LoginApi.setting(srv, req), setting)) decide(srv, req, out, r, "1");
        return r;
    }

    private static Object review(StubServer srv, Req req, boolean out, String state) {
        decide(srv, req, out, record(srv, req, out), state);
        return null;
    }

    /** Confirms ("1": stock moves, the source moves on, money is owed) or rejects ("2") a pending record. */
    private static void decide(StubServer srv, Req req, boolean out, JsonObject r, String state) {
        if (!eq(r, "AuditStatus", "0")) throw new StubServer.Fail("该单据已处理");
        if (!"1".equals(state) && !"2".equals(state)) throw new StubServer.Fail("审核状态错误");
        String type = s(r, typeKey(out));
        for (JsonElement e : arr(r, lines(out))) {
            JsonObject l = e.getAsJsonObject();
            int n = i(l, "Num");
            if (out) {
                JsonObject st = stockRow(srv, r, l);
                put(st, "FrozenQuantity", i(st, "FrozenQuantity") - n);
                if ("2".equals(state)) put(st, "Quantity", i(st, "Quantity") + n);
            } else if ("1".equals(state)) {
                JsonObject st = stockRow(srv, r, l);
                int before = i(st, "Quantity") + i(st, "FrozenQuantity");
                if (!"3".equals(type) && before + n > 0) {
                    BigDecimal worth = dec(st, "CostPrice").multiply(BigDecimal.valueOf(before)).add(dec(l, "TotalAmount"));
                    put(st, "CostPrice", worth.divide(BigDecimal.valueOf(before + n), 8, RoundingMode.HALF_UP).toPlainString());
                }
                put(st, "Quantity", i(st, "Quantity") + n);
            }
        }
        put(r, "AuditStatus", state);
        put(r, "AuditCompleteTime", OrderApi.now());
        String related = s(r, out ? "SalesCode" : "PurchaseCode", "");
        JsonObject order = null;
        if (!related.isEmpty() && ("2".equals(type) || "9".equals(type))) {
            OrderApi.Kind k = out ? OrderApi.SALES : OrderApi.PURCHASE;
            order = OrderApi.order(srv, req, k, related);
            put(order, k.goods, state);
            OrderApi.settle(order);
        } else if ("3".equals(type) || "28".equals(type)) {
            ReturnApi.Kind k = out ? ReturnApi.PURCHASE : ReturnApi.SALES;
            JsonObject ret = ReturnApi.find(srv, req, k, related);
            put(ret, k.goods, state);
            ReturnApi.settle(ret);
        }
        if ("1".equals(state) && Db.bool(r, out ? "isReceivable" : "IsCopeWith")) owe(srv, req, out, r, order);
    }

    /** The receivable or payable (or, for a return, the refund) that a confirmed record creates. */
    private static void owe(StubServer srv, Req req, boolean out, JsonObject r, JsonObject order) {
        String type = s(r, typeKey(out));
        boolean refund = "3".equals(type) || "28".equals(type);
        boolean receivable = out != refund;
        JsonObject m = new JsonObject();
        put(m, "CompanyId", Db.get(req.user, "CompanyId"));
        put(m, "Code", OrderApi.code(srv, receivable ? "YS" : "YF"));
        put(m, receivable ? "ProceedsType" : "PaymentType", refund ? "2" : "1");
        put(m, receivable ? "SalesCode" : "PurchaseCode", s(r, out ? "SalesCode" : "PurchaseCode", ""));
        put(m, out ? "WarehouseOutCode" : "WarehousingCode", s(r, "Code"));
        JsonObject customer = srv.db.byId("customers", s(r, "CustomerId"));
        put(m, "CustomerId", s(r, "CustomerId"));
        put(m, "CustomerCode", s(customer, "Code", s(r, "CustomerId")));
        put(m, "CustomerName", s(r, "CustomerName"));
        put(m, "TotalAmount", s(r, "TotalAmount"));
        if (receivable) put(m, "DiscountAmount", order == null ? "0.00" : s(order, "DiscountAmount"));
        put(m, "CopeWithAmount", "0.00");
        put(m, "OutstandingAmount", s(r, "TotalAmount"));
        put(m, "CreateTime", OrderApi.now());
        srv.db.insert(receivable ? "salesReceivables" : "purchasePaids", m);
    }

    /** Moves a new stock-out's goods from available to held, refusing more than is available. */
    private static void hold(StubServer srv, JsonObject r) {
        for (Map.Entry<String, Integer> e : needs(arr(r, lines(true))).entrySet()) {
            JsonObject st = srv.db.find("stock", o -> eq(o, "CompanyId", s(r, "CompanyId")) && eq(o, "ProductId", e.getKey())
                    && eq(o, "WarehouseId", s(r, "WarehouseId")));
            if (st == null || i(st, "Quantity") < e.getValue()) throw new StubServer.Fail(name(arr(r, lines(true)), e.getKey()) + "库存不足");
        }
        for (JsonElement e : arr(r, lines(true))) {
            JsonObject st = stockRow(srv, r, e.getAsJsonObject());
            int n = i(e.getAsJsonObject(), "Num");
            put(st, "Quantity", i(st, "Quantity") - n);
            put(st, "FrozenQuantity", i(st, "FrozenQuantity") + n);
        }
    }

    /** Refuses lines that ask for more of a SKU than is available in all warehouses. */
    static void checkAvailable(StubServer srv, Req req, JsonArray lines) {
        for (Map.Entry<String, Integer> e : needs(lines).entrySet()) {
            JsonObject sku = OrderApi.sku(srv, req, e.getKey());
            if (available(srv, sku) < e.getValue()) throw new StubServer.Fail(name(lines, e.getKey()) + "库存不足");
        }
    }

    private static Map<String, Integer> needs(JsonArray lines) {
        Map<String, Integer> need = new LinkedHashMap<>();
        for (JsonElement e : lines) need.merge(s(e.getAsJsonObject(), "ProductId"), i(e.getAsJsonObject(), "Num"), Integer::sum);
        return need;
    }

    private static String name(JsonArray lines, String productId) {
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            if (eq(l, "ProductId", productId)) return s(l, "ProductName", "") + s(l, "PropertyName", "");
        }
        return "";
    }

    /** The stock row of a line's SKU in the record's warehouse, made empty when there is none yet. */
    private static JsonObject stockRow(StubServer srv, JsonObject r, JsonObject line) {
        String company = s(r, "CompanyId"), sku = s(line, "ProductId"), warehouse = s(r, "WarehouseId");
        JsonObject st = srv.db.find("stock", o -> eq(o, "CompanyId", company) && eq(o, "ProductId", sku) && eq(o, "WarehouseId", warehouse));
        if (st == null) {
            st = new JsonObject();
            put(st, "ProductId", Integer.valueOf(sku));
            put(st, "WarehouseId", Integer.valueOf(warehouse));
            put(st, "Quantity", 0);
            put(st, "FrozenQuantity", 0);
            put(st, "CostPrice", "0.00");
            put(st, "CompanyId", Db.get(r, "CompanyId"));
            srv.db.insert("stock", st);
        }
        return st;
    }

    private static List<JsonObject> rows(StubServer srv, JsonObject sku) {
        return srv.db.where("stock", o -> eq(o, "ProductId", s(sku, "Id")) && eq(o, "CompanyId", s(sku, "CompanyId")));
    }

    static int available(StubServer srv, JsonObject sku) {
        return rows(srv, sku).stream().mapToInt(o -> i(o, "Quantity")).sum();
    }

    static int frozen(StubServer srv, JsonObject sku) {
        return rows(srv, sku).stream().mapToInt(o -> i(o, "FrozenQuantity")).sum();
    }

    /** The caller's SKUs that have stock rows and match the key and category filters. */
    private static List<JsonObject> stocked(StubServer srv, Req req) {
        return srv.db.where("skus", sku -> eq(sku, "CompanyId", company(req)) && matches(sku, req) && !rows(srv, sku).isEmpty());
    }

    /** Key (name, brand, code, specification) and category filters of the product pick and stock lists. */
    static boolean matches(JsonObject sku, Req req) {
        String key = req.str("key", ""), category = req.str("categoryId", req.str("category", ""));
        boolean keyOk = key.isEmpty();
        for (String f : new String[]{"ProductName", "BrandName", "ProductCode", "PropertyName"}) keyOk |= s(sku, f, "").contains(key);
        return keyOk && (category.isEmpty() || eq(sku, "CategoryId", category));
    }

    private static boolean listed(JsonObject r, Req req, boolean out) {
        String state = req.str("auditStatus", ""), key = req.str("key", "");
        if (!state.isEmpty() && !eq(r, "AuditStatus", state)) return false;
        if (key.isEmpty() || s(r, "Code", "").contains(key) || s(r, "CustomerName", "").contains(key)
                || s(r, out ? "SalesCode" : "PurchaseCode", "").contains(key)) return true;
        for (JsonElement e : arr(r, lines(out))) if (s(e.getAsJsonObject(), "ProductName", "").contains(key)) return true;
        return false;
    }

    private static JsonObject record(StubServer srv, Req req, boolean out) {
        String code = req.str("Code", req.str("WarehousingCode", ""));
        JsonObject r = srv.db.find(table(out), o -> eq(o, "Code", code) && eq(o, "CompanyId", company(req)));
        if (r == null) throw new StubServer.Fail("单据不存在");
        return r;
    }

    private static String table(boolean out) {
        return out ? OUT : IN;
    }

    private static String typeKey(boolean out) {
        return out ? "WarehouseOutType" : "WarehousingType";
    }

    private static String lines(boolean out) {
        return out ? "WarehouseOutDetailLists" : "WarehousingDetailList";
    }
}
