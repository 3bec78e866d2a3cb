/*
 * Part of the stand-in backend (see StubServer): customers, suppliers and other units, the address parser and address data, product categories, brands, units, specifications and their values, cost subjects.
 *
 * The address data (provinces → cities → districts with their codes, the Name/Code/Children form the
 * region picker parses) is stubs/server/address.json; the server serves it as files/address.json (the
 * app's "addressUrl" setting points there) and v3/Address/GetAddress matches pasted text against it.
 *
 * Tables (every row has an integer Id and the CompanyId of its company):
 *   customers       UserType ("1" customer, "2" supplier, "3" other unit), Name, Contacts, Telephone,
 *                   Province, City, Area (region codes), Region ("province city district address"),
 *                   Address, IsEnable, IsDefault (the seeded default customer and supplier: listed first)
 *   categories      Name, ParentId (0 = top level; three levels)
 *   brands          Name
 *   measures        Name
 *   specifications  Name, IsDefault (the seeded default specification: listed first)
 *   properties      Name, SpecificationId (a specification's values)
 *   costCategories  Name, Type (1 expense, 2 income)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Db.bool;
import static stubserver.Db.eq;
import static stubserver.Db.i;
import static stubserver.Db.put;
import static stubserver.Db.s;

class PartnerApi {
    /** The keys of a trading unit that Post sets and Put may change. */
    private static final String[] UNIT_FIELDS = {"Name", "Contacts", "Telephone", "Province", "City", "Area", "Region", "Address"};

    static void register(StubServer srv) throws IOException {
        units(srv);
        byte[] addressData = Files.readAllBytes(StubServer.SEED.resolveSibling("address.json"));
        srv.storeFile("address.json", addressData);
        List<Place> provinces = Place.parse(JsonParser.parseString(new String(addressData, StandardCharsets.UTF_8)).getAsJsonArray(), null);
        srv.route("v3/Address/GetAddress", req -> parseAddress(provinces, req.str("text", "")));
        categories(srv);
        names(srv, "ProductBrand", "brands", "该品牌已存在");
        names(srv, "ProductMeasure", "measures", "该单位已存在");
        specifications(srv);
        costCategories(srv);
    }

    // ---- Customer: customers (1), suppliers (2), other units (3) ----

    private static void units(StubServer srv) {
        srv.route("Customer/Get", req -> {
            String type = req.str("UserType", "");
            String key = req.str("key", "").trim();
            boolean enabledOnly = "true".equalsIgnoreCase(req.str("IsEnable", ""));
            List<JsonObject> rows = srv.db.where("customers", o -> mine(o, req)
                    && (type.isEmpty() || eq(o, "UserType", type))
                    && (key.isEmpty() || s(o, "Name", "").contains(key) || s(o, "Telephone", "").contains(key)
                    || s(o, "Contacts", "").contains(key))
                    && (!enabledOnly || bool(o, "IsEnable")));
            // The defaults come first (the pickers take the first row as the default), then the newest.
            rows.sort(Comparator.comparing((JsonObject o) -> !bool(o, "IsDefault"))
                    .thenComparing(o -> bool(o, "IsDefault") ? i(o, "Id") : -i(o, "Id")));
            return StubServer.page(rows, req);
        });
        srv.route("Customer/GetDetail", req -> unit(srv, req, req.str("id")));
        srv.route("Customer/Post", req -> {
            JsonObject body = req.obj();
            String type = s(body, "UserType", "");
            if (!type.matches("[123]")) throw new StubServer.Fail("往来单位类型错误");
            JsonObject row = new JsonObject();
            put(row, "CompanyId", i(req.user, "CompanyId"));
            put(row, "UserType", type);
            for (String k : UNIT_FIELDS) put(row, k, s(body, k, ""));
            checkUnitName(srv, req, row, null);
            // Created enabled whatever the body says (the add screens always send false).
            put(row, "IsEnable", true);
            srv.db.insert("customers", row);
            return null;
        });
        srv.route("Customer/Put", req -> {
            JsonObject body = req.obj();
            JsonObject row = unit(srv, req, s(body, "Id"));
            JsonObject changed = row.deepCopy();
            // The form's fields take what the body says (left out: cleared); the type, the company and
            // IsEnable stay (the edit screen always sends IsEnable false: only SetEnable switches it).
            for (String k : UNIT_FIELDS) put(changed, k, s(body, k, ""));
            checkUnitName(srv, req, changed, row);
            Db.merge(row, changed);
            return null;
        });
        srv.route("Customer/SetEnable", req -> {
            JsonObject row = unit(srv, req, req.str("id"));
            if (bool(row, "IsDefault") && bool(row, "IsEnable")) throw new StubServer.Fail("默认往来单位不能停用");
            put(row, "IsEnable", !bool(row, "IsEnable"));
            return null;
        });
        srv.route("Customer/Delete", req -> {
            JsonObject row = unit(srv, req, req.str("id"));
            if (bool(row, "IsDefault")) throw new StubServer.Fail("默认往来单位不能删除");
            srv.db.table("customers").remove(row);
            return null;
        });
    }

    private static JsonObject unit(StubServer srv, Req req, String id) {
        return row(srv, req, "customers", id, "往来单位不存在");
    }

    /** A name is required and unique among the company's units of the same type. */
    private static void checkUnitName(StubServer srv, Req req, JsonObject row, JsonObject self) {
        String name = s(row, "Name", "").trim();
        if (name.isEmpty()) throw new StubServer.Fail("请输入名称");
        if (srv.db.find("customers", o -> o != self && mine(o, req) && eq(o, "UserType", s(row, "UserType"))
                && name.equals(s(o, "Name"))) != null) {
            throw new StubServer.Fail("该名称已存在");
        }
    }

    // ---- v3/Address/GetAddress: person, phone, region and detail from pasted text ----

    /** A province, city or district of the address data. */
    static class Place {
        final String name;
        final String code;
        final Place parent;
        final List<Place> children = new ArrayList<>();

        Place(String name, String code, Place parent) {
            this.name = name;
            this.code = code;
            this.parent = parent;
        }

        static List<Place> parse(JsonArray array, Place parent) {
            List<Place> list = new ArrayList<>();
            for (JsonElement e : array) {
                JsonObject o = e.getAsJsonObject();
                Place p = new Place(s(o, "Name"), s(o, "Code"), parent);
                p.children.addAll(parse(Db.arr(o, "Children"), p));
                list.add(p);
            }
            return list;
        }

        /** How text may write it: the full name, or without its suffix when two characters are left (广东, 广州, 天河). */
        List<String> names() {
            List<String> names = new ArrayList<>();
            names.add(name);
            String bare = name.replaceFirst("(省|市|自治区|特别行政区|地区|自治州|盟|新区|区|县|旗)$", "");
            if (bare.length() >= 2 && !bare.equals(name)) names.add(bare);
            return names;
        }
    }

    private static final Pattern MOBILE = Pattern.compile("(?<!\\d)(1[3-9]\\d)[\\s-]?(\\d{4})[\\s-]?(\\d{4})(?!\\d)");
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)0\\d{2,3}-?\\d{7,8}(?!\\d)");

    static JsonObject parseAddress(List<Place> provinces, String text) {
        if (text.trim().isEmpty()) throw new StubServer.Fail("请输入要识别的地址");
        StringBuilder rest = new StringBuilder(text.replaceAll("(收货人|收件人|联系人|姓名|手机号码|手机号|手机|联系电话|电话|所在地区|详细地址|地址)\\s*[:：]", " "));
        String phone = "";
        Matcher m = MOBILE.matcher(rest);
        boolean found = m.find();
        if (!found) found = (m = PHONE.matcher(rest)).find();
        if (found) {
            phone = m.group().replaceAll(m.pattern() == MOBILE ? "[\\s-]" : "\\s", "");
            blank(rest, m.start(), m.end());
        }
        String t = rest.toString();
        List<Place> cities = new ArrayList<>();
        provinces.forEach(p -> cities.addAll(p.children));
        List<Place> districts = new ArrayList<>();
        cities.forEach(c -> districts.addAll(c.children));

        Place province = null, city = null, area = null;
        int from = 0;
        Hit hit = find(t, 0, provinces);
        if (hit != null) {
            province = hit.place;
            from = blank(rest, hit.start, hit.end);
        }
        hit = find(t, from, province != null ? province.children : cities);
        if (hit != null) {
            city = hit.place;
            province = city.parent;
            from = blank(rest, hit.start, hit.end);
        }
        List<Place> areas = new ArrayList<>();
        if (city != null) areas.addAll(city.children);
        else if (province != null) province.children.forEach(c -> areas.addAll(c.children));
        else areas.addAll(districts);
        hit = find(t, from, areas);
        if (hit != null) {
            area = hit.place;
            city = area.parent;
            province = city.parent;
            blank(rest, hit.start, hit.end);
        }
        // A province with a single city (北京市, 上海市) names its city too.
        if (city == null && province != null && province.children.size() == 1) city = province.children.get(0);

        // What is left: the person (a short name-like word) and the detail address (the rest).
        String person = "";
        StringBuilder detail = new StringBuilder();
        for (String word : rest.toString().split("[\\s,，;；、|]+")) {
            if (word.isEmpty()) continue;
            if (person.isEmpty() && word.matches("[\\u4e00-\\u9fa5A-Za-z·]{2,6}") && !word.matches(".*[路街道巷弄号村镇乡楼栋室座层园苑庄厦区].*")) {
                person = word;
            } else {
                detail.append(word);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Person", person);
        o.addProperty("Phonenum", phone);
        o.addProperty("Province", province == null ? "" : province.name);
        o.addProperty("City", city == null ? "" : city.name);
        o.addProperty("Area", area == null ? "" : area.name);
        o.addProperty("ProvinceCode", province == null ? "" : province.code);
        o.addProperty("CityCode", city == null ? "" : city.code);
        o.addProperty("AreaCode", area == null ? "" : area.code);
        o.addProperty("Detail", detail.toString());
        return o;
    }

    /** Where a place is written in the text. */
    private record Hit(Place place, int start, int end) {
    }

    /** The place written first in the text from the given index on (the longer name where two start there), or null. */
    private static Hit find(String text, int from, List<Place> places) {
        Hit best = null;
        for (Place p : places) {
            for (String name : p.names()) {
                int at = text.indexOf(name, from);
                if (at >= 0 && (best == null || at < best.start || at == best.start && at + name.length() > best.end)) {
                    best = new Hit(p, at, at + name.length());
                }
            }
        }
        return best;
    }

    private static int blank(StringBuilder text, int start, int end) {
        for (int k = start; k < end; k++) text.setCharAt(k, ' ');
        return end;
    }

    // ---- ProductCategory: a tree of three levels ----

    private static void categories(StubServer srv) {
        srv.route("ProductCategory/Get", req -> {
            String key = req.str("key", "").trim();
            JsonArray tree = new JsonArray();
            for (JsonObject top : childCategories(srv, req, 0)) {
                JsonObject node = categoryNode(srv, req, top, key);
                if (node != null) tree.add(node);
            }
            return tree;
        });
        srv.route("ProductCategory/Post", req -> {
            JsonObject body = req.obj();
            int parentId = i(body, "parentId");
            if (parentId != 0 && level(srv, req, category(srv, req, String.valueOf(parentId))) >= 3) {
                throw new StubServer.Fail("类目最多三级");
            }
            JsonObject row = new JsonObject();
            put(row, "CompanyId", i(req.user, "CompanyId"));
            put(row, "ParentId", parentId);
            put(row, "Name", name(body));
            checkSiblings(srv, req, row, null);
            srv.db.insert("categories", row);
            return null;
        });
        srv.route("ProductCategory/Put", req -> {
            JsonObject row = category(srv, req, s(req.obj(), "Id"));
            JsonObject changed = row.deepCopy();
            put(changed, "Name", name(req.obj()));
            checkSiblings(srv, req, changed, row);
            put(row, "Name", s(changed, "Name"));
            return null;
        });
        srv.route("ProductCategory/Delete", req -> {
            JsonObject row = category(srv, req, req.str("id"));
            // The category goes with the categories under it, unless a product is filed under one of them.
            List<JsonObject> subtree = new ArrayList<>();
            collect(srv, req, row, subtree);
            Set<String> ids = new HashSet<>();
            subtree.forEach(o -> ids.add(s(o, "Id")));
            if (srv.db.find("skus", o -> mine(o, req) && !bool(o, "IsDeleted") && ids.contains(s(o, "CategoryId"))) != null) {
                throw new StubServer.Fail("该类目下有商品,不能删除");
            }
            srv.db.table("categories").removeAll(subtree);
            return null;
        });
    }

    private static JsonObject category(StubServer srv, Req req, String id) {
        return row(srv, req, "categories", id, "类目不存在");
    }

    private static List<JsonObject> childCategories(StubServer srv, Req req, int parentId) {
        List<JsonObject> rows = srv.db.where("categories", o -> mine(o, req) && i(o, "ParentId") == parentId);
        rows.sort(Comparator.comparing(o -> i(o, "Id")));
        return rows;
    }

    /** The node with its children; with a key, only if its name or a descendant's matches (matching branches kept). */
    private static JsonObject categoryNode(StubServer srv, Req req, JsonObject row, String key) {
        boolean match = key.isEmpty() || s(row, "Name", "").contains(key);
        JsonArray children = new JsonArray();
        for (JsonObject child : childCategories(srv, req, i(row, "Id"))) {
            JsonObject node = categoryNode(srv, req, child, match ? "" : key);
            if (node != null) children.add(node);
        }
        if (!match && children.isEmpty()) return null;
        JsonObject o = new JsonObject();
        o.addProperty("Id", i(row, "Id"));
        o.addProperty("Name", s(row, "Name"));
        o.addProperty("ParentId", i(row, "ParentId"));
        o.add("Children", children);
        return o;
    }

    private static int level(StubServer srv, Req req, JsonObject row) {
        return i(row, "ParentId") == 0 ? 1 : 1 + level(srv, req, category(srv, req, s(row, "ParentId")));
    }

    private static void collect(StubServer srv, Req req, JsonObject row, List<JsonObject> into) {
        into.add(row);
        for (JsonObject child : childCategories(srv, req, i(row, "Id"))) collect(srv, req, child, into);
    }

    private static void checkSiblings(StubServer srv, Req req, JsonObject row, JsonObject self) {
        if (srv.db.find("categories", o -> o != self && mine(o, req) && i(o, "ParentId") == i(row, "ParentId")
                && eq(o, "Name", s(row, "Name"))) != null) {
            throw new StubServer.Fail("同级已有该类目");
        }
    }

    // ---- ProductBrand, ProductMeasure: a list of names ----

    private static void names(StubServer srv, String controller, String table, String taken) {
        srv.route(controller + "/Get", req -> {
            List<JsonObject> rows = srv.db.where(table, o -> mine(o, req));
            rows.sort(Comparator.comparing(o -> i(o, "Id")));
            return StubServer.page(rows, req);
        });
        srv.route(controller + "/Post", req -> {
            JsonObject row = new JsonObject();
            put(row, "CompanyId", i(req.user, "CompanyId"));
            put(row, "Name", name(req.obj()));
            unique(srv, req, table, row, null, o -> true, taken);
            srv.db.insert(table, row);
            return null;
        });
        srv.route(controller + "/Put", req -> {
            JsonObject row = row(srv, req, table, s(req.obj(), "Id"), "记录不存在");
            String name = name(req.obj());
            unique(srv, req, table, nameRow(name), row, o -> true, taken);
            put(row, "Name", name);
            return null;
        });
        srv.route(controller + "/Delete", req -> {
            srv.db.table(table).remove(row(srv, req, table, req.str("id"), "记录不存在"));
            return null;
        });
    }

    // ---- ProductSpecification and its values, ProductProperty ----

    private static void specifications(StubServer srv) {
        srv.route("ProductSpecification/Get", req -> {
            List<JsonObject> specs = srv.db.where("specifications", o -> mine(o, req));
            specs.sort(Comparator.comparing((JsonObject o) -> !bool(o, "IsDefault")).thenComparing(o -> i(o, "Id")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject spec : specs) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", i(spec, "Id"));
                o.addProperty("Name", s(spec, "Name"));
                JsonArray values = new JsonArray();
                for (JsonObject p : properties(srv, req, i(spec, "Id"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("Id", i(p, "Id"));
                    v.addProperty("Name", s(p, "Name"));
                    v.addProperty("SpecificationId", i(p, "SpecificationId"));
                    values.add(v);
                }
                o.add("ProductProperty", values);
                rows.add(o);
            }
            return StubServer.page(rows, req);
        });
        srv.route("ProductSpecification/Post", req -> {
            JsonObject row = new JsonObject();
            put(row, "CompanyId", i(req.user, "CompanyId"));
            put(row, "Name", name(req.obj()));
            unique(srv, req, "specifications", row, null, o -> true, "该规格已存在");
            srv.db.insert("specifications", row);
            return null;
        });
        srv.route("ProductSpecification/Put", req -> {
            JsonObject row = specification(srv, req, s(req.obj(), "Id"));
            String name = name(req.obj());
            unique(srv, req, "specifications", nameRow(name), row, o -> true, "该规格已存在");
            put(row, "Name", name);
            return null;
        });
        srv.route("ProductSpecification/Delete", req -> {
            JsonObject row = specification(srv, req, req.str("id"));
            if (bool(row, "IsDefault")) throw new StubServer.Fail("默认规格不能删除");
            if (!properties(srv, req, i(row, "Id")).isEmpty()) throw new StubServer.Fail("请先删除该规格下的属性");
            srv.db.table("specifications").remove(row);
            return null;
        });
        srv.route("ProductProperty/Post", req -> {
            JsonObject spec = specification(srv, req, s(req.obj(), "SpecificationId"));
            JsonObject row = new JsonObject();
            put(row, "CompanyId", i(req.user, "CompanyId"));
            put(row, "SpecificationId", i(spec, "Id"));
            put(row, "Name", name(req.obj()));
            unique(srv, req, "properties", row, null, o -> i(o, "SpecificationId") == i(spec, "Id"), "该属性已存在");
            srv.db.insert("properties", row);
            return null;
        });
        srv.route("ProductProperty/Put", req -> {
            JsonObject row = row(srv, req, "properties", s(req.obj(), "Id"), "属性不存在");
            String name = name(req.obj());
            unique(srv, req, "properties", nameRow(name), row, o -> i(o, "SpecificationId") == i(row, "SpecificationId"), "该属性已存在");
            put(row, "Name", name);
            return null;
        });
        srv.route("ProductProperty/Delete", req -> {
            srv.db.table("properties").remove(row(srv, req, "properties", req.str("id"), "属性不存在"));
            return null;
        });
    }

    private static JsonObject specification(StubServer srv, Req req, String id) {
        return row(srv, req, "specifications", id, "规格不存在");
    }

    private static List<JsonObject> properties(StubServer srv, Req req, int specificationId) {
        List<JsonObject> rows = srv.db.where("properties", o -> mine(o, req) && i(o, "SpecificationId") == specificationId);
        rows.sort(Comparator.comparing(o -> i(o, "Id")));
        return rows;
    }

    // ---- CostCategory: expense (Type 1) and income (Type 2) subjects ----

    private static void costCategories(StubServer srv) {
        srv.route("CostCategory/Get", req -> {
            String type = req.str("type", "");
            List<JsonObject> rows = srv.db.where("costCategories", o -> mine(o, req) && (type.isEmpty() || eq(o, "Type", type)));
            rows.sort(Comparator.comparing(o -> i(o, "Id")));
            return StubServer.page(rows, req);
        });
        srv.route("CostCategory/Post", req -> {
            JsonObject row = new JsonObject();
            put(row, "CompanyId", i(req.user, "CompanyId"));
            put(row, "Name", name(req.obj()));
            put(row, "Type", costType(req.obj()));
            unique(srv, req, "costCategories", row, null, o -> i(o, "Type") == i(row, "Type"), "该科目已存在");
            srv.db.insert("costCategories", row);
            return null;
        });
        srv.route("CostCategory/Put", req -> {
            JsonObject row = row(srv, req, "costCategories", s(req.obj(), "Id"), "科目不存在");
            JsonObject changed = nameRow(name(req.obj()));
            put(changed, "Type", costType(req.obj()));
            unique(srv, req, "costCategories", changed, row, o -> i(o, "Type") == i(changed, "Type"), "该科目已存在");
            Db.merge(row, changed);
            return null;
        });
        srv.route("CostCategory/Delete", req -> {
            srv.db.table("costCategories").remove(row(srv, req, "costCategories", req.str("id"), "科目不存在"));
            return null;
        });
    }

    private static int costType(JsonObject body) {
        int type = i(body, "Type");
        if (type != 1 && type != 2) throw new StubServer.Fail("科目类型错误");
        return type;
    }

    // ---- shared helpers ----

    private static boolean mine(JsonObject row, Req req) {
        return eq(row, "CompanyId", s(req.user, "CompanyId"));
    }

    /** A row of the caller's company by Id, or a refusal. */
    private static JsonObject row(StubServer srv, Req req, String table, String id, String missing) {
        JsonObject row = id == null ? null : srv.db.find(table, o -> mine(o, req) && eq(o, "Id", id));
        if (row == null) throw new StubServer.Fail(missing);
        return row;
    }

    private static String name(JsonObject body) {
        String name = s(body, "Name", "").trim();
        if (name.isEmpty()) throw new StubServer.Fail("请输入名称");
        return name;
    }

    private static JsonObject nameRow(String name) {
        JsonObject o = new JsonObject();
        put(o, "Name", name);
        return o;
    }

    /** Refuses a name that another row of the company (in the same group) already has. */
    private static void unique(StubServer srv, Req req, String table, JsonObject row, JsonObject self,
                               Predicate<JsonObject> sameGroup, String taken) {
        if (srv.db.find(table, o -> o != self && mine(o, req) && sameGroup.test(o) && eq(o, "Name", s(row, "Name"))) != null) {
            throw new StubServer.Fail(taken);
        }
    }
}
