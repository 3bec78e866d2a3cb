/*
 * Part of the stand-in backend (see StubServer): products and their specifications (skus), pictures.
 *
 * Table "products": one row per product, as the app posts it (CommodityAddBean) plus Id (int), Code,
 * CompanyId, BrandId, MeasureId, MeasureIdText, CategoryName, ImagesName (first picture), IsNew,
 * IsRecommend, IsDeleted (a deleted product is kept, hidden) and "ProductDetails": the live
 * specification rows, each with Id (int, the SKU id), ProductId (the same id as a string), ProductCode
 * (unique), ProductName, PropertyName, SpecificationName, MeasureName, SalePrice, ShopPrice,
 * QuantityNumber, IsShelf, ImageUrl, productSpecificationProperties.
 * Table "skus": one flat row per specification row (see the shared conventions), kept in step on
 * Post, Put and Delete; a dropped specification stays there with IsDeleted true.
 * Stock is read from table "stock" (the stock area's): a SKU's stock is the sum of its Quantity.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Db.arr;
import static stubserver.Db.bool;
import static stubserver.Db.dec;
import static stubserver.Db.eq;
import static stubserver.Db.put;
import static stubserver.Db.s;

class ProductApi {

    static void register(StubServer srv) {
        // isShelf keeps the products with a specification on (true) or off (false) the cloud shop's
        // shelf; isShop (sent by the shop's lists) takes every product of the company.
        srv.route("Product/Get", req -> {
            String company = s(req.user, "CompanyId");
            String key = req.str("key", "");
            String category = req.str("category", "");
            String shelf = req.str("isShelf", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : srv.db.where("products", p -> eq(p, "CompanyId", company) && !bool(p, "IsDeleted"))) {
                JsonArray details = arr(p, "ProductDetails");
                if (!key.isEmpty() && !matches(p, key)) continue;
                if (!category.isEmpty() && !inCategory(srv, s(p, "CategoryId"), category)) continue;
                if (!shelf.isEmpty() && shelved(details, "true".equalsIgnoreCase(shelf)).isEmpty()) continue;
                rows.add(listRow(srv, p));
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> Db.i(o, "Id")).reversed());
            return StubServer.page(rows, req);
        });
        srv.route("Product/QueryByCode", req -> {
            JsonObject p = product(srv, req, req.str("code", ""));
            JsonObject out = p.deepCopy();
            JsonArray details = arr(out, "ProductDetails");
            // The shop's views: isShelf picks the specifications on (or off) the shelf.
            if (!req.str("isShelf", "").isEmpty()) details = shelved(details, "true".equalsIgnoreCase(req.str("isShelf")));
            JsonArray shown = new JsonArray();
            for (JsonElement e : details) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                put(d, "StockQuantity", String.valueOf(stock(srv, s(d, "Id"))));
                put(d, "imageUrl", s(d, "ImageUrl", ""));
                shown.add(d);
            }
            put(out, "ProductDetails", shown);
            put(out, "Isuse", inUse(srv, p) ? 1 : 0);
            put(out, "CategoryName", categoryName(srv, p));
            return out;
        });
        srv.route("Product/Post", req -> {
            JsonObject body = req.obj();
            List<JsonObject> live = new ArrayList<>();
            for (JsonElement e : arr(body, "ProductDetails")) {
                if (!bool(e.getAsJsonObject(), "IsDeleted")) live.add(e.getAsJsonObject());
            }
            if (live.isEmpty()) throw new StubServer.Fail("请添加规格属性");
            String company = s(req.user, "CompanyId");
            JsonObject p = new JsonObject();
            int id = srv.db.nextId("products");
            put(p, "Id", id);
            put(p, "Code", String.format("SP%05d", id));
            put(p, "CompanyId", Integer.valueOf(company));
            put(p, "IsNew", 0);
            put(p, "IsRecommend", 0);
            put(p, "IsDeleted", false);
            put(p, "ProductDetails", new JsonArray());
            fill(srv, p, body);
            for (JsonObject d : live) arr(p, "ProductDetails").add(newDetail(srv, p, d));
            srv.db.table("products").add(p);
            syncSkus(srv, p);
            return null;
        });
        srv.route("Product/Put", req -> {
            JsonObject body = req.obj();
            JsonObject p = product(srv, req, s(body, "Code"));
            JsonArray old = arr(p, "ProductDetails");
            JsonArray kept = new JsonArray();
            for (JsonElement e : arr(body, "ProductDetails")) {
                JsonObject d = e.getAsJsonObject();
                if (bool(d, "IsDeleted")) continue;
                JsonObject was = same(old, d);
                if (was == null) {
                    kept.add(newDetail(srv, p, d));
                } else {
                    drop(d, "Id", "ProductId", "ProductCode");
                    Db.merge(was, d);
                    kept.add(was);
                }
            }
            if (kept.isEmpty()) throw new StubServer.Fail("请添加规格属性");
            for (JsonElement e : old) {
                if (!kept.contains(e)) markSkuDeleted(srv, s(e.getAsJsonObject(), "Id"));
            }
            fill(srv, p, body);
            put(p, "ProductDetails", kept);
            for (JsonElement e : kept) detailDefaults(p, e.getAsJsonObject());
            syncSkus(srv, p);
            return null;
        });
        srv.route("Product/Delete", req -> {
            JsonObject p = product(srv, req, req.str("code", ""));
            put(p, "IsDeleted", true);
            for (JsonElement e : arr(p, "ProductDetails")) markSkuDeleted(srv, s(e.getAsJsonObject(), "Id"));
            return null;
        });
        srv.route("Product/Upload", req -> {
            if (req.file == null || req.file.length == 0) throw new StubServer.Fail("没有上传文件");
            String name = req.fileName == null ? "" : req.fileName;
            String ext = name.lastIndexOf('.') < 0 ? ".jpeg" : name.substring(name.lastIndexOf('.'));
            return srv.storeFile("product-" + UUID.randomUUID().toString().replace("-", "") + ext, req.file);
        });
    }

    /** The caller's company's live product with this code, or a refusal. */
    static JsonObject product(StubServer srv, Req req, String code) {
        String company = s(req.user, "CompanyId");
        JsonObject p = srv.db.find("products", o -> eq(o, "CompanyId", company) && eq(o, "Code", code) && !bool(o, "IsDeleted"));
        if (p == null) throw new StubServer.Fail("商品不存在");
        return p;
    }

    /** Copies the product's own fields from what the app sent and resolves brand, unit, category and cover. */
    private static void fill(StubServer srv, JsonObject p, JsonObject body) {
        String company = s(p, "CompanyId");
        for (String k : new String[]{"Name", "Description", "Description2", "SpecificationObject"}) {
            put(p, k, s(body, k, ""));
        }
        put(p, "productAssistMeasures", arr(body, "productAssistMeasures"));
        String brand = s(body, "BrandName", "");
        put(p, "BrandName", brand);
        put(p, "BrandId", brand.isEmpty() ? "" : String.valueOf(named(srv, "brands", company, brand)));
        String measure = s(body, "MeasureName", "");
        put(p, "MeasureName", measure);
        put(p, "MeasureIdText", measure);
        put(p, "MeasureId", String.valueOf(named(srv, "measures", company, measure)));
        String categoryId = s(body, "CategoryId", "");
        if (categoryId.isEmpty() || srv.db.byId("categories", categoryId) == null) drop(p, "CategoryId");
        else put(p, "CategoryId", Integer.valueOf(categoryId));
        put(p, "CategoryName", categoryName(srv, p));
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(body, "ProductImages")) {
            String url = s(e.getAsJsonObject(), "Url", "");
            if (url.isEmpty()) continue;
            JsonObject image = new JsonObject();
            image.addProperty("Url", url);
            images.add(image);
        }
        put(p, "ProductImages", images);
        put(p, "ImagesName", images.isEmpty() ? "" : s(images.get(0).getAsJsonObject(), "Url"));
    }

    /** The name of the product's category as it is now (the category screens rename them). */
    private static String categoryName(StubServer srv, JsonObject p) {
        JsonObject category = s(p, "CategoryId") == null ? null : srv.db.byId("categories", s(p, "CategoryId"));
        return category == null ? "默认分类" : s(category, "Name");
    }

    /** The Id of the company's brand or unit of this name, made when there is none yet. */
    private static int named(StubServer srv, String table, String company, String name) {
        JsonObject row = srv.db.find(table, o -> eq(o, "CompanyId", company) && eq(o, "Name", name));
        if (row != null) return Db.i(row, "Id");
        row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("CompanyId", Integer.valueOf(company));
        return srv.db.insert(table, row);
    }

    /** A new specification row with a new SKU id and code. */
    private static JsonObject newDetail(StubServer srv, JsonObject p, JsonObject sent) {
        JsonObject d = sent.deepCopy();
        int id = srv.db.nextId("skus");
        put(d, "Id", id);
        put(d, "ProductId", String.valueOf(id));
        put(d, "ProductCode", s(p, "Code") + "-" + id);
        if (s(d, "ShopPrice") == null) put(d, "ShopPrice", dec(d, "SalePrice"));
        put(d, "IsShelf", bool(d, "IsShelf"));
        detailDefaults(p, d);
        return d;
    }

    /** What every specification row takes from its product; computed fields are not kept. */
    private static void detailDefaults(JsonObject p, JsonObject d) {
        for (String k : new String[]{"StockQuantity", "Quantity", "imageUrl"}) {
            if (d.has(k)) d.remove(k); // "imageUrl" only in this spelling: "ImageUrl" is the one the screens set
        }
        put(d, "ProductName", s(p, "Name"));
        put(d, "MeasureName", s(p, "MeasureName"));
        put(d, "MeasureIdText", s(p, "MeasureName"));
        put(d, "IsDeleted", false);
        put(d, "ImageUrl", s(d, "ImageUrl", ""));
        put(d, "QuantityNumber", s(d, "QuantityNumber", "1"));
        List<String> names = new ArrayList<>();
        List<String> specs = new ArrayList<>();
        for (JsonElement e : arr(d, "productSpecificationProperties")) {
            JsonObject prop = e.getAsJsonObject();
            String name = s(prop, "PropertyName", s(prop, "Name", ""));
            put(prop, "PropertyName", name);
            names.add(name);
            String spec = s(prop, "SpecificationName", specName(p, s(prop, "SpecificationId")));
            if (spec != null) {
                put(prop, "SpecificationName", spec);
                specs.add(spec);
            }
        }
        if (s(d, "PropertyName", "").isEmpty()) put(d, "PropertyName", String.join(",", names));
        put(d, "SpecificationName", String.join(",", specs));
    }

    /** The name of a specification, from the product's SpecificationObject. */
    private static String specName(JsonObject p, String specId) {
        try {
            JsonElement specs = JsonParser.parseString(s(p, "SpecificationObject", "[]"));
            if (!specs.isJsonArray()) return null;
            for (JsonElement e : specs.getAsJsonArray()) {
                if (e.isJsonObject() && eq(e.getAsJsonObject(), "Id", specId)) return s(e.getAsJsonObject(), "Name");
            }
        } catch (RuntimeException ignored) {
            // not JSON: no names
        }
        return null;
    }

    /** The stored row that a sent specification row stands for: by ProductCode, then by its ids. */
    private static JsonObject same(JsonArray old, JsonObject sent) {
        for (String k : new String[]{"ProductCode", "ProductId", "Id"}) {
            String v = s(sent, k, "");
            if (v.isEmpty()) continue;
            for (JsonElement e : old) {
                if (eq(e.getAsJsonObject(), k, v)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray shelved(JsonArray details, boolean shelf) {
        JsonArray out = new JsonArray();
        for (JsonElement e : details) if (bool(e.getAsJsonObject(), "IsShelf") == shelf) out.add(e);
        return out;
    }

    private static boolean matches(JsonObject p, String key) {
        for (String k : new String[]{"Name", "BrandName", "Code"}) if (s(p, k, "").contains(key)) return true;
        for (JsonElement e : arr(p, "ProductDetails")) if (s(e.getAsJsonObject(), "ProductCode", "").contains(key)) return true;
        return false;
    }

    /** Whether a category is the wanted one or lies under it. */
    private static boolean inCategory(StubServer srv, String categoryId, String wanted) {
        for (int depth = 0; categoryId != null && !categoryId.isEmpty() && depth < 10; depth++) {
            if (categoryId.equals(wanted)) return true;
            JsonObject c = srv.db.byId("categories", categoryId);
            categoryId = c == null ? null : s(c, "ParentId");
        }
        return false;
    }

    /** A SKU's stock: the sum of Quantity over its stock rows. */
    static int stock(StubServer srv, String skuId) {
        return srv.db.where("stock", o -> eq(o, "ProductId", skuId)).stream().mapToInt(o -> Db.i(o, "Quantity")).sum();
    }

    /** A product is in use once any of its specifications has stock rows. */
    private static boolean inUse(StubServer srv, JsonObject p) {
        for (JsonElement e : arr(p, "ProductDetails")) {
            String id = s(e.getAsJsonObject(), "Id");
            if (srv.db.find("stock", o -> eq(o, "ProductId", id)) != null) return true;
        }
        return false;
    }

    /** A list row: the product with its total stock and price ranges (all, on shelf, off shelf). */
    private static JsonObject listRow(StubServer srv, JsonObject p) {
        JsonObject row = p.deepCopy();
        put(row, "CategoryName", categoryName(srv, p));
        JsonArray details = arr(p, "ProductDetails");
        put(row, "ProductDetailList", details.deepCopy());
        int quantity = 0;
        for (JsonElement e : details) quantity += stock(srv, s(e.getAsJsonObject(), "Id"));
        put(row, "Quantity", String.valueOf(quantity));
        range(row, "MinPrice", "MaxPrice", null, details, "SalePrice");
        range(row, "MinShopPrice", "MaxShopPrice", "SpecificationCount", shelved(details, true), "ShopPrice");
        range(row, "AppMinShopPrice", "AppMaxShopPrice", "AppSpecificationCount", shelved(details, false), "ShopPrice");
        return row;
    }

    private static void range(JsonObject row, String min, String max, String count, JsonArray details, String price) {
        List<BigDecimal> prices = new ArrayList<>();
        for (JsonElement e : details) prices.add(dec(e.getAsJsonObject(), price));
        List<BigDecimal> sorted = prices.stream().sorted().collect(Collectors.toList());
        put(row, min, Db.money(sorted.isEmpty() ? BigDecimal.ZERO : sorted.get(0)));
        put(row, max, Db.money(sorted.isEmpty() ? BigDecimal.ZERO : sorted.get(sorted.size() - 1)));
        if (count != null) put(row, count, String.valueOf(sorted.size()));
    }

    /** Writes the flat SKU rows of a product's live specifications. */
    private static void syncSkus(StubServer srv, JsonObject p) {
        String firstImage = s(p, "ImagesName", "");
        for (JsonElement e : arr(p, "ProductDetails")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject sku = srv.db.byId("skus", s(d, "Id"));
            if (sku == null) {
                sku = new JsonObject();
                srv.db.table("skus").add(sku);
            }
            put(sku, "Id", Db.i(d, "Id"));
            put(sku, "ProductCode", s(d, "ProductCode"));
            put(sku, "ProductName", s(p, "Name"));
            put(sku, "BrandName", s(p, "BrandName", ""));
            put(sku, "PropertyName", s(d, "PropertyName", ""));
            put(sku, "SpecificationName", s(d, "SpecificationName", ""));
            put(sku, "MeasureName", s(p, "MeasureName", ""));
            put(sku, "MeasureId", s(p, "MeasureId", ""));
            put(sku, "CategoryId", s(p, "CategoryId") == null ? null : Db.i(p, "CategoryId"));
            put(sku, "CategoryName", s(p, "CategoryName", ""));
            put(sku, "SalePrice", dec(d, "SalePrice"));
            put(sku, "ShopPrice", dec(d, "ShopPrice"));
            put(sku, "ImageUrl", s(d, "ImageUrl", firstImage));
            put(sku, "ProductMainId", Db.i(p, "Id"));
            put(sku, "IsDeleted", false);
            put(sku, "CompanyId", Db.i(p, "CompanyId"));
        }
    }

    /** Removes keys, whatever their case. */
    private static void drop(JsonObject o, String... keys) {
        for (String k : keys) {
            String has = Db.key(o, k);
            if (has != null) o.remove(has);
        }
    }

    private static void markSkuDeleted(StubServer srv, String skuId) {
        JsonObject sku = srv.db.byId("skus", skuId);
        if (sku != null) put(sku, "IsDeleted", true);
    }
}
