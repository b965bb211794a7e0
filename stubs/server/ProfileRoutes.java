package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in routes of the profile: the user's update (names, units, the active program
 * among the user's), the user's data, the Google Fit readings (the last sync becomes now), and
 * the profile: its photo and the tailor-made request.
 */
final class ProfileRoutes {

    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private ProfileRoutes() {
    }

    static void register(BackendServer server) {
        server.route("PUT", "/api/v1.0/white-label/user", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user");
            JsonObject body = request.body.getAsJsonObject();
            for (String name : new String[]{"first_name", "last_name"}) {
                if (body.has(name) && text(body, name).isBlank()) {
                    throw new BackendServer.ApiError(422, "The " + name.replace('_', ' ') + " can't be empty.");
                }
            }
            if (body.has("active_program_id") && !isActiveProgram(user, text(body, "active_program_id"))) {
                throw new BackendServer.ApiError(422, "That program is not one of your active programs.");
            }
            for (String name : new String[]{"first_name", "last_name", "units", "active_program_id"}) {
                if (body.has(name)) {
                    user.addProperty(name, text(body, name).trim());
                }
            }
            return userData(state);
        });
        server.route("GET", "/api/v1.0/white-label/user-data", (request, state) -> userData(state));
        server.route("POST", "/api/v1.0/white-label/fitness-data", (request, state) -> {
            JsonObject fitness = state.getAsJsonObject("fitness_data");
            JsonObject body = request.body.getAsJsonObject();
            for (String type : body.keySet()) {
                if (!fitness.has(type)) {
                    fitness.add(type, new JsonArray());
                }
                fitness.getAsJsonArray(type).addAll(body.getAsJsonArray(type));
            }
            state.getAsJsonObject("user").addProperty("last_sync", UTC.format(Instant.now()));
            return userData(state);
        });
        server.route("GET", "/api/v1.0/white-label/profile", (request, state) -> state.get("profile"));
        server.route("POST", "/api/v1.0/white-label/tailor-made", (request, state) -> {
            JsonObject profile = state.getAsJsonObject("profile");
            if (profile.has("requested_at")) {
                throw new BackendServer.ApiError(409, "Your request is already sent: update it instead.");
            }
            tailorMade(profile, request.body.getAsJsonObject());
            profile.addProperty("requested_at", UTC.format(Instant.now()));
            return profile;
        });
        server.route("PUT", "/api/v1.0/white-label/tailor-made", (request, state) -> {
            JsonObject profile = state.getAsJsonObject("profile");
            if (!profile.has("requested_at")) {
                throw new BackendServer.ApiError(404, "There is no request to update.");
            }
            tailorMade(profile, request.body.getAsJsonObject());
            return profile;
        });
        server.route("POST", "/api/v1.0/white-label/profile/photo", (request, state) -> {
            Matcher file = Pattern.compile("filename=\"([^\"]+)\"").matcher(new String(request.raw, StandardCharsets.ISO_8859_1));
            if (!request.contentType.startsWith("multipart/") || !file.find()) {
                throw new BackendServer.ApiError(400, "There is no photo in the upload.");
            }
            JsonObject profile = state.getAsJsonObject("profile");
            profile.addProperty("photo_url", "https://api.backend.example/uploads/" + file.group(1));
            return profile;
        });
    }

    private static JsonObject userData(JsonObject state) {
        JsonObject user = state.getAsJsonObject("user").deepCopy();
        user.remove("password");
        return user;
    }

    private static boolean isActiveProgram(JsonObject user, String id) {
        for (JsonElement program : user.getAsJsonArray("active_programs")) {
            if (program.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static void tailorMade(JsonObject profile, JsonObject body) throws BackendServer.ApiError {
        if (text(body, "name").isBlank()) {
            throw new BackendServer.ApiError(422, "Please enter your name.");
        }
        profile.addProperty("name", text(body, "name").trim());
        profile.addProperty("goal", text(body, "goal").trim());
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
