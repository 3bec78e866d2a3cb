/*
 * Part of the stand-in backend (see StubServer): loan products and applications. The products and the
 * applications that a lender has already moved on (accepted, audited, disbursed, …) come from the seed
 * file; the app creates applications in state 0 (待受理) and reads them back.
 * States: 0 待受理, 1 待进件, 2 审核中, 3 待放款, 4 已完成 (disbursed), 5 已取消, 6 未通过.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.eq;
import static stubserver.Db.s;

class LoanApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The submitted data of an application, what LoanUserData/GetDetail shows. */
    private static final String[] DATA = {"Code", "DataCount", "IdentityCard", "Household", "License", "Marriage",
            "HouseProperty", "CreditProve", "BusinessRecord", "LeaseContract", "SalesContract", "WarehouseOutContract"};

    static void register(StubServer srv) {
        srv.route("v2/LoanProduct/Get", req -> {
            String state = req.str("state", ""), type = req.str("type", "");
            List<JsonObject> rows = srv.db.where("loanProducts", p -> own(p, req)
                    && (state.isEmpty() || eq(p, "State", state)) && (type.isEmpty() || eq(p, "Type", type)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rows) {
                JsonObject o = p.deepCopy();
                Db.put(o, "LoanCount", applications(srv, req).stream().filter(a -> eq(a, "ProductId", s(p, "Id"))).count());
                out.add(o);
            }
            return StubServer.page(out, req);
        });
        srv.route("v2/LoanUser/Post", req -> {
            JsonObject body = req.obj();
            JsonObject product = srv.db.find("loanProducts", p -> own(p, req) && eq(p, "Id", s(body, "ProductId"))
                    && eq(p, "State", "1"));
            if (product == null) throw new StubServer.Fail("贷款产品不存在");
            BigDecimal money;
            try {
                money = new BigDecimal(s(body, "LoanMoney", "").replaceAll("[,￥\\s]", ""));
            } catch (NumberFormatException e) {
                money = BigDecimal.ZERO;
            }
            if (money.signum() <= 0) throw new StubServer.Fail("请填写意向金额");
            if (money.compareTo(Db.dec(product, "MaxAmount").multiply(BigDecimal.valueOf(10000))) > 0) {
                throw new StubServer.Fail("超出产品最大贷款额度");
            }
            LocalDateTime now = LocalDateTime.now();
            JsonObject company = LoginApi.company(srv, req);
            JsonObject row = new JsonObject();
            row.addProperty("CompanyId", s(req.user, "CompanyId"));
            row.addProperty("ProductId", s(product, "Id"));
            for (String k : new String[]{"ProductName", "ProductPic", "PlatformName", "LoansCompanyId", "LoanCycle",
                    "RepaymentMethod"}) {
                row.addProperty(k, s(product, k));
            }
            row.addProperty("LoanMoney", Db.money(money));
            row.addProperty("State", 0);
            row.addProperty("Source", s(body, "Source"));
            row.addProperty("Contact", s(company, "Contact"));
            row.addProperty("TelePhone", s(req.user, "Phone"));
            row.addProperty("CreateTime", now.format(TIME));
            int id = srv.db.insert("loanUsers", row);
            String code = "DK" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id);
            row.addProperty("Code", code);
            return code;
        });
        srv.route("v2/LoanUser/Get", req -> {
            String state = req.str("state", "");
            List<JsonObject> rows = applications(srv, req);
            rows.removeIf(a -> !state.isEmpty() && !eq(a, "State", state));
            rows.sort(Comparator.comparing((JsonObject a) -> s(a, "CreateTime", "")).thenComparing(a -> Db.i(a, "Id"))
                    .reversed());
            return StubServer.page(rows, req);
        });
        srv.route("v2/LoanUser/GetDetail", req -> application(srv, req));
        srv.route("v2/LoanUserData/GetDetail", req -> {
            JsonObject a = application(srv, req), o = new JsonObject();
            for (String k : DATA) o.add(k, Db.get(a, k));
            return o;
        });
        srv.route("v2/LoanUser/GetLoanTipNum", req -> {
            int[] n = new int[7];
            BigDecimal loaned = BigDecimal.ZERO;
            for (JsonObject a : applications(srv, req)) {
                int state = Db.i(a, "State");
                if (state >= 0 && state < n.length) n[state]++;
                if (state == 4) loaned = loaned.add(Db.dec(a, "RealLoanMoney"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("Untreated", n[0]);
            o.addProperty("NotUploadData", n[1]);
            o.addProperty("Auditing", n[2]);
            o.addProperty("NotLoan", n[3]);
            o.addProperty("Complete", n[4]);
            o.addProperty("LoanTotalCount", n[4]);
            o.addProperty("LoanTotalMoney", Db.money(loaned));
            return o;
        });
    }

    private static boolean own(JsonObject row, Req req) {
        return eq(row, "CompanyId", s(req.user, "CompanyId"));
    }

    /** The caller's company's applications. */
    private static List<JsonObject> applications(StubServer srv, Req req) {
        return srv.db.where("loanUsers", a -> own(a, req));
    }

    private static JsonObject application(StubServer srv, Req req) {
        String code = req.str("code", "");
        JsonObject a = srv.db.find("loanUsers", o -> own(o, req) && eq(o, "Code", code));
        if (a == null) throw new StubServer.Fail("申请单不存在");
        return a;
    }
}
