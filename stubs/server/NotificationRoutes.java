package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;

import static server.BackendServer.*;

/** Backend stand-in routes: the user's notifications (newest first), marking one seen, and the unseen count. */
final class NotificationRoutes {

    private static final String PATH = API + "/notifications";

    static void register(BackendServer server) {
        server.route("GET", PATH, (request, state) -> {
            JsonArray newestFirst = new JsonArray();
            objects(state.getAsJsonArray("notifications")).stream()
                    .sorted(Comparator.comparingLong(notification -> -notification.get("notification_timestamp").getAsLong()))
                    .forEach(newestFirst::add);
            return newestFirst;
        });
        server.route("GET", PATH + "/unseen-count", (request, state) -> unseenCount(state));
        server.route("POST", PATH + "/{}/seen", (request, state) -> {
            byId(state.getAsJsonArray("notifications"), request.pathParams()[0], "No such notification.").addProperty("seen", true);
            return unseenCount(state);
        });
    }

    private static JsonPrimitive unseenCount(JsonObject state) {
        int count = 0;
        for (JsonObject notification : objects(state.getAsJsonArray("notifications"))) {
            count += notification.get("seen").getAsBoolean() ? 0 : 1;
        }
        return new JsonPrimitive(count);
    }
}
