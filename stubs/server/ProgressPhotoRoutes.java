package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.Locale;

import static server.BackendServer.*;

/** Backend stand-in routes: the user's progress photos (all, or the first and last by date) and deleting one. */
final class ProgressPhotoRoutes {

    private static final String PATH = API + "/progress-photos";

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
            JsonArray photos = state.getAsJsonArray("progress_photos");
            photos.remove(byId(photos, request.pathParams()[0], "No such photo."));
            return byDate(state);
        });
    }

    private static JsonArray byDate(JsonObject state) {
        JsonArray shown = new JsonArray();
        objects(state.getAsJsonArray("progress_photos")).stream().sorted(Comparator.comparing(photo -> photo.get("date").getAsString()))
                .forEach(photo -> shown.add(with(photo.deepCopy(), "display_date", LocalDate.parse(photo.get("date").getAsString())
                        .format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)))));
        return shown;
    }
}
