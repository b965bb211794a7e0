/*
 * Sign-in matches the one seeded user, email case-insensitively and password exactly, and keeps in
 * state.session an unsigned token whose claim "a" is 86400 seconds past now.
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import static server.BackendServer.*;

/**
 * Backend stand-in routes: sign-in (the seeded user only; the token carries its expiry in claim
 * "a"), the signed-in user, log out and the application pins.
 */
final class AuthRoutes {

    static void register(BackendServer server) {
        server.route("POST", "/api/v1.0/login", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user");
            if (!user.get("email").getAsString().equalsIgnoreCase(text(request.body(), "email"))
                    || !user.get("password").getAsString().equals(text(request.body(), "password"))) {
                throw new ApiError(401, "The email or password is incorrect.");
            }
            long expiry = System.currentTimeMillis() / 1000 + 24 * 60 * 60;
            String token = encode("{\"alg\":\"none\"}") + "." + encode("{\"sub\":" + user.get("id") + ",\"a\":" + expiry + "}")
                    + "." + UUID.randomUUID();
            state.addProperty("session", token);
            return object("access_token", token);
        });
        server.route("GET", API + "/user", (request, state) -> user(state));
        server.route("POST", "/api/v1.0/logout", (request, state) -> {
            state.remove("session");
            return null;
        });
        server.route("GET", API + "/applications", (request, state) -> state.get("pins"));
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
