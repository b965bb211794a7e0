package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Backend stand-in routes: sign-in, the signed-in user, log out and the application pins. Signing
 * in checks the seeded user's email and password and opens a session whose token carries its
 * expiry in claim "a".
 */
final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/v1.0/login", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user");
            JsonObject body = request.body.getAsJsonObject();
            if (!user.get("email").getAsString().equalsIgnoreCase(text(body, "email"))
                    || !user.get("password").getAsString().equals(text(body, "password"))) {
                throw new BackendServer.ApiError(401, "The email or password is incorrect.");
            }
            long expiry = System.currentTimeMillis() / 1000 + 24 * 60 * 60;
            String token = encode("{\"alg\":\"none\"}") + "." + encode("{\"sub\":" + user.get("id") + ",\"a\":" + expiry + "}")
                    + "." + UUID.randomUUID();
            state.addProperty("session", token);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            return data;
        });
        server.route("GET", "/api/v1.0/white-label/user", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user").deepCopy();
            user.remove("password");
            return user;
        });
        server.route("POST", "/api/v1.0/logout", (request, state) -> {
            state.remove("session");
            return JsonNull.INSTANCE;
        });
        server.route("GET", "/api/v1.0/white-label/applications", (request, state) -> state.get("pins"));
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
