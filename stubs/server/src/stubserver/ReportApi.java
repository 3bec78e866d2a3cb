/*
 * Part of the stand-in backend (see StubServer): the reports.
 *
 * Every figure is worked out on each call from the stored documents of the period asked for:
 * - a period's sales and purchases are the sales and purchase orders (OrderApi) approved or later
 *   (AuditStatus "1" or "4") whose CreateTime lies in it, both bounds included;
 * - sales amount = Σ the orders' TotalAmount (after discount); quantity = Σ line Num; cost = Σ line Num × the
 *   SKU's average purchase price (the CostPrice of its stock row in the order's warehouse, StockApi; 0 if none);
 *   profit = sales − cost; profit rate = profit / sales × 100 (2 decimals, 0 without sales);
 * - returns, refunds and cloud-shop orders are not counted.
 * Report/HomePanelReport (startTime, endTime): the sales figures (salesAmount and totalAmount both the sales
 *   amount), purchaseNum / purchaseAmount of the period's purchases, receivableAmount = what the period's sales
 *   orders still owe (Σ OutstandingAmount of their receivables), paidAmount = what has been paid on the
 *   period's purchase orders (Σ CopeWithAmount of their payables).
 * Report/GetSalesReport (type 1 = the year of dateTime, one Details row per month "yyyy-MM"; type 2 = its month,
 *   one row per day "yyyy-MM-dd"; rows only where there are sales, oldest first).
 * Report/GetPurchaseReport (dateTime "yyyy-MM"): Σ TotalAmount of the month's purchases, one row per day.
 * Report/GetBossReport (startTime, endTime): income = the sales amount + income vouchers (FinanceApi's "costs",
 *   Type 2), expenditure = the sales cost + expense vouchers (Type 1), each voucher total with its rows by
 *   subject (CategoryName); profit = income − expenditure. Vouchers count by their CreateTime.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import static stubserver.Db.arr;
import static stubserver.Db.dec;
import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.put;
import static stubserver.Db.s;
import static stubserver.OrderApi.company;
import static stubserver.OrderApi.route;

class ReportApi {

    /** Sales (or purchase) totals of a set of orders. */
    private static final class Sums {
        BigDecimal amount = BigDecimal.ZERO, cost = BigDecimal.ZERO;
        int num;
        final Set<String> codes = new HashSet<>();

        BigDecimal profit() {
            return amount.subtract(cost);
        }

        String rate() {
            return money(amount.signum() == 0 ? BigDecimal.ZERO
                    : profit().multiply(BigDecimal.valueOf(100)).divide(amount, 2, RoundingMode.HALF_UP));
        }
    }

    static void register(StubServer srv) {
        route(srv, "Report/HomePanelReport", req -> {
            Predicate<String> when = range(req.str("startTime", ""), req.str("endTime", ""));
            Sums sales = sums(srv, req, OrderApi.SALES, when).values().stream().findFirst().orElse(new Sums());
            Sums bought = sums(srv, req, OrderApi.PURCHASE, when).values().stream().findFirst().orElse(new Sums());
            JsonObject r = new JsonObject();
            put(r, "salesAmount", money(sales.amount));
            put(r, "totalAmount", money(sales.amount));
            put(r, "costAmount", money(sales.cost));
            put(r, "profitAmount", money(sales.profit()));
            put(r, "profitRate", sales.rate());
            put(r, "quantityNumber", String.valueOf(sales.num));
            put(r, "purchaseNum", String.valueOf(bought.num));
            put(r, "purchaseAmount", money(bought.amount));
            put(r, "receivableAmount", money(owed(srv, req, true, sales.codes, "OutstandingAmount")));
            put(r, "paidAmount", money(owed(srv, req, false, bought.codes, "CopeWithAmount")));
            return r;
        });
        route(srv, "Report/GetSalesReport", req -> {
            boolean year = !"2".equals(req.str("type", "1"));
            String period = head(req.str("dateTime", ""), year ? 4 : 7);
            Map<String, Sums> rows = sums(srv, req, OrderApi.SALES, t -> t.startsWith(period), year ? 7 : 10);
            Sums all = new Sums();
            JsonArray details = new JsonArray();
            for (Map.Entry<String, Sums> e : rows.entrySet()) {
                Sums d = e.getValue();
                all.amount = all.amount.add(d.amount);
                all.cost = all.cost.add(d.cost);
                JsonObject row = new JsonObject();
                put(row, "Date", e.getKey());
                salesFigures(row, d);
                details.add(row);
            }
            JsonObject r = new JsonObject();
            salesFigures(r, all);
            r.add("Details", details);
            return r;
        });
        route(srv, "Report/GetPurchaseReport", req -> {
            String month = head(req.str("dateTime", ""), 7);
            BigDecimal total = BigDecimal.ZERO;
            JsonArray details = new JsonArray();
            for (Map.Entry<String, Sums> e : sums(srv, req, OrderApi.PURCHASE, t -> t.startsWith(month), 10).entrySet()) {
                total = total.add(e.getValue().amount);
                JsonObject row = new JsonObject();
                put(row, "Date", e.getKey());
                put(row, "TotalAmount", money(e.getValue().amount));
                details.add(row);
            }
            JsonObject r = new JsonObject();
            put(r, "TotalAmount", money(total));
            r.add("Details", details);
            return r;
        });
        route(srv, "Report/GetBossReport", req -> {
            Predicate<String> when = range(req.str("startTime", ""), req.str("endTime", ""));
            Sums sales = sums(srv, req, OrderApi.SALES, when).values().stream().findFirst().orElse(new Sums());
            JsonObject income = vouchers(srv, req, 2, when), expenditure = vouchers(srv, req, 1, when);
            put(income, "SalesAmount", money(sales.amount));
            put(expenditure, "CostAmount", money(sales.cost));
            BigDecimal in = sales.amount.add(dec(income, "TotalAmount")), out = sales.cost.add(dec(expenditure, "TotalAmount"));
            JsonObject r = new JsonObject();
            put(r, "IncomeAmount", money(in));
            r.add("Income", income);
            put(r, "ExpenditureAmount", money(out));
            r.add("Expenditure", expenditure);
            put(r, "ProfitAmount", money(in.subtract(out)));
            return r;
        });
    }

    /** CreateTime within [from, to], both included (either bound may be left out). */
    private static Predicate<String> range(String from, String to) {
        return t -> (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0);
    }

    private static String head(String s, int n) {
        return s.substring(0, Math.min(n, s.length()));
    }

    private static Map<String, Sums> sums(StubServer srv, Req req, OrderApi.Kind k, Predicate<String> when) {
        return sums(srv, req, k, when, 0);
    }

    /**
     * Totals of the approved (or later) orders created in the period, grouped by the first `by` characters
     * of their CreateTime (one group when 0), oldest group first.
     */
    private static Map<String, Sums> sums(StubServer srv, Req req, OrderApi.Kind k, Predicate<String> when, int by) {
        Map<String, Sums> groups = new TreeMap<>();
        for (JsonObject o : srv.db.where(k.table, o -> eq(o, "CompanyId", company(req))
                && (eq(o, "AuditStatus", "1") || eq(o, "AuditStatus", "4")) && when.test(s(o, "CreateTime", "")))) {
            Sums g = groups.computeIfAbsent(head(s(o, "CreateTime", ""), by), x -> new Sums());
            g.amount = g.amount.add(dec(o, "TotalAmount"));
            g.codes.add(s(o, "Code"));
            for (JsonElement e : arr(o, k.lines)) {
                JsonObject l = e.getAsJsonObject();
                g.num += Db.i(l, "Num");
                if (k.sales) g.cost = g.cost.add(costPrice(srv, o, s(l, "ProductId")).multiply(BigDecimal.valueOf(Db.i(l, "Num"))));
            }
        }
        return groups;
    }

    /** The SKU's average purchase price in the order's warehouse. */
    private static BigDecimal costPrice(StubServer srv, JsonObject order, String sku) {
        return dec(srv.db.find("stock", st -> eq(st, "CompanyId", s(order, "CompanyId")) && eq(st, "ProductId", sku)
                && eq(st, "WarehouseId", s(order, "WarehouseId"))), "CostPrice");
    }

    private static void salesFigures(JsonObject row, Sums d) {
        put(row, "TotalAmount", money(d.amount));
        put(row, "CostAmount", money(d.cost));
        put(row, "ProfitAmount", money(d.profit()));
        put(row, "ProfitRate", d.rate());
    }

    /** A key of the normal receivables (sales) or payables of the given orders, summed. */
    private static BigDecimal owed(StubServer srv, Req req, boolean sales, Set<String> orders, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject d : srv.db.where(sales ? FinanceApi.RECEIVABLES : FinanceApi.PAIDS, d -> eq(d, "CompanyId", company(req))
                && eq(d, sales ? "ProceedsType" : "PaymentType", "1") && orders.contains(s(d, sales ? "SalesCode" : "PurchaseCode", "")))) {
            sum = sum.add(dec(d, key));
        }
        return sum;
    }

    /** The period's income (2) or expense (1) vouchers: TotalAmount and Details {Name, Money} by subject. */
    private static JsonObject vouchers(StubServer srv, Req req, int type, Predicate<String> when) {
        Map<String, BigDecimal> bySubject = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject c : srv.db.where("costs", c -> eq(c, "CompanyId", company(req)) && Db.i(c, "Type") == type
                && when.test(s(c, "CreateTime", "")))) {
            bySubject.merge(s(c, "CategoryName", ""), dec(c, "Money"), BigDecimal::add);
            total = total.add(dec(c, "Money"));
        }
        JsonArray details = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : bySubject.entrySet()) {
            JsonObject row = new JsonObject();
            put(row, "Name", e.getKey());
            put(row, "Money", money(e.getValue()));
            details.add(row);
        }
        JsonObject r = new JsonObject();
        put(r, "TotalAmount", money(total));
        r.add("Details", details);
        return r;
    }
}
