/*
 * Part of the stand-in backend (see StubServer): log-in, tokens and the app version.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

class LoginApi {

    static void register(StubServer srv) {
        srv.open("Login/RefreshToken", req -> {
            String userId = srv.tokens.get(req.str("token", ""));
            if (userId == null) throw new StubServer.Fail(401, "登录无效", true);
            return token(srv, userId);
        });
        srv.route("AppVersion/GetAppVersion", req -> srv.db.table("appVersion").get(0));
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
