/*
 * Part of the stand-in backend (see StubServer): the cloud shop: its orders, hours, contact and shop goods.
 * Shop orders ("shopOrders") are placed by the shop's buyers in the mini program, which the app doesn't
 * do, so the seed file holds them: "0" 待审核, "1" 待收货, "2" 已送达, "3" 已取消, "4" 已完成 (the buyer
 * confirms receipt in the mini program). The app reviews ("0" → "1"), cancels ("0" → "3"), confirms
 * delivery ("1" → "2") and edits a pending order's lines, discount and receiver. A line's stock is that of
 * its specification (ProductCode) in the products area. The shop's hours and contact are fields of the
 * company row; its QR image encodes the mini-program page of the company's shop. Shop goods are the
 * company's products (ProductApi): PutSimple sets the shelf flag and shop price per specification,
 * UpdateStatus toggles IsNew / IsRecommend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static stubserver.Db.arr;
import static stubserver.Db.dec;
import static stubserver.Db.eq;
import static stubserver.Db.put;
import static stubserver.Db.s;

class ShopApi {
    private static final String[] RECEIVER_KEYS = {"ReceiveGoodsName", "ReceiveGoodsPhone", "Region", "Province", "City", "Area", "Description"};
    private static final String[] CONTACT_KEYS = {"Contact", "TelePhone", "Region", "Address", "DescInfo", "Province", "City", "Area"};

    static void register(StubServer srv) {
        Db db = srv.db;

        // ---- orders ----
        srv.route("ShopOrder/Get", req -> {
            String status = req.str("auditStatus", "");
            String key = req.str("key", "");
            String payState = req.str("payState", "");
            String payType = req.str("payType", "");
            String start = req.str("startTime", "");
            String end = req.str("endTime", "");
            String companyId = s(req.user, "CompanyId");
            List<JsonObject> rows = db.where("shopOrders", o -> eq(o, "CompanyId", companyId)
                    && (status.isEmpty() || eq(o, "AuditStatus", status))
                    && (key.isEmpty() || matches(o, key))
                    && (payState.isEmpty() || eq(o, "PayStatus", payState))
                    && (payType.isEmpty() || eq(o, "PayType", payType))
                    && (start.isEmpty() || s(o, "CreateTime", "").compareTo(start) >= 0)
                    && (end.isEmpty() || s(o, "CreateTime", "").compareTo(end) <= 0));
            rows.sort(Comparator.comparing((JsonObject o) -> s(o, "CreateTime", "")).thenComparingInt(o -> Db.i(o, "Id")).reversed());
            return StubServer.page(rows.stream().map(o -> {
                JsonObject row = o.deepCopy();
                row.remove(Db.key(row, "ShopOrderDetailList"));
                return row;
            }).collect(Collectors.toList()), req);
        });
        srv.route("ShopOrder/GetDetail", req -> {
            JsonObject out = order(srv, req, req.str("code")).deepCopy();
            for (JsonElement e : arr(out, "ShopOrderDetailList")) {
                JsonObject line = e.getAsJsonObject();
                put(line, "Quantity", String.valueOf(stock(srv, s(line, "ProductCode"))));
            }
            return out;
        });
        srv.route("ShopOrder/Review", req -> move(order(srv, req, req.str("Code")), "0", "1", "订单不是待审核状态"));
        srv.route("ShopOrder/CancelOrder", req -> move(order(srv, req, req.str("code")), "0", "3", "订单不是待审核状态"));
        srv.route("ShopOrder/ConfirmDeliver", req -> move(order(srv, req, req.str("code")), "1", "2", "订单不是待收货状态"));
        srv.route("ShopOrder/Put", req -> {
            JsonObject body = req.obj();
            JsonObject order = order(srv, req, s(body, "Code"));
            if (!eq(order, "AuditStatus", "0")) throw new StubServer.Fail("订单不是待审核状态");
            // The order keeps its own lines (the app changes price and quantity or drops lines); amounts are recomputed.
            JsonArray lines = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : arr(body, "ShopOrderDetailList")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject line = null;
                for (JsonElement old : arr(order, "ShopOrderDetailList")) {
                    if (eq(old.getAsJsonObject(), "ProductCode", s(sent, "ProductCode"))) line = old.getAsJsonObject().deepCopy();
                }
                if (line == null) continue;
                BigDecimal amount = dec(sent, "UnitPrice").multiply(dec(sent, "Num")).setScale(2, RoundingMode.HALF_UP);
                put(line, "UnitPrice", Db.money(dec(sent, "UnitPrice")));
                put(line, "Num", dec(sent, "Num").stripTrailingZeros().toPlainString());
                put(line, "TotalAmount", Db.money(amount));
                lines.add(line);
                sum = sum.add(amount);
            }
            BigDecimal discount = dec(body, "DiscountAmount");
            put(order, "ShopOrderDetailList", lines);
            put(order, "OrderAmount", Db.money(sum));
            put(order, "DiscountAmount", Db.money(discount));
            put(order, "TotalAmount", Db.money(sum.subtract(discount)));
            for (String k : RECEIVER_KEYS) if (Db.key(body, k) != null) put(order, k, s(body, k));
            return null;
        });

        // ---- the shop's hours, contact and QR image (fields of the company) ----
        srv.route("Company/SetBusinessHours", req -> {
            JsonObject company = LoginApi.company(srv, req);
            put(company, "StartTime", req.str("startTime", ""));
            put(company, "EndTime", req.str("endTime", ""));
            return null;
        });
        srv.route("v2/Company/Put", req -> {
            JsonObject body = req.obj();
            JsonObject company = LoginApi.company(srv, req);
            for (String k : CONTACT_KEYS) if (Db.key(body, k) != null) put(company, k, s(body, k));
            return null;
        });
        srv.route("Company/CreateWxQRImge", req -> {
            JsonObject company = LoginApi.company(srv, req);
            String id = s(company, "Id");
            String url = srv.storeFile("shop-qr-" + id + ".png", qrPng("/pages/index/index?CompanyId=" + id));
            put(company, "ShopQRCode", url);
            return url;
        });

        // ---- shop goods: the company's products ----
        srv.route("Product/PutSimple", req -> {
            JsonObject body = req.obj();
            JsonObject p = ProductApi.product(srv, req, s(body, "Code"));
            for (JsonElement e : arr(body, "ProductDetails")) {
                JsonObject sent = e.getAsJsonObject();
                for (JsonElement d : arr(p, "ProductDetails")) {
                    JsonObject detail = d.getAsJsonObject();
                    if (!eq(detail, "Id", s(sent, "Id"))) continue;
                    put(detail, "IsShelf", Db.bool(sent, "IsShelf"));
                    if (s(sent, "ShopPrice") != null) {
                        put(detail, "ShopPrice", dec(sent, "ShopPrice"));
                        JsonObject sku = db.byId("skus", s(detail, "Id"));
                        if (sku != null) put(sku, "ShopPrice", dec(sent, "ShopPrice"));
                    }
                }
            }
            return null;
        });
        srv.route("Product/UpdateStatus", req -> {
            JsonObject p = ProductApi.product(srv, req, req.str("code", ""));
            String flag = "1".equals(req.str("type", "")) ? "IsNew" : "IsRecommend";
            put(p, flag, Db.i(p, flag) == 0 ? 1 : 0);
            return null;
        });
    }

    /** The caller's company's shop order with this code, or a refusal. */
    private static JsonObject order(StubServer srv, Req req, String code) {
        String companyId = s(req.user, "CompanyId");
        JsonObject o = srv.db.find("shopOrders", r -> eq(r, "CompanyId", companyId) && eq(r, "Code", code));
        if (o == null) throw new StubServer.Fail("订单不存在");
        return o;
    }

    /** Moves an order on from one state to the next. */
    private static Object move(JsonObject order, String from, String to, String refusal) {
        if (!eq(order, "AuditStatus", from)) throw new StubServer.Fail(refusal);
        put(order, "AuditStatus", to);
        if ("1".equals(to)) put(order, "AuditCompleteTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return null;
    }

    /** The search box's key: the order code, the buyer or a product of the order. */
    private static boolean matches(JsonObject o, String key) {
        for (String k : new String[]{"Code", "CustomerName", "Telephone"}) if (s(o, k, "").contains(key)) return true;
        for (JsonElement e : arr(o, "ShopOrderDetailList")) if (s(e.getAsJsonObject(), "ProductName", "").contains(key)) return true;
        return false;
    }

    /** The stock of the specification with this code; none when it is not (or no longer) a product. */
    private static int stock(StubServer srv, String productCode) {
        JsonObject sku = srv.db.find("skus", o -> eq(o, "ProductCode", productCode) && !Db.bool(o, "IsDeleted"));
        return sku == null ? 0 : ProductApi.stock(srv, s(sku, "Id"));
    }

    /** A PNG of the QR code of a text. */
    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
