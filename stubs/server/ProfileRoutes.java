package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.BackendServer.*;

/**
 * Backend stand-in routes of the profile: the user's update and data, the Google Fit readings (the
 * last sync becomes now), the profile photo and the tailor-made request.
 */
final class ProfileRoutes {

    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    static void register(BackendServer server) {
        server.route("PUT", API + "/user", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user");
            JsonObject body = request.body().getAsJsonObject();
            for (String name : new String[]{"first_name", "last_name"}) {
                errorIf(body.has(name) && text(body, name).isBlank(), 422, "The " + name.replace('_', ' ') + " can't be empty.");
            }
            errorIf(body.has("active_program_id") && find(user.getAsJsonArray("active_programs"), "id", text(body, "active_program_id")) == null,
                    422, "That program is not one of your active programs.");
            for (String name : new String[]{"first_name", "last_name", "units"}) {
                if (body.has(name)) {
                    user.addProperty(name, text(body, name).trim());
                }
            }
            String program = text(body, "active_program_id").trim();
            if (body.has("active_program_id") && !program.equals(text(user(state), "active_program_id"))) {
                server.handle("POST", API + "/V2/program/" + program + "/activate", null, null, null, null, state);
            }
            return user(state);
        });
        server.route("GET", API + "/user-data", (request, state) -> user(state));
        server.route("POST", API + "/fitness-data", (request, state) -> {
            JsonObject fitness = state.getAsJsonObject("fitness_data");
            JsonObject body = request.body().getAsJsonObject();
            for (String type : body.keySet()) {
                child(fitness, type, new JsonArray()).getAsJsonArray().addAll(body.getAsJsonArray(type));
            }
            state.getAsJsonObject("user").addProperty("last_sync", UTC.format(Instant.now()));
            return user(state);
        });
        server.route("GET", API + "/profile", (request, state) -> state.get("profile"));
        server.route("POST", API + "/tailor-made", (request, state) -> {
            JsonObject profile = state.getAsJsonObject("profile");
            errorIf(profile.has("requested_at"), 409, "Your request is already sent: update it instead.");
            tailorMade(profile, request.body().getAsJsonObject());
            profile.addProperty("requested_at", UTC.format(Instant.now()));
            return profile;
        });
        server.route("PUT", API + "/tailor-made", (request, state) -> {
            JsonObject profile = state.getAsJsonObject("profile");
            errorIf(!profile.has("requested_at"), 404, "There is no request to update.");
            tailorMade(profile, request.body().getAsJsonObject());
            return profile;
        });
        server.route("POST", API + "/profile/photo", (request, state) -> {
            Matcher file = Pattern.compile("filename=\"([^\"]+)\"").matcher(new String(request.raw(), StandardCharsets.ISO_8859_1));
            errorIf(!request.contentType().startsWith("multipart/") || !file.find(), 400, "There is no photo in the upload.");
            JsonObject profile = state.getAsJsonObject("profile");
            profile.addProperty("photo_url", "https://api.backend.example/uploads/" + file.group(1));
            return profile;
        });
    }

    private static void tailorMade(JsonObject profile, JsonObject body) throws ApiError {
        errorIf(text(body, "name").isBlank(), 422, "Please enter your name.");
        with(profile, "name", text(body, "name").trim(), "goal", text(body, "goal").trim());
    }
}
