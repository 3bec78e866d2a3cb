/*
 * Part of the stand-in backend (see StubServer): sales returns and purchase returns.
 *
 * Tables "salesReturns" and "purchaseReturns", one row per return: Id, CompanyId, Code ("XT…" / "CT…"),
 *   SalesCode | PurchaseCode (the order returned against), WarehouseId, WarehouseName, CustomerId, CustomerName,
 *   Contacts, Telephone, Description, AuditStatus ("0" pending, "1" approved, "2" rejected, "3" cancelled,
 *   "4" done), CreateTime, AuditCompleteTime, TotalAmount (Σ ReturnNum × UnitPrice), TotalReturnNum,
 *   WarehousingState (sales return: its stock-in) | WarehousOutState (purchase return: its stock-out)
 *   ("0" not yet, "1" done, "2" rejected), ProceedsState ("0" not refunded, "1" refunded, "2" partly),
 *   SalesOrderDetailReturnList | PurchaseOrderDetailReturnList: lines {Id, OrderDetailId (the order line),
 *   ProductId, ProductCode, ProductName, BrandName, PropertyName, MeasureName, MeasureIdText, UnitPrice,
 *   ReturnNum (int), TotalAmount, ImageUrl, imageUrl, ImagesName}; replies add SurplusNum (what the order line
 *   has left to return after every return, this one included; the edit screen adds this return's ReturnNum).
 * A line can't take back more than its order line's Num less what other returns (not cancelled or rejected)
 * took. Approving a sales return makes its pending stock-in (type 3), a purchase return its pending
 * stock-out (type 28) (StockApi); confirming that moves stock and writes the refund.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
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

class ReturnApi {

    static final class Kind {
        final OrderApi.Kind order;
        final String table, prefix, codeKey, lines, goods, setting;

        Kind(OrderApi.Kind order, String table, String prefix, String codeKey, String lines, String goods, String setting) {
            this.order = order;
            this.table = table;
            this.prefix = prefix;
            this.codeKey = codeKey;
            this.lines = lines;
            this.goods = goods;
            this.setting = setting;
        }
    }

    static final Kind SALES = new Kind(OrderApi.SALES, "salesReturns", "XT", "SalesCode", "SalesOrderDetailReturnList",
            "WarehousingState", "SalesReturnAuditStatus");
    static final Kind PURCHASE = new Kind(OrderApi.PURCHASE, "purchaseReturns", "CT", "PurchaseCode", "PurchaseOrderDetailReturnList",
            "WarehousOutState", "PurchaseReturnAudiStatus");

    static void register(StubServer srv) {
        for (Kind k : new Kind[]{SALES, PURCHASE}) {
            String c = k == SALES ? "SalesOrderReturn/" : "PurchaseOrderReturn/";
            route(srv, c + "Post", req -> {
                JsonObject body = req.obj();
                JsonObject order = OrderApi.order(srv, req, k.order, s(body, k.codeKey));
                if (!eq(order, k.order.goods, "1")) throw new StubServer.Fail("订单货物未出入库, 不能退货");
                JsonObject ret = new JsonObject();
                put(ret, "CompanyId", Db.get(req.user, "CompanyId"));
                put(ret, "Code", OrderApi.code(srv, k.prefix));
                put(ret, k.codeKey, s(order, "Code"));
                for (String key : new String[]{"WarehouseId", "WarehouseName", "CustomerId", "CustomerName"}) put(ret, key, s(order, key));
                JsonObject customer = srv.db.byId("customers", s(order, "CustomerId"));
                put(ret, "Contacts", k == SALES ? s(order, "ReceiveGoodsName", "") : s(customer, "Contacts", ""));
                put(ret, "Telephone", k == SALES ? s(order, "ReceiveGoodsPhone", "") : s(customer, "Telephone", ""));
                put(ret, "Description", s(body, "Description", ""));
                put(ret, "AuditStatus", "0");
                put(ret, "CreateTime", OrderApi.now());
                put(ret, "AuditCompleteTime", "");
                put(ret, k.goods, "0");
                put(ret, "ProceedsState", "0");
                Map<String, String> orderLine = new HashMap<>();
                for (JsonElement e : arr(body, k.lines)) orderLine.put(s(e.getAsJsonObject(), "Id"), s(e.getAsJsonObject(), "Id"));
                setLines(srv, k, order, ret, arr(body, k.lines), orderLine);
                srv.db.insert(k.table, ret);
                if (!Db.bool(LoginApi.setting(srv, req), k.setting)) approve(srv, req, k, ret);
                return s(ret, "Code");
            });
            route(srv, c + "Get", req -> {
                String key = req.str("key", "");
                return StubServer.page(OrderApi.mine(srv, req, k.table, r -> key.isEmpty() || s(r, "Code", "").contains(key)
                        || s(r, k.codeKey, "").contains(key) || s(r, "CustomerName", "").contains(key)), req);
            });
            route(srv, c + "GetDetail", req -> {
                JsonObject ret = find(srv, req, k, req.str("code"));
                JsonObject order = OrderApi.order(srv, req, k.order, s(ret, k.codeKey));
                JsonObject v = ret.deepCopy();
                for (JsonElement e : arr(v, k.lines)) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject ol = orderLine(k, order, s(l, "OrderDetailId"));
                    put(l, "SurplusNum", i(ol, "Num") - returned(srv, k.order, s(order, "Code"), s(ol, "Id"), null));
                }
                return v;
            });
            route(srv, c + "Put", req -> {
                JsonObject body = req.obj();
                JsonObject ret = find(srv, req, k, s(body, "Code"));
                if (!eq(ret, "AuditStatus", "0")) throw new StubServer.Fail("只有待审核的退单可以编辑");
                Map<String, String> orderLine = new HashMap<>();
                for (JsonElement e : arr(ret, k.lines)) orderLine.put(s(e.getAsJsonObject(), "Id"), s(e.getAsJsonObject(), "OrderDetailId"));
                setLines(srv, k, OrderApi.order(srv, req, k.order, s(ret, k.codeKey)), ret, arr(body, k.lines), orderLine);
                return null;
            });
            route(srv, c + "Review", req -> {
                JsonObject ret = find(srv, req, k, req.str("code"));
                if (!eq(ret, "AuditStatus", "0")) throw new StubServer.Fail("该退单已审核");
                String state = req.str("auditStatus", "");
                if ("1".equals(state)) {
                    approve(srv, req, k, ret);
                } else if ("2".equals(state)) {
                    put(ret, "AuditStatus", "2");
                    put(ret, "AuditCompleteTime", OrderApi.now());
                } else {
                    throw new StubServer.Fail("审核状态错误");
                }
                return null;
            });
            route(srv, c + "CancelOrder", req -> {
                JsonObject ret = find(srv, req, k, req.str("code"));
                if (!eq(ret, "AuditStatus", "0")) throw new StubServer.Fail("只有待审核的退单可以取消");
                put(ret, "AuditStatus", "3");
                return null;
            });
        }
    }

    /**
     * Sets a return's lines from the posted ones with a ReturnNum above 0 (each found through orderLine:
     * posted line Id → order line Id), refusing more than an order line has left to return.
     */
    private static void setLines(StubServer srv, Kind k, JsonObject order, JsonObject ret, JsonArray posted, Map<String, String> orderLine) {
        JsonArray lines = new JsonArray();
        Map<String, Integer> taken = new HashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            int n = i(p, "ReturnNum");
            if (n <= 0) continue;
            JsonObject ol = orderLine(k, order, orderLine.get(s(p, "Id")));
            if (ol == null) throw new StubServer.Fail("订单没有这个商品");
            int left = i(ol, "Num") - returned(srv, k.order, s(order, "Code"), s(ol, "Id"), s(ret, "Code"));
            if (taken.merge(s(ol, "Id"), n, Integer::sum) > left) {
                throw new StubServer.Fail(s(ol, "ProductName", "") + "退货数量不能大于可退数量" + left);
            }
            JsonObject l = new JsonObject();
            put(l, "Id", srv.db.nextId("lines"));
            put(l, "OrderDetailId", i(ol, "Id"));
            for (String key : new String[]{"ProductId", "ProductCode", "ProductName", "BrandName", "PropertyName", "MeasureName",
                    "MeasureIdText", "UnitPrice", "ImageUrl", "imageUrl", "ImagesName"}) put(l, key, s(ol, key, ""));
            put(l, "ReturnNum", n);
            BigDecimal amount = dec(ol, "UnitPrice").multiply(BigDecimal.valueOf(n));
            put(l, "TotalAmount", money(amount));
            lines.add(l);
            total = total.add(amount);
            count += n;
        }
        if (lines.size() == 0) throw new StubServer.Fail("请填写退货数量");
        put(ret, k.lines, lines);
        put(ret, "TotalAmount", money(total));
        put(ret, "TotalReturnNum", String.valueOf(count));
    }

    /** Approves a pending return and starts its goods movement; a refused movement leaves it pending. */
    private static void approve(StubServer srv, Req req, Kind k, JsonObject ret) {
        put(ret, "AuditStatus", "1");
        put(ret, "AuditCompleteTime", OrderApi.now());
        JsonArray lines = new JsonArray();
        for (JsonElement e : arr(ret, k.lines)) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            put(l, "Num", String.valueOf(i(l, "ReturnNum")));
            for (String key : new String[]{"imgUrl", "ImgUrl"}) put(l, key, s(l, "ImageUrl", ""));
            put(l, "MeasureText", s(l, "MeasureName", ""));
            lines.add(l);
        }
        try {
            StockApi.create(srv, req, k == PURCHASE, k == PURCHASE ? "28" : "3", s(ret, "Code"), ret, lines, dec(ret, "TotalAmount"), true);
        } catch (StubServer.Fail f) {
            put(ret, "AuditStatus", "0");
            put(ret, "AuditCompleteTime", "");
            throw f;
        }
    }

    /** Marks a return done ("4") once its goods have moved and it is refunded. */
    static void settle(JsonObject ret) {
        Kind k = Db.key(ret, SALES.lines) != null ? SALES : PURCHASE;
        if (eq(ret, "AuditStatus", "1") && eq(ret, k.goods, "1") && eq(ret, "ProceedsState", "1")) put(ret, "AuditStatus", "4");
    }

    /** How much of an order line returns (not cancelled or rejected; one return left out) take back. */
    static int returned(StubServer srv, OrderApi.Kind orderKind, String orderCode, String lineId, String except) {
        Kind k = orderKind.sales ? SALES : PURCHASE;
        int n = 0;
        for (JsonObject r : srv.db.where(k.table, o -> eq(o, k.codeKey, orderCode) && !eq(o, "Code", except)
                && !eq(o, "AuditStatus", "2") && !eq(o, "AuditStatus", "3"))) {
            for (JsonElement e : arr(r, k.lines)) if (eq(e.getAsJsonObject(), "OrderDetailId", lineId)) n += i(e.getAsJsonObject(), "ReturnNum");
        }
        return n;
    }

    private static JsonObject orderLine(Kind k, JsonObject order, String id) {
        for (JsonElement e : arr(order, k.order.lines)) if (eq(e.getAsJsonObject(), "Id", id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject find(StubServer srv, Req req, Kind k, String code) {
        JsonObject r = srv.db.find(k.table, o -> eq(o, "Code", code) && eq(o, "CompanyId", company(req)));
        if (r == null) throw new StubServer.Fail("退单不存在");
        return r;
    }
}
