package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.*;

/**
 * Backend stand-in routes of find a plan: the available programs whose name or level holds the
 * search text, each flagged when it is the active plan, and the nutrition programs, page by page.
 */
final class PlansRoutes {

    static void register(BackendServer server) {
        server.route("GET", API + "/V2/program", (request, state) -> {
            String text = request.param("search", "").toLowerCase();
            JsonElement active = state.has("active_plan") ? state.getAsJsonObject("active_plan").get("program_id") : null;
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement element : state.getAsJsonArray("programs")) {
                JsonObject program = element.getAsJsonObject().deepCopy();
                if (program.get("available").getAsBoolean() && (program.get("name").getAsString().toLowerCase().contains(text)
                        || program.get("level").getAsString().toLowerCase().contains(text))) {
                    found.add(with(program, "is_activated", program.get("id").equals(active), "activated_program_id", active));
                }
            }
            return existingPage(request, "programs", found, 2);
        });
        server.route("GET", API + "/nutrition-program", (request, state) ->
                existingPage(request, "nutrition_programs", state.getAsJsonArray("nutrition_programs").asList(), 10));
    }

    /** A page past the last one is an error. */
    private static JsonObject existingPage(Request request, String name, List<JsonElement> all, int size) throws ApiError {
        int page = Integer.parseInt(request.param("page", "1"));
        errorIf(page < 1 || page > 1 && (page - 1) * size >= all.size(), 404, "No page " + page + ".");
        return page(request, name, all, size);
    }
}
