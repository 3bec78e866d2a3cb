/*
 * Part of the stand-in backend (see StubServer): the data, in memory. It starts from the seed file
 * (stubs/server/seed.json: what no screen of the app creates) and then holds what the app sends.
 * Rows are JSON objects under the keys that the app's beans read; lookups ignore the keys' case.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Db {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    public Db(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                rows.add(o);
                String id = s(o, "Id");
                if (id != null && id.matches("\\d+")) lastIds.merge(e.getKey(), Integer.parseInt(id), Math::max);
            }
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized int nextId(String table) {
        return lastIds.merge(table, 1, Integer::sum);
    }

    /** Adds a row under a new integer Id, which it returns. */
    public synchronized int insert(String table, JsonObject row) {
        int id = nextId(table);
        row.addProperty("Id", id);
        table(table).add(row);
        return id;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public JsonObject find(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).findFirst().orElse(null);
    }

    public JsonObject byId(String table, String id) {
        return find(table, o -> eq(o, "Id", id));
    }

    // ---- JSON helpers; keys are matched without regard to case ----

    public static String key(JsonObject o, String key) {
        if (o.has(key)) return key;
        for (String k : o.keySet()) if (k.equalsIgnoreCase(key)) return k;
        return null;
    }

    public static JsonElement get(JsonObject o, String key) {
        String k = o == null ? null : key(o, key);
        return k == null ? JsonNull.INSTANCE : o.get(k);
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String s(JsonObject o, String key, String def) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? def : v;
    }

    public static BigDecimal dec(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static int i(JsonObject o, String key) {
        return dec(o, key).intValue();
    }

    public static boolean bool(JsonObject o, String key) {
        String v = s(o, key);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static boolean eq(JsonObject o, String key, String value) {
        String v = s(o, key);
        return v != null && value != null && v.equals(value);
    }

    /** Sets a key, replacing one that differs from it only in case. */
    public static void put(JsonObject o, String key, Object value) {
        String k = key(o, key);
        if (k != null) o.remove(k);
        o.add(key, value == null ? JsonNull.INSTANCE
                : value instanceof JsonElement ? (JsonElement) value
                : value instanceof Number ? new JsonPrimitive((Number) value)
                : value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                : new JsonPrimitive(value.toString()));
    }

    /** Copies every key of the source onto the target (the target's spelling of a key wins). */
    public static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> e : source.entrySet()) {
            String k = key(target, e.getKey());
            target.add(k == null ? e.getKey() : k, e.getValue());
        }
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
