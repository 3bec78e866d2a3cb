/*
 * Part of the stand-in backend (see StubServer): log-in by password or SMS code, SMS codes (written to
 * the server's log instead of sent), password reset, tokens, the user's info, the approval switches
 * and the app version.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Db.eq;
import static stubserver.Db.s;

class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer srv) {
        Map<String, String> codes = new ConcurrentHashMap<>();

        srv.open("Login/sendMessage", req -> {
            String phone = req.str("phones", "");
            if (srv.db.find("users", u -> eq(u, "Phone", phone)) == null) throw new StubServer.Fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone + "/" + req.str("type", ""), code);
            srv.log("SMS code for " + phone + " (type " + req.str("type", "") + "): " + code);
            return null;
        });
        srv.open("Login/GetJwtToken", req -> {
            String name = req.str("name", "");
            JsonObject user;
            if ("1".equals(req.str("type", "0"))) {
                user = srv.db.find("users", u -> eq(u, "Phone", name));
                if (user == null || !useCode(codes, name, "1", req.str("phonescode"))) throw new StubServer.Fail("验证码错误");
            } else {
                user = srv.db.find("users", u -> eq(u, "LoginName", name) || eq(u, "Phone", name));
                if (user == null || !eq(user, "Password", req.str("pass"))) throw new StubServer.Fail("用户名或密码错误");
            }
            return token(srv, s(user, "Id"));
        });
        srv.open("Login/ForgetPassword", req -> {
            String phone = req.str("name", "");
            JsonObject user = srv.db.find("users", u -> eq(u, "Phone", phone) || eq(u, "LoginName", phone));
            if (user == null || !useCode(codes, s(user, "Phone"), "2", req.str("code"))) throw new StubServer.Fail("验证码错误");
            Db.put(user, "Password", req.str("pass", ""));
            return null;
        });
        srv.open("Login/RefreshToken", req -> {
            String userId = srv.tokens.get(req.str("token", ""));
            if (userId == null) throw new StubServer.Fail(401, "登录无效", false); // in the envelope, as a wrong password
            return token(srv, userId);
        });
        srv.route("User/GetUserInfo", req -> {
            JsonObject info = req.user.deepCopy();
            info.remove("Password");
            info.add("Company", company(srv, req));
            return info;
        });
        srv.route("SysSetting/Get", req -> setting(srv, req));
        srv.route("SysSetting/Put", req -> {
            JsonObject row = setting(srv, req);
            JsonObject body = req.obj();
            body.remove(Db.key(body, "Id"));
            body.remove(Db.key(body, "CompanyId"));
            Db.merge(row, body);
            return null;
        });
        // Open: the log-in screen asks for the version before anyone has logged in.
        srv.open("AppVersion/GetAppVersion", req -> {
            JsonObject version = srv.db.table("appVersion").get(0).deepCopy();
            if (s(version, "DownloadUrl", "").isEmpty()) {
                // The download is a short text ("YMT " followed by the version name) saved under
                // an .apk name, not an installable Android package, because an APK is a ZIP
                // archive. Only the copy gets the address, so the seeded row keeps its empty
                // DownloadUrl and every call stores the file again.
                byte[] apk = ("YMT " + s(version, "VersionName")).getBytes();
                Db.put(version, "DownloadUrl", srv.storeFile("ymt-" + s(version, "VersionCode") + ".apk", apk));
                Db.put(version, "FileSize", apk.length);
            }
            return version;
        });
    }

    private static boolean useCode(Map<String, String> codes, String phone, String type, String code) {
        return code != null && codes.remove(phone + "/" + type, code);
    }

    /** The logged-in user's company. */
    static JsonObject company(StubServer srv, Req req) {
        return srv.db.byId("companies", s(req.user, "CompanyId"));
    }

    /** The company's approval switches: which new documents wait for approval. */
    static JsonObject setting(StubServer srv, Req req) {
        String companyId = s(req.user, "CompanyId");
        JsonObject row = srv.db.find("settings", o -> eq(o, "CompanyId", companyId));
        if (row == null) throw new StubServer.Fail("没有系统设置");
        return row;
    }

    /** Issues a new token for a user, in LoginBean's form. */
    static JsonObject token(StubServer srv, String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        srv.tokens.put(token, userId);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", "7200");
        return o;
    }
}
