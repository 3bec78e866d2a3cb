package com.galritra.ymt.ui.finance;

import static com.galritra.ymt.ui.order.TradeFixture.api;

import com.galritra.ymt.ui.order.TradeFixture;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stubserver.Db;
import stubserver.StubServer;

/**
 * The finance tests' earlier steps (beside TradeFixture's orders): returns whose goods moved, so their refunds
 * are owed; money settled and vouchers posted as the finance screens post them; cost subjects.
 */
public class FinanceFixture {

    /** A return of n from the order's first line, approved and its goods moved; answers its Code. */
    public static String returned(StubServer server, String token, boolean sales, String orderCode, int n) throws Exception {
        String c = sales ? "SalesOrder" : "PurchaseOrder";
        String code = TradeFixture.returned(server, token, sales, orderCode, n);
        api(server, token, "POST", "api/" + c + "Return/Review?code=" + code + "&auditStatus=1", null);
        if (sales) {
            String in = Db.s(server.db.find("warehousings", o -> Db.eq(o, "PurchaseCode", code)), "Code");
            api(server, token, "POST", "api/Warehousing/Review?Code=" + in + "&State=1", null);
        } else {
            String out = Db.s(server.db.find("warehouseOuts", o -> Db.eq(o, "SalesCode", code)), "Code");
            api(server, token, "POST", "api/WarehouseOut/Review?Code=" + out + "&AuditStatus=1", null);
        }
        return code;
    }

    /** The receivable (sales) or payable that an order or return made. */
    public static JsonObject owed(StubServer server, boolean sales, String related) {
        return server.db.find(sales ? "salesReceivables" : "purchasePaids", o -> Db.eq(o, sales ? "SalesCode" : "PurchaseCode", related));
    }

    /** Settles part of what an order or return owes from an account, as the collect and pay screens post it. */
    public static void settle(StubServer server, String token, boolean sales, String related, String amount, String accountId) throws Exception {
        JsonObject line = owed(server, sales, related).deepCopy();
        line.addProperty("OutstandingAmount", Db.dec(line, "OutstandingAmount").subtract(new BigDecimal(amount)).toPlainString());
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject body = new JsonObject();
        body.addProperty(sales ? "ProceedsMoney" : "PayMoney", amount);
        body.addProperty("CostAccountId", accountId);
        body.add(sales ? "SalesReceivablesList" : "ListPaid", lines);
        api(server, token, "POST", sales ? "api/SalesProceeds/Post" : "api/PurchasePayment/Post", body);
    }

    /** A money account made as the account list's add popup makes it; answers its Id. */
    public static String account(StubServer server, String token, String name, int type, String opening) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("Name", name);
        body.addProperty("Type", type);
        body.addProperty("Enable", true);
        body.addProperty("Money", opening);
        return api(server, token, "POST", "api/CostAccount/Post", body).getAsString();
    }

    /** A cost subject, type 1 (expense) or 2 (income); answers its Id. */
    public static String subject(StubServer server, String token, String name, int type) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("Name", name);
        body.addProperty("Type", type);
        api(server, token, "POST", "api/CostCategory/Post", body);
        return Db.s(server.db.find("costCategories", o -> Db.eq(o, "Name", name)), "Id");
    }

    /** A one-line voucher as CostAddActivity posts it. */
    public static void voucher(StubServer server, String token, int type, String subjectId, String accountId, String money, String customer)
            throws Exception {
        JsonObject line = new JsonObject();
        line.addProperty("Type", String.valueOf(type));
        line.addProperty("Money", money);
        line.addProperty("CostAccountId", accountId);
        line.addProperty("CategoryId", subjectId);
        line.addProperty("CustomerName", customer);
        line.addProperty("Description", "");
        JsonArray body = new JsonArray();
        body.add(line);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/Cost/Post").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        if (!reply.contains("\"status\":200")) throw new AssertionError(reply);
    }
}
