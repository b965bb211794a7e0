package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in routes of find a plan: the programs on offer ("programs" that are available)
 * page by page, those whose name or level holds the search text, each flagged when it is the
 * active plan ("active_plan"), and the nutrition programs ("nutrition_programs"). The levels to
 * filter them by are the workouts' levels (WorkoutRoutes). A page past the last one is an error.
 */
final class PlansRoutes {

    private static final int PROGRAM_PAGE = 2;

    private static final int NUTRITION_PAGE = 10;

    private PlansRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v1.0/white-label/V2/program", (request, state) -> {
            String text = MealRoutes.query(request).getOrDefault("search", "").toLowerCase();
            JsonElement active = state.has("active_plan") ? state.getAsJsonObject("active_plan").get("program_id") : null;
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement element : state.getAsJsonArray("programs")) {
                JsonObject program = element.getAsJsonObject().deepCopy();
                if (program.get("available").getAsBoolean() && (program.get("name").getAsString().toLowerCase().contains(text)
                        || program.get("level").getAsString().toLowerCase().contains(text))) {
                    program.addProperty("is_activated", program.get("id").equals(active));
                    program.add("activated_program_id", active);
                    found.add(program);
                }
            }
            return page(request, "programs", found, PROGRAM_PAGE);
        });
        server.route("GET", "/api/v1.0/white-label/nutrition-program", (request, state) -> {
            List<JsonElement> all = new ArrayList<>();
            state.getAsJsonArray("nutrition_programs").forEach(all::add);
            return page(request, "nutrition_programs", all, NUTRITION_PAGE);
        });
    }

    private static JsonObject page(BackendServer.Request request, String name, List<JsonElement> all, int size) throws BackendServer.ApiError {
        Map<String, String> query = MealRoutes.query(request);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        if (page < 1 || page > 1 && (page - 1) * size >= all.size()) {
            throw new BackendServer.ApiError(404, "No page " + page + ".");
        }
        JsonObject data = new JsonObject();
        data.add(name, MealRoutes.page(all, page, size));
        data.addProperty("next_url", MealRoutes.next(request, all.size(), page, size));
        return data;
    }
}
