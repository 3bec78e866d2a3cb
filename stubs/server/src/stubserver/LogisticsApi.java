/*
 * Part of the stand-in backend (see StubServer): the address book and freight waybills.
 * Addresses ("addresses", v3/CompanyAddress) are senders (Type 1) and receivers (Type 2); carriers
 * ("expresses", v3/ThirdExpress) come from the seed file; waybills ("freightOrders", v3/FreightOrder)
 * are placed here in state "0" 待确认. Quoting ("1" 待发货), shipping ("2" 运输中) and signing
 * ("3" 已签收) happen at the carrier, so the seed file holds waybills in those states. Paying is a
 * billing service: Pay answers the address of a payment page and the waybill stays unpaid.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Db.bool;
import static stubserver.Db.eq;
import static stubserver.Db.put;
import static stubserver.Db.s;

class LogisticsApi {
    private static final String[] ADDRESS_KEYS = {"Name", "Phone", "Province", "City", "Area", "Address", "Region"};

    static void register(StubServer srv) {
        Db db = srv.db;

        // ---- address book ----
        srv.route("v3/CompanyAddress/Get", req -> {
            String type = req.str("type", "");
            String key = req.str("key", "");
            List<JsonObject> rows = mine(db, "addresses", req, o -> (type.isEmpty() || eq(o, "Type", type))
                    && (key.isEmpty() || has(o, key, "Name", "Phone", "Region")));
            rows.sort(Comparator.comparingInt((JsonObject o) -> Db.i(o, "Id")).reversed());
            return StubServer.page(rows, req);
        });
        srv.route("v3/CompanyAddress/GetDetail", req -> address(db, req, req.str("id")));
        srv.route("v3/CompanyAddress/Post", req -> {
            JsonObject body = req.obj();
            JsonObject row = new JsonObject();
            put(row, "Type", Db.i(body, "Type"));
            for (String k : ADDRESS_KEYS) put(row, k, s(body, k));
            put(row, "CreateTime", now());
            put(row, "CompanyId", s(req.user, "CompanyId"));
            return String.valueOf(db.insert("addresses", row));
        });
        srv.route("v3/CompanyAddress/Put", req -> {
            JsonObject body = req.obj();
            JsonObject row = address(db, req, s(body, "Id"));
            for (String k : ADDRESS_KEYS) put(row, k, s(body, k));
            return null;
        });
        srv.route("v3/CompanyAddress/Delete", req -> {
            if (!req.body.isJsonArray()) throw new StubServer.Fail("请选择要删除的地址");
            List<String> ids = new ArrayList<>();
            for (JsonElement e : req.body.getAsJsonArray()) ids.add(e.getAsString());
            String companyId = s(req.user, "CompanyId");
            db.table("addresses").removeIf(o -> eq(o, "CompanyId", companyId) && ids.contains(s(o, "Id")));
            return null;
        });
        srv.route("v3/FreightOrder/GetHistoryAddress", req -> {
            // The senders (type 1) or receivers (type 2) of earlier waybills, newest first, each once;
            // one that is still in the address book carries that entry's Id.
            String side = "1".equals(req.str("type", "1")) ? "SendGoods" : "ReceiveGoods";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : newestFirst(mine(db, "freightOrders", req, o -> true))) {
                JsonObject a = new JsonObject();
                for (String k : ADDRESS_KEYS) put(a, k, s(order, side + k));
                if (rows.stream().anyMatch(r -> sameAddress(r, a))) continue;
                JsonObject saved = db.find("addresses", o -> eq(o, "CompanyId", s(req.user, "CompanyId"))
                        && eq(o, "Type", req.str("type", "1")) && sameAddress(o, a));
                if (saved != null) put(a, "Id", s(saved, "Id"));
                rows.add(a);
            }
            return StubServer.page(rows, req);
        });

        // ---- carriers ----
        srv.route("v3/ThirdExpress/Get", req -> {
            String deleted = req.str("isDeleted", "");
            boolean openPay = "true".equalsIgnoreCase(req.str("isOpenPay", ""));
            String payType = req.str("PayType", "");
            return StubServer.page(mine(db, "expresses", req, o -> (deleted.isEmpty() || deleted.equalsIgnoreCase(s(o, "IsDeleted")))
                    && (!openPay || bool(o, "IsOpenPay")) && (payType.isEmpty() || payTypes(o).contains(payType))), req);
        });

        // ---- waybills ----
        srv.route("v3/FreightOrder/Post", req -> {
            JsonObject body = req.obj();
            String payType = s(body, "PayType", "");
            JsonObject carrier = db.find("expresses", o -> eq(o, "CompanyId", s(req.user, "CompanyId"))
                    && eq(o, "Id", s(body, "ThirdExpressId")) && !bool(o, "IsDeleted"));
            if (carrier == null || !payTypes(carrier).contains(payType)) throw new StubServer.Fail("该承运方不支持此付款方式");
            if (Db.arr(body, "Detail").size() == 0) throw new StubServer.Fail("请添加货物清单");
            JsonObject row = body.deepCopy();
            row.remove(Db.key(row, "Id"));
            put(row, "ThirdExpressName", s(carrier, "Name"));
            put(row, "ThirdExpressPayStatus", bool(carrier, "IsOpenPay"));
            put(row, "AuditStatus", "0");
            put(row, "PayStatus", false);
            put(row, "TotalAmount", null);
            put(row, "PayTime", null);
            put(row, "CreateTime", now());
            put(row, "CompanyId", s(req.user, "CompanyId"));
            int id = db.insert("freightOrders", row);
            String code = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
            put(row, "Code", code);
            return code;
        });
        srv.route("v3/FreightOrder/Get", req -> {
            String key = req.str("key", "");
            String payStatus = req.str("payStatus", "");
            String status = req.str("AuditStatus", "");
            List<JsonObject> all = mine(db, "freightOrders", req, o -> true);
            List<JsonObject> rows = newestFirst(all.stream()
                    .filter(o -> key.isEmpty() || has(o, key, "Code", "SalesCode", "SendGoodsName", "SendGoodsPhone", "ReceiveGoodsName", "ReceiveGoodsPhone"))
                    .filter(o -> payStatus.isEmpty() || ("false".equalsIgnoreCase(payStatus) ? unpaid(o) : bool(o, "PayStatus")))
                    .filter(o -> status.isEmpty() || eq(o, "AuditStatus", status))
                    .map(LogisticsApi::listRow)
                    .collect(Collectors.toList()));
            JsonObject page = StubServer.page(rows, req);
            page.add("totaldata", counts(all));
            return page;
        });
        srv.route("v3/FreightOrder/GetDetailById", req -> waybill(db, req, req.str("Code")));
        srv.route("v3/FreightOrder/CancelOrder", req -> {
            JsonObject row = waybill(db, req, req.str("code"));
            String status = s(row, "AuditStatus", "");
            if ("4".equals(status)) throw new StubServer.Fail("运单已取消");
            if (!"0".equals(status) && !"1".equals(status)) throw new StubServer.Fail("运单已发货，不能取消");
            put(row, "AuditStatus", "4");
            put(row, "CancelRemark", req.str("cancelRemark", ""));
            return null;
        });
        srv.route("v3/FreightOrder/Pay", req -> {
            JsonObject row = waybill(db, req, req.str("freightCode"));
            if (!unpaid(row) || !bool(row, "ThirdExpressPayStatus")) throw new StubServer.Fail("该运单无需在线支付");
            String code = s(row, "Code");
            srv.log("freight payment requested: " + code + " " + s(row, "TotalAmount") + " via " + req.str("bnk_id", "")
                    + "/" + req.str("pay_mode", "") + " (billing stand-in: stays unpaid)");
            // The page is a bare HTML note of the waybill's code and freight amount with no
            // payment form, so nothing reached through it can mark the waybill paid.
            String page = "<html><body>运单 " + code + " 运费 " + s(row, "TotalAmount") + "</body></html>";
            return srv.storeFile("pay-" + code + ".html", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        srv.route("v3/FreightOrder/FreightOrderInfo", req -> {
            String start = req.str("startTime", "");
            String end = req.str("endTime", "");
            List<JsonObject> rows = mine(db, "freightOrders", req, o -> (start.isEmpty() || s(o, "CreateTime", "").compareTo(start) >= 0)
                    && (end.isEmpty() || s(o, "CreateTime", "").compareTo(end) <= 0));
            JsonObject info = counts(rows);
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonObject o : rows) if (!eq(o, "AuditStatus", "4")) amount = amount.add(Db.dec(o, "TotalAmount"));
            info.addProperty("OrderTotalAmount", Db.money(amount));
            return info;
        });
    }

    private static List<JsonObject> mine(Db db, String table, Req req, Predicate<JsonObject> test) {
        String companyId = s(req.user, "CompanyId");
        return db.where(table, o -> eq(o, "CompanyId", companyId) && test.test(o));
    }

    private static JsonObject address(Db db, Req req, String id) {
        List<JsonObject> rows = mine(db, "addresses", req, o -> eq(o, "Id", id));
        if (rows.isEmpty()) throw new StubServer.Fail("地址不存在");
        return rows.get(0);
    }

    private static JsonObject waybill(Db db, Req req, String code) {
        List<JsonObject> rows = mine(db, "freightOrders", req, o -> eq(o, "Code", code));
        if (rows.isEmpty()) throw new StubServer.Fail("运单不存在");
        return rows.get(0);
    }

    /** A waybill as the lists show it: without its goods lines (the list bean's Detail is an address line). */
    private static JsonObject listRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        row.remove(Db.key(row, "Detail"));
        return row;
    }

    /** Prepaid (现付), quoted and not yet paid: what the 待付款 tab and its badge count. */
    private static boolean unpaid(JsonObject o) {
        return eq(o, "PayType", "2") && !bool(o, "PayStatus") && List.of("1", "2", "3").contains(s(o, "AuditStatus", ""));
    }

    /** The state counts of the waybill screens. */
    private static JsonObject counts(List<JsonObject> rows) {
        JsonObject c = new JsonObject();
        c.addProperty("OrderTotalCount", rows.size());
        c.addProperty("UntreatedCount", rows.stream().filter(o -> eq(o, "AuditStatus", "0")).count());
        c.addProperty("NotShippedCount", rows.stream().filter(o -> eq(o, "AuditStatus", "1")).count());
        c.addProperty("HaulageingCount", rows.stream().filter(o -> eq(o, "AuditStatus", "2")).count());
        c.addProperty("CompleteCount", rows.stream().filter(o -> eq(o, "AuditStatus", "3")).count());
        c.addProperty("NotPaymentCount", rows.stream().filter(LogisticsApi::unpaid).count());
        return c;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "CreateTime", "")).thenComparingInt(o -> Db.i(o, "Id")).reversed());
        return rows;
    }

    private static boolean has(JsonObject o, String key, String... fields) {
        for (String f : fields) if (s(o, f, "").contains(key)) return true;
        return false;
    }

    private static boolean sameAddress(JsonObject a, JsonObject b) {
        return eq(a, "Name", s(b, "Name")) && eq(a, "Phone", s(b, "Phone")) && eq(a, "Region", s(b, "Region"));
    }

    private static List<String> payTypes(JsonObject carrier) {
        return List.of(s(carrier, "PayTypes", "").split(","));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
