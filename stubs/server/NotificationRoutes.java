package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in routes: the user's notifications (newest first), marking one seen, and the
 * count of unseen ones, which marking one seen also answers.
 */
final class NotificationRoutes {

    private static final String PATH = "/api/v1.0/white-label/notifications";

    private NotificationRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", PATH, (request, state) -> {
            List<JsonElement> notifications = new ArrayList<>(state.getAsJsonArray("notifications").asList());
            notifications.sort(Comparator.comparingLong(
                    notification -> -notification.getAsJsonObject().get("notification_timestamp").getAsLong()));
            JsonArray newestFirst = new JsonArray();
            notifications.forEach(newestFirst::add);
            return newestFirst;
        });
        server.route("GET", PATH + "/unseen-count", (request, state) -> unseenCount(state));
        server.route("POST", PATH + "/{}/seen", (request, state) -> {
            for (JsonElement notification : state.getAsJsonArray("notifications")) {
                if (notification.getAsJsonObject().get("id").getAsString().equals(request.pathParams[0])) {
                    notification.getAsJsonObject().addProperty("seen", true);
                    return unseenCount(state);
                }
            }
            throw new BackendServer.ApiError(404, "No such notification.");
        });
    }

    private static JsonPrimitive unseenCount(JsonObject state) {
        int count = 0;
        for (JsonElement notification : state.getAsJsonArray("notifications")) {
            if (!notification.getAsJsonObject().get("seen").getAsBoolean()) {
                count++;
            }
        }
        return new JsonPrimitive(count);
    }
}
