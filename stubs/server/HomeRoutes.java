package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static server.BackendServer.*;

/**
 * The home screen's data, put together from what the other areas' routes answer for the user:
 * the activated programs and nutrition program, today's meals of that program, the insights,
 * today's live events, the workouts, the first page of programs and the nutrition programs.
 */
final class HomeRoutes {

    static void register(BackendServer server) {
        server.route("GET", API + "/home", (request, state) -> {
            JsonObject home = new JsonObject();
            home.add("activated_programs", get(server, state, "/program/activated", null));
            JsonArray nutritionPrograms = new JsonArray();
            JsonArray meals = new JsonArray();
            JsonElement activated = get(server, state, "/activated-nutrition-program", null);
            if (activated != null && !activated.isJsonNull()) {
                JsonObject program = activated.getAsJsonObject();
                nutritionPrograms.add(program);
                for (JsonElement task : get(server, state, "/nutrition-program/" + program.get("nutrition_program_id") + "/tasks",
                        "week=" + program.get("current_week") + "&day=" + program.get("current_day")).getAsJsonArray()) {
                    if (task.getAsJsonObject().has("meal")) {
                        meals.add(task.getAsJsonObject().get("meal"));
                    }
                }
            }
            home.add("activated_nutrition_programs", nutritionPrograms);
            home.add("meals", meals);
            JsonArray insights = new JsonArray();
            for (int week = 1; week <= state.getAsJsonArray("insights").size(); week++) {
                insights.add(get(server, state, "/insight/" + week, null));
            }
            home.add("insights", insights);
            home.add("live_events", get(server, state, "/live-events", "date=" + LocalDate.now()).getAsJsonObject().get("events"));
            home.add("workouts", get(server, state, "/training", null));
            home.add("programs", get(server, state, "/V2/program", "page=1").getAsJsonObject().get("programs"));
            home.add("nutrition_programs", state.get("nutrition_programs"));
            return home;
        });
    }

    private static JsonElement get(BackendServer server, JsonObject state, String path, String query) throws ApiError {
        return server.handle("GET", API + path, query, null, null, null, state);
    }
}
