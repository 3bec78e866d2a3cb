/*
 * Part of the stand-in backend (see StubServer): receivables, payables, collections, payments, money accounts and their ledger, vouchers.
 *
 * It settles what confirmed stock movements owe: tables "salesReceivables" (ProceedsType "1" a sale's receivable,
 * "2" a sales return's refund owed to the customer) and "purchasePaids" (PaymentType "1" a purchase's payable, "2" a
 * purchase return's refund owed by the supplier), whose rows StockApi's top comment describes. And it keeps:
 * Table "accounts" (money accounts; the seed file's section "accounts" gives the company its cash account): Id,
 *   CompanyId, Name, Type (int: 1 微信, 2 支付宝, 3 银行账户, 4 现金), Money (opening amount, 2 decimals), Enable
 *   (bool), CreateTime. Replies add TypeName, Income and Expenditure (totals over its ledger), Balance and
 *   TotalBalance (Money + Income − Expenditure).
 * Table "accountEntries" (the ledger, in the order written): Id, CompanyId, CostAccountId, Type (int: 1 out, 2 in),
 *   Money (signed: "-100.00" out, "100.00" in), AfterMoney (the account's balance after the entry), BillTypeText
 *   ("销售收款", "销售退款", "采购付款", "采购退款", "费用收入-<subject>", "费用支出-<subject>"), BillCode (the
 *   collection, payment or voucher Code), CreateTime.
 * Table "salesProceeds" (collections from customers, and sales refunds paid to them): Id, CompanyId, Code ("SK…"),
 *   ProceedsType ("1" collection, "2" refund), CustomerId, CustomerName, Contacts, Telephone, ProceedsMoney,
 *   CostAccountId, CostAccountName, Description, CreateTime, CreateBy, SalesProceedsDetailsList: one line per
 *   receivable settled {ReceivableCode, SalesCode, AmountMoney, ProceedsTypeText (the account's name)}.
 * Table "purchasePayments" (payments to suppliers, and purchase refunds received from them): Id, CompanyId, Code
 *   ("FK…"), PayType ("18" payment, "31" refund), CustomerId, CustomerName, TotalAmount (= PayMoney), CostAccountId,
 *   CostAccountName, Description, CreateTime, CreateBy, PurchasePaymentDetailList: one line per payable settled
 *   {PaidCode, PurchaseCode, AmountMoney, AccountTypeText (the account's name)}.
 * Table "costs" (income and expense vouchers, one row per posted line): Id, CompanyId, Code ("FY…"), Type (int:
 *   1 expense, 2 income), Money, CostAccountId, CostAccountName, CategoryId, CategoryName (a subject of PartnerApi's
 *   "costCategories"), CustomerId (null when the name was typed), CustomerName, Description, CreateTime, CreateBy.
 *
 * Settling: each posted line (found by Code) takes what it had outstanding less what the screen posts as still
 * outstanding (its CopeWithAmount is not trusted; untouched lines come back as they were); the lines' sum must be
 * the money posted. The document's CopeWithAmount and OutstandingAmount move; its order's ProceedsState / PayState
 * ("0" nothing yet, "2" part, "1" all; OrderApi.settle makes the order "4" once its goods moved too) or its return's
 * ProceedsState (ReturnApi.settle) follow; the account gets its ledger entry. The documents' type tells a refund.
 * No screen approves collections or payments, so the ProceedsAuditStatus / PaymentAuditStatus switches hold none.
 * Report/GetFinanceReport: Receivable {TotalAmount, CustomerNum} over the normal receivables still owed, with
 * ReturnTotalAmount the purchase refunds still owed; Paid the same over payables, with the sales refunds still owed.
 * Lists that the app asks for without an intPageSize get 20 rows a page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.arr;
import static stubserver.Db.dec;
import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.put;
import static stubserver.Db.s;
import static stubserver.OrderApi.company;
import static stubserver.OrderApi.route;

class FinanceApi {
    static final String RECEIVABLES = "salesReceivables", PAIDS = "purchasePaids", ACCOUNTS = "accounts", LEDGER = "accountEntries";
    private static final int PAGE = 20;
    private static final String[] TYPE_NAMES = {"", "微信", "支付宝", "银行账户", "现金"};

    static void register(StubServer srv) {
        route(srv, "Report/GetFinanceReport", req -> {
            JsonObject r = new JsonObject();
            r.add("Receivable", totals(srv, req, true));
            r.add("Paid", totals(srv, req, false));
            return r;
        });
        for (boolean sales : new boolean[]{true, false}) {
            route(srv, sales ? "SalesReceivable/GetSalesReceivableSummary" : "PurchasePaid/GetPurchasePaidListSummary",
                    req -> summary(srv, req, sales));
            route(srv, sales ? "SalesReceivable/Get" : "PurchasePaid/GetPurchasePaidList", req -> {
                String type = req.str(typeKey(sales), ""), key = req.str("key", "").trim();
                return StubServer.page(OrderApi.mine(srv, req, table(sales), d -> (type.isEmpty() || eq(d, typeKey(sales), type))
                        && (key.isEmpty() || s(d, "Code", "").contains(key) || s(d, "CustomerName", "").contains(key)
                        || s(d, "CustomerCode", "").equals(key) || s(d, relatedKey(sales), "").contains(key))), req, PAGE);
            });
            route(srv, sales ? "SalesProceeds/Post" : "PurchasePayment/Post", req -> settle(srv, req, sales));
        }
        route(srv, "SalesReceivable/SalesReceivableDetail", req -> {
            String customer = req.str("customerCode", ""), code = req.str("receivableCode", "");
            List<JsonObject> docs = code.isEmpty() ? open(srv, req, true, "1") : new ArrayList<>(List.of(document(srv, req, true, code)));
            docs.removeIf(d -> !customer.isEmpty() && !eq(d, "CustomerCode", customer));
            if (docs.isEmpty()) throw new StubServer.Fail("没有应收单据");
            JsonObject r = new JsonObject();
            put(r, "Name", s(docs.get(0), "CustomerName"));
            put(r, "CustomerId", s(docs.get(0), "CustomerId"));
            put(r, "CustomerCode", s(docs.get(0), "CustomerCode"));
            JsonArray lines = new JsonArray();
            BigDecimal owed = BigDecimal.ZERO;
            for (JsonObject d : docs) {
                lines.add(d.deepCopy());
                owed = owed.add(dec(d, "OutstandingAmount"));
            }
            put(r, "OutstandingAmount", money(owed));
            put(r, "SalesReceivableList", lines);
            return r;
        });
        route(srv, "PurchasePaid/GetPaidListByCustomerId", req -> {
            JsonArray docs = new JsonArray();
            for (JsonObject d : open(srv, req, false, "1")) {
                if (!eq(d, "CustomerId", req.str("CustomerId"))) continue;
                JsonObject v = d.deepCopy();
                put(v, "Name", s(d, "CustomerName"));
                docs.add(v);
            }
            return docs;
        });
        route(srv, "SalesProceeds/GetDetail", req -> {
            List<JsonObject> found = records(srv, req, true, "ReceivableCode", req.str("receivableCode"));
            if (found.isEmpty()) throw new StubServer.Fail("没有收款记录");
            return found.get(0);
        });
        route(srv, "PurchasePayment/GetPaymentDetail", req -> {
            JsonArray r = new JsonArray();
            records(srv, req, false, "PaidCode", req.str("PaidCode")).forEach(r::add);
            return r;
        });
        route(srv, "PurchasePayment/GetPaymentDetailListByPaymentCode", req -> {
            String payment = req.str("PaymentCode", "");
            List<JsonObject> found = payment.isEmpty() ? records(srv, req, false, "PaidCode", req.str("PaidCode"))
                    : OrderApi.mine(srv, req, "purchasePayments", p -> eq(p, "Code", payment));
            JsonArray r = new JsonArray();
            for (JsonObject p : found) arr(p, "PurchasePaymentDetailList").forEach(r::add);
            return r;
        });
        accounts(srv);
        costs(srv);
    }

    private static String table(boolean sales) {
        return sales ? RECEIVABLES : PAIDS;
    }

    private static String typeKey(boolean sales) {
        return sales ? "ProceedsType" : "PaymentType";
    }

    private static String relatedKey(boolean sales) {
        return sales ? "SalesCode" : "PurchaseCode";
    }

    /** The company's documents of a side and type that still owe something, oldest first. */
    private static List<JsonObject> open(StubServer srv, Req req, boolean sales, String type) {
        return srv.db.where(table(sales), d -> eq(d, "CompanyId", company(req)) && eq(d, typeKey(sales), type)
                && dec(d, "OutstandingAmount").signum() > 0);
    }

    private static JsonObject document(StubServer srv, Req req, boolean sales, String code) {
        JsonObject d = srv.db.find(table(sales), o -> eq(o, "Code", code) && eq(o, "CompanyId", company(req)));
        if (d == null) throw new StubServer.Fail("单据不存在");
        return d;
    }

    /** Receivables (sales) or payables: what is owed on normal documents, by how many, and the other side's refunds. */
    private static JsonObject totals(StubServer srv, Req req, boolean sales) {
        BigDecimal total = BigDecimal.ZERO, refunds = BigDecimal.ZERO;
        List<String> customers = new ArrayList<>();
        for (JsonObject d : open(srv, req, sales, "1")) {
            total = total.add(dec(d, "OutstandingAmount"));
            if (!customers.contains(s(d, "CustomerId"))) customers.add(s(d, "CustomerId"));
        }
        for (JsonObject d : open(srv, req, !sales, "2")) refunds = refunds.add(dec(d, "OutstandingAmount"));
        JsonObject t = new JsonObject();
        put(t, "TotalAmount", money(total));
        put(t, "CustomerNum", String.valueOf(customers.size()));
        put(t, "ReturnTotalAmount", money(refunds));
        return t;
    }

    /** Customers (or suppliers) with normal documents still owed, newest first; objMessage totals every match. */
    private static Object summary(StubServer srv, Req req, boolean sales) {
        String key = req.str("key", "").trim();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> docs = open(srv, req, sales, "1");
        Collections.reverse(docs);
        for (JsonObject d : docs) {
            JsonObject c = srv.db.byId("customers", s(d, "CustomerId"));
            if (!key.isEmpty() && !s(d, "CustomerName", "").contains(key) && !s(c, "Telephone", "").contains(key)) continue;
            JsonObject row = rows.computeIfAbsent(s(d, "CustomerId"), id -> {
                JsonObject r = new JsonObject();
                put(r, "CustomerId", id);
                put(r, "Code", s(d, "CustomerCode"));
                put(r, "Name", s(d, "CustomerName"));
                put(r, "CustomerName", s(d, "CustomerName"));
                return r;
            });
            put(row, "OutstandingAmount", money(dec(row, "OutstandingAmount").add(dec(d, "OutstandingAmount"))));
            total = total.add(dec(d, "OutstandingAmount"));
        }
        JsonObject sum = new JsonObject();
        put(sum, "TotalAmount", money(total));
        put(sum, "customerNum", String.valueOf(rows.size()));
        JsonObject keys = new JsonObject();
        keys.add("objMessage", sum);
        return new StubServer.Envelope(keys, StubServer.page(new ArrayList<>(rows.values()), req, PAGE));
    }

    /**
     * SalesProceeds/Post (sales) or PurchasePayment/Post: applies the money to the posted documents, records the
     * collection or payment and writes the account's ledger.
     */
    private static Object settle(StubServer srv, Req req, boolean sales) {
        JsonObject body = req.obj();
        JsonArray posted = sales ? arr(body, "SalesReceivablesList") : arr(body, "ListPaid");
        if (sales && posted.size() == 0) posted = arr(body, "SalesReceivableList");
        JsonObject account = account(srv, req, s(body, "CostAccountId"));
        Map<JsonObject, BigDecimal> applied = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = document(srv, req, sales, s(p, "Code"));
            BigDecimal a = dec(d, "OutstandingAmount").subtract(dec(p, "OutstandingAmount"));
            if (a.signum() < 0 || dec(p, "OutstandingAmount").signum() < 0) throw new StubServer.Fail("单据金额已变化, 请刷新后重试");
            if (a.signum() == 0) continue;
            if (!applied.isEmpty() && !eq(d, typeKey(sales), s(applied.keySet().iterator().next(), typeKey(sales)))) {
                throw new StubServer.Fail("退款单不能与其他单据一起结算");
            }
            applied.put(d, a);
            total = total.add(a);
        }
        if (applied.isEmpty()) throw new StubServer.Fail("请输入金额");
        if (total.compareTo(dec(body, sales ? "ProceedsMoney" : "PayMoney")) != 0) throw new StubServer.Fail("金额与单据不符");
        JsonObject first = applied.keySet().iterator().next();
        boolean refund = eq(first, typeKey(sales), "2");
        JsonObject r = new JsonObject();
        put(r, "CompanyId", Db.get(req.user, "CompanyId"));
        put(r, "Code", OrderApi.code(srv, sales ? "SK" : "FK"));
        if (sales) put(r, "ProceedsType", refund ? "2" : "1");
        else put(r, "PayType", refund ? "31" : "18");
        JsonObject customer = srv.db.byId("customers", s(first, "CustomerId"));
        put(r, "CustomerId", s(first, "CustomerId"));
        put(r, "CustomerName", s(first, "CustomerName"));
        if (sales) {
            put(r, "Contacts", s(customer, "Contacts", ""));
            put(r, "Telephone", s(customer, "Telephone", ""));
        }
        put(r, sales ? "ProceedsMoney" : "TotalAmount", money(total));
        put(r, "CostAccountId", s(account, "Id"));
        put(r, "CostAccountName", s(account, "Name"));
        put(r, "Description", s(body, "Description", ""));
        put(r, "CreateTime", OrderApi.now());
        put(r, "CreateBy", s(req.user, "LoginName"));
        JsonArray lines = new JsonArray();
        for (Map.Entry<JsonObject, BigDecimal> e : applied.entrySet()) {
            JsonObject d = e.getKey();
            put(d, "CopeWithAmount", money(dec(d, "CopeWithAmount").add(e.getValue())));
            put(d, "OutstandingAmount", money(dec(d, "OutstandingAmount").subtract(e.getValue())));
            source(srv, req, sales, d);
            JsonObject l = new JsonObject();
            put(l, sales ? "ReceivableCode" : "PaidCode", s(d, "Code"));
            put(l, relatedKey(sales), s(d, relatedKey(sales), ""));
            put(l, "AmountMoney", money(e.getValue()));
            put(l, sales ? "ProceedsTypeText" : "AccountTypeText", s(account, "Name"));
            lines.add(l);
        }
        put(r, sales ? "SalesProceedsDetailsList" : "PurchasePaymentDetailList", lines);
        srv.db.insert(sales ? "salesProceeds" : "purchasePayments", r);
        entry(srv, req, account, sales != refund, total, sales ? (refund ? "销售退款" : "销售收款") : (refund ? "采购退款" : "采购付款"), s(r, "Code"));
        return s(r, "Code");
    }

    /** Sets the money state of the order (or, for a refund, the return) that a settled document comes from. */
    private static void source(StubServer srv, Req req, boolean sales, JsonObject d) {
        String related = s(d, relatedKey(sales), "");
        if (related.isEmpty()) return;
        List<JsonObject> all = srv.db.where(table(sales), o -> eq(o, "CompanyId", company(req)) && eq(o, relatedKey(sales), related)
                && eq(o, typeKey(sales), s(d, typeKey(sales))));
        String state = all.stream().allMatch(o -> dec(o, "OutstandingAmount").signum() == 0) ? "1"
                : all.stream().anyMatch(o -> dec(o, "CopeWithAmount").signum() > 0) ? "2" : "0";
        if (eq(d, typeKey(sales), "2")) {
            JsonObject ret = ReturnApi.find(srv, req, sales ? ReturnApi.SALES : ReturnApi.PURCHASE, related);
            put(ret, "ProceedsState", state);
            ReturnApi.settle(ret);
        } else {
            OrderApi.Kind k = sales ? OrderApi.SALES : OrderApi.PURCHASE;
            JsonObject order = OrderApi.order(srv, req, k, related);
            put(order, k.money, state);
            OrderApi.settle(order);
        }
    }

    /** The collections (sales) or payments that settled a document, newest first, each with only its lines for it. */
    private static List<JsonObject> records(StubServer srv, Req req, boolean sales, String lineKey, String code) {
        String list = sales ? "SalesProceedsDetailsList" : "PurchasePaymentDetailList";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : OrderApi.mine(srv, req, sales ? "salesProceeds" : "purchasePayments", o -> true)) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : arr(r, list)) if (eq(e.getAsJsonObject(), lineKey, code)) lines.add(e);
            if (lines.size() == 0) continue;
            JsonObject v = r.deepCopy();
            put(v, list, lines);
            found.add(v);
        }
        return found;
    }

    // ---- CostAccount: money accounts and their ledger ----

    private static void accounts(StubServer srv) {
        route(srv, "CostAccount/Get", req -> {
            boolean enabledOnly = "true".equalsIgnoreCase(req.str("Enable", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : srv.db.where(ACCOUNTS, o -> eq(o, "CompanyId", company(req)) && (!enabledOnly || Db.bool(o, "Enable")))) {
                rows.add(view(srv, a));
            }
            return StubServer.page(rows, req, PAGE);
        });
        route(srv, "CostAccount/GetDetail", req -> {
            JsonObject a = account(srv, req, req.str("id"));
            JsonObject v = view(srv, a);
            List<JsonObject> entries = entries(srv, a);
            Collections.reverse(entries);
            JsonArray details = new JsonArray();
            entries.forEach(details::add);
            put(v, "CostAccountDetails", details);
            return v;
        });
        route(srv, "CostAccount/Post", req -> {
            JsonObject body = req.obj();
            JsonObject a = new JsonObject();
            put(a, "CompanyId", Db.get(req.user, "CompanyId"));
            accountFields(a, body);
            BigDecimal opening;
            try {
                opening = new BigDecimal(s(body, "Money", "").trim());
            } catch (NumberFormatException e) {
                opening = BigDecimal.valueOf(-1);
            }
            if (opening.signum() < 0) throw new StubServer.Fail("请输入正确的期初金额");
            put(a, "Money", money(opening));
            put(a, "CreateTime", OrderApi.now());
            return srv.db.insert(ACCOUNTS, a);
        });
        route(srv, "CostAccount/Put", req -> {
            // The opening amount stays as created (the screens lock it); the ledger runs from it.
            JsonObject a = account(srv, req, s(req.obj(), "Id"));
            JsonObject changed = a.deepCopy();
            accountFields(changed, req.obj());
            Db.merge(a, changed);
            return null;
        });
    }

    private static void accountFields(JsonObject a, JsonObject body) {
        String name = s(body, "Name", "").trim();
        if (name.isEmpty()) throw new StubServer.Fail("请输入账户名称");
        int type = Db.i(body, "Type");
        if (type < 1 || type > 4) throw new StubServer.Fail("账户类型错误");
        put(a, "Name", name);
        put(a, "Type", type);
        put(a, "Enable", Db.bool(body, "Enable"));
    }

    static JsonObject account(StubServer srv, Req req, String id) {
        JsonObject a = srv.db.find(ACCOUNTS, o -> eq(o, "Id", id) && eq(o, "CompanyId", company(req)));
        if (a == null) throw new StubServer.Fail("账户不存在");
        return a;
    }

    /** An account's ledger entries, oldest first. */
    private static List<JsonObject> entries(StubServer srv, JsonObject a) {
        return srv.db.where(LEDGER, e -> eq(e, "CostAccountId", s(a, "Id")));
    }

    /** An account as the screens read it, with its type name, totals and balance worked out from its ledger. */
    private static JsonObject view(StubServer srv, JsonObject a) {
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (JsonObject e : entries(srv, a)) {
            if (Db.i(e, "Type") == 2) in = in.add(dec(e, "Money"));
            else out = out.subtract(dec(e, "Money"));
        }
        JsonObject v = a.deepCopy();
        put(v, "TypeName", TYPE_NAMES[Db.i(a, "Type")]);
        put(v, "Income", money(in));
        put(v, "Expenditure", money(out));
        String balance = money(dec(a, "Money").add(in).subtract(out));
        put(v, "Balance", balance);
        put(v, "TotalBalance", balance);
        return v;
    }

    /** Writes a ledger entry: money in (+) or out (−) of the account, with the balance after it. */
    private static void entry(StubServer srv, Req req, JsonObject account, boolean in, BigDecimal amount, String text, String code) {
        JsonObject e = new JsonObject();
        put(e, "CompanyId", Db.get(req.user, "CompanyId"));
        put(e, "CostAccountId", s(account, "Id"));
        put(e, "Type", in ? 2 : 1);
        put(e, "Money", money(in ? amount : amount.negate()));
        put(e, "AfterMoney", money(dec(view(srv, account), "TotalBalance").add(in ? amount : amount.negate())));
        put(e, "BillTypeText", text);
        put(e, "BillCode", code);
        put(e, "CreateTime", OrderApi.now());
        srv.db.insert(LEDGER, e);
    }

    // ---- Cost: income and expense vouchers ----

    private static void costs(StubServer srv) {
        route(srv, "Cost/Post", req -> {
            if (!req.body.isJsonArray() || req.body.getAsJsonArray().size() == 0) throw new StubServer.Fail("请填写费用");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonElement e : req.body.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                int type = Db.i(p, "Type");
                if (type != 1 && type != 2) throw new StubServer.Fail("收支类型错误");
                if (dec(p, "Money").signum() <= 0) throw new StubServer.Fail("请输入有效的金额");
                JsonObject account = account(srv, req, s(p, "CostAccountId"));
                JsonObject category = srv.db.find("costCategories", o -> eq(o, "Id", s(p, "CategoryId")) && eq(o, "CompanyId", company(req))
                        && Db.i(o, "Type") == type);
                if (category == null) throw new StubServer.Fail(type == 1 ? "请选择支出类型" : "请选择收入类型");
                JsonObject c = new JsonObject();
                put(c, "CompanyId", Db.get(req.user, "CompanyId"));
                put(c, "Type", type);
                put(c, "Money", money(dec(p, "Money")));
                put(c, "CostAccountId", s(account, "Id"));
                put(c, "CostAccountName", s(account, "Name"));
                put(c, "CategoryId", s(category, "Id"));
                put(c, "CategoryName", s(category, "Name"));
                put(c, "CustomerId", s(p, "CustomerId"));
                put(c, "CustomerName", s(p, "CustomerName", ""));
                put(c, "Description", s(p, "Description", ""));
                put(c, "CreateBy", s(req.user, "LoginName"));
                rows.add(c);
                accounts.add(account);
            }
            for (int i = 0; i < rows.size(); i++) {
                JsonObject c = rows.get(i);
                put(c, "Code", OrderApi.code(srv, "FY"));
                put(c, "CreateTime", OrderApi.now());
                srv.db.insert("costs", c);
                boolean in = Db.i(c, "Type") == 2;
                entry(srv, req, accounts.get(i), in, dec(c, "Money"), (in ? "费用收入-" : "费用支出-") + s(c, "CategoryName"), s(c, "Code"));
            }
            return null;
        });
        route(srv, "Cost/Get", req -> {
            String key = req.str("key", "").trim(), type = req.str("type", ""), category = req.str("categoryId", "");
            String from = req.str("startTime", ""), to = req.str("endTime", "");
            return StubServer.page(OrderApi.mine(srv, req, "costs", c -> (key.isEmpty() || s(c, "CategoryName", "").contains(key)
                    || s(c, "CustomerName", "").contains(key) || s(c, "Code", "").contains(key))
                    && (type.isEmpty() || eq(c, "Type", type)) && (category.isEmpty() || eq(c, "CategoryId", category))
                    && (from.isEmpty() || s(c, "CreateTime", "").compareTo(from) >= 0)
                    && (to.isEmpty() || s(c, "CreateTime", "").compareTo(to) <= 0)), req, PAGE);
        });
        route(srv, "Cost/GetDetailById", req -> {
            JsonObject c = srv.db.find("costs", o -> eq(o, "Id", req.str("Id")) && eq(o, "CompanyId", company(req)));
            if (c == null) throw new StubServer.Fail("费用单不存在");
            return c;
        });
    }
}
