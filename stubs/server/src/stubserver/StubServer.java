/*
 * The stand-in backend: a small replacement of the app's server, for runs and tests on this machine.
 * It answers the api/... calls that the app makes, with the reply envelope
 * {"status":200,"msg":"…","success":true,"response":…}, doing each endpoint's work on the data in
 * Db (seeded from stubs/server/seed.json, then what the app sent). Every call but the log-in ones
 * needs a token that Login/GetJwtToken or Login/RefreshToken issued ("Authorization: <type> <token>");
 * without one it answers HTTP 401. Files it stores or serves are under /files/.
 *
 * Start: mvn -q test-compile exec:java@stub-server [-Dstub.port=8080]
 * Tests start it in their own JVM with start(0) (a free port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint's work: its answer becomes the envelope's "response". */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer that puts more keys on the envelope beside "response" (e.g. "objMessage"). */
    public static class Envelope {
        final JsonObject keys;
        final Object response;

        public Envelope(JsonObject keys, Object response) {
            this.keys = keys;
            this.response = response;
        }
    }

    /** A refusal: HTTP 200 with this status and msg (what the screens show), or an HTTP error when http is set. */
    public static class Fail extends RuntimeException {
        final int status;
        final boolean http;

        public Fail(String msg) {
            this(500, msg, false);
        }

        public Fail(int status, String msg, boolean http) {
            super(msg);
            this.status = status;
            this.http = http;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final Path SEED = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));

    public final Db db;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> publicRoutes = new HashMap<>();
    /** Token → user Id. */
    final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    /** Stored files by name: uploads and the files a stand-in serves. */
    final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public StubServer(int port) throws IOException {
        db = new Db(SEED);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One request at a time: the data in Db is plain lists and maps.
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.createContext("/", this::serve);
        LoginApi.register(this);
        PartnerApi.register(this);
        ProductApi.register(this);
        OrderApi.register(this);
        StockApi.register(this);
        ReturnApi.register(this);
        FinanceApi.register(this);
        LoanApi.register(this);
        LogisticsApi.register(this);
        ShopApi.register(this);
        ReportApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        s.log("stand-in server on " + s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public void stop() {
        http.stop(0);
    }

    /** What the app's "baseUrl" setting takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[stub] " + line);
    }

    /** The server's log so far: what a run can read (an SMS code, for one). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Registers an endpoint that needs a logged-in user; the path is matched without regard to case. */
    public void route(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    /** Registers an endpoint that works without a token. */
    public void open(String path, Handler h) {
        publicRoutes.put(path.toLowerCase(), h);
    }

    /** Keeps a file and answers the address it is served at. */
    public String storeFile(String name, byte[] data) {
        files.put(name, data);
        return baseUrl() + "files/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] data = files.get(path.substring("/files/".length()));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), Req.readAll(ex.getRequestBody()));
            String name = path.replaceFirst("^/+(api/)?", "").toLowerCase();
            Handler h = publicRoutes.get(name);
            if (h == null) {
                h = routes.get(name);
                if (h == null) {
                    reply(ex, 404, 404, "接口不存在: " + path, null);
                    return;
                }
                req.user = user(ex.getRequestHeaders().getFirst("Authorization"));
                if (req.user == null) {
                    reply(ex, 401, 401, "登录无效", null);
                    return;
                }
            }
            Object response = h.handle(req);
            reply(ex, 200, 200, "操作成功", response);
        } catch (Fail f) {
            reply(ex, f.http ? f.status : 200, f.status, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, 500, "服务器错误: " + e, null);
        }
    }

    private JsonObject user(String authorization) {
        if (authorization == null) return null;
        String[] parts = authorization.trim().split("\\s+");
        String userId = tokens.get(parts[parts.length - 1]);
        return userId == null ? null : db.byId("users", userId);
    }

    private void reply(HttpExchange ex, int httpStatus, int status, String msg, Object response) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("msg", msg);
        env.addProperty("success", status == 200);
        if (response instanceof Envelope) {
            ((Envelope) response).keys.entrySet().forEach(e -> env.add(e.getKey(), e.getValue()));
            response = ((Envelope) response).response;
        }
        env.add("response", GSON.toJsonTree(response));
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + (status == 200 ? "" : " " + msg));
        send(ex, httpStatus, GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One page of rows in the app's paging form; intPageSize defaults to 10. */
    public static JsonObject page(List<JsonObject> rows, Req req) {
        return page(rows, req, 10);
    }

    /** One page of rows, with the given page size where the request names none. */
    public static JsonObject page(List<JsonObject> rows, Req req, int defaultSize) {
        int size = Math.max(1, req.num("intPageSize", defaultSize));
        int page = Math.max(1, req.num("page", 1));
        JsonArray data = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < rows.size() && i < from + size; i++) data.add(rows.get((int) i));
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("pageCount", (rows.size() + size - 1) / size);
        o.addProperty("dataCount", rows.size());
        o.addProperty("PageSize", size);
        o.add("data", data);
        return o;
    }
}
