package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in routes: the user's progress photos (all, or the first and last by date) and
 * deleting one, which answers the photos left.
 */
final class ProgressPhotoRoutes {

    private static final String PATH = "/api/v1.0/white-label/progress-photos";

    private ProgressPhotoRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", PATH, (request, state) -> byDate(state));
        server.route("GET", PATH + "/first-and-last", (request, state) -> {
            JsonArray photos = byDate(state);
            JsonArray firstAndLast = new JsonArray();
            if (!photos.isEmpty()) {
                firstAndLast.add(photos.get(0));
            }
            if (photos.size() > 1) {
                firstAndLast.add(photos.get(photos.size() - 1));
            }
            return firstAndLast;
        });
        server.route("DELETE", PATH + "/{}", (request, state) -> {
            if (!state.getAsJsonArray("progress_photos").asList().removeIf(
                    photo -> photo.getAsJsonObject().get("id").getAsString().equals(request.pathParams[0]))) {
                throw new BackendServer.ApiError(404, "No such photo.");
            }
            return byDate(state);
        });
    }

    /** The photos, oldest first, each with its date as the app shows it. */
    private static JsonArray byDate(JsonObject state) {
        List<JsonElement> photos = new ArrayList<>(state.getAsJsonArray("progress_photos").asList());
        photos.sort(Comparator.comparing(photo -> photo.getAsJsonObject().get("date").getAsString()));
        JsonArray shown = new JsonArray();
        for (JsonElement photo : photos) {
            JsonObject copy = photo.getAsJsonObject().deepCopy();
            copy.addProperty("display_date", LocalDate.parse(copy.get("date").getAsString())
                    .format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
            shown.add(copy);
        }
        return shown;
    }
}
