package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.BackendServer.*;

/**
 * Backend stand-in routes: the nutrition programs, the activated one with its daily tasks (uid
 * "n1-w2-d3-0": program, week, day, place; done when checked or its meal logged), and the summary.
 */
final class NutritionRoutes {

    private static final int DAYS_PER_WEEK = 7;
    private static final Pattern UID = Pattern.compile("n(\\d+)-w(\\d+)-d(\\d+)-(\\d+)");
    private static final String[][] AMOUNTS = {{"calories", "number_of_calories"}, {"proteins", "proteins"},
            {"carbohydrates", "carbohydrates"}, {"fat", "fat"}};

    static void register(BackendServer server) {
        server.route("GET", API + "/nutrition-programs", (request, state) -> state.get("nutrition_programs"));
        server.route("GET", API + "/nutrition-program/{}", (request, state) -> {
            JsonObject program = program(state, request.pathParams()[0]).deepCopy();
            JsonElement activated = state.get("nutrition_activated");
            return with(program, "activated_program_id", activated.isJsonNull() ? null : activated.getAsJsonObject().get("nutrition_program_id"));
        });
        server.route("POST", API + "/nutrition-program/{}/activate", (request, state) -> {
            JsonObject activated = object("nutrition_program_id", program(state, request.pathParams()[0]).get("id"));
            state.add("nutrition_activated", activated);
            reset(state, activated);
            return null;
        });
        server.route("GET", API + "/activated-nutrition-program", (request, state) -> {
            if (state.get("nutrition_activated").isJsonNull()) {
                return null;
            }
            JsonObject answer = activated(state).deepCopy();
            JsonObject program = program(state, answer.remove("nutrition_program_id").getAsString());
            int weeks = program.get("number_of_weeks").getAsInt();
            int tasks = program.getAsJsonArray("day").size();
            int done = 0;
            for (int task = 0; task < weeks * DAYS_PER_WEEK * tasks; task++) {
                done += done(state, uid(program, task / tasks / DAYS_PER_WEEK + 1, task / tasks % DAYS_PER_WEEK + 1, task % tasks)) ? 1 : 0;
            }
            answer.remove("checked");
            return with(answer, "nutrition_program_id", program.get("id"), "name", program.get("name"), "number_of_weeks", weeks,
                    "days_per_week", DAYS_PER_WEEK, "progress", done * 100 / (weeks * DAYS_PER_WEEK * tasks));
        });
        server.route("POST", API + "/activated-nutrition-program/deactivate", (request, state) -> {
            activated(state);
            state.add("nutrition_activated", null);
            return null;
        });
        server.route("POST", API + "/activated-nutrition-program/reset-progress", (request, state) -> {
            reset(state, activated(state));
            return null;
        });
        server.route("GET", API + "/nutrition-program/{}/tasks", (request, state) -> tasks(state, request.pathParams()[0],
                number(request.param("week", ""), 0), number(request.param("day", ""), 0)));
        server.route("POST", API + "/nutrition-task/{}/check", (request, state) -> check(state, request.pathParams()[0], true));
        server.route("POST", API + "/nutrition-task/{}/uncheck", (request, state) -> check(state, request.pathParams()[0], false));
        server.route("GET", API + "/nutrition-summary", (request, state) -> summary(state, number(request.param("selected_item", ""), 0)));
        server.route("POST", API + "/nutrition-summary/remove", (request, state) -> {
            int count = request.body().getAsJsonObject().get("remaining_items_count").getAsInt();
            JsonArray logs = state.getAsJsonArray("meal_logs");
            errorIf(count < 0 || count > logs.size(), 422, "There is no meal to remove.");
            while (logs.size() > count) {
                logs.remove(count);
            }
            return summary(state, 0);
        });
    }

    private static JsonObject program(JsonObject state, String id) throws ApiError {
        return byId(state.getAsJsonArray("nutrition_programs"), id, "Nutrition plan not found.");
    }

    private static JsonObject activated(JsonObject state) throws ApiError {
        errorIf(state.get("nutrition_activated").isJsonNull(), 404, "You have no active nutrition plan.");
        return state.getAsJsonObject("nutrition_activated");
    }

    private static String uid(JsonObject program, int week, int day, int place) {
        return "n" + program.get("id") + "-w" + week + "-d" + day + "-" + place;
    }

    private static void reset(JsonObject state, JsonObject activated) {
        with(activated, "current_week", 1, "current_day", 1, "checked", new JsonArray());
        unlog(state, uid -> uid.startsWith("n" + activated.get("nutrition_program_id") + "-"));
    }

    private static void unlog(JsonObject state, Predicate<String> task) {
        state.getAsJsonArray("meal_logs").asList().removeIf(log -> task.test(text(log, "task_uid")));
    }

    private static boolean done(JsonObject state, String uid) {
        return state.getAsJsonArray("meal_logs").asList().stream().anyMatch(log -> text(log, "task_uid").equals(uid))
                || state.getAsJsonObject("nutrition_activated").getAsJsonArray("checked").contains(new JsonPrimitive(uid));
    }

    private static JsonArray tasks(JsonObject state, String programId, int week, int day) throws ApiError {
        JsonObject activated = activated(state);
        JsonObject program = program(state, programId);
        errorIf(!program.get("id").equals(activated.get("nutrition_program_id")), 404, "This nutrition plan is not active.");
        boolean interactive = (week - 1) * DAYS_PER_WEEK + day
                <= (activated.get("current_week").getAsInt() - 1) * DAYS_PER_WEEK + activated.get("current_day").getAsInt();
        JsonArray tasks = new JsonArray();
        for (JsonObject template : objects(program.getAsJsonArray("day"))) {
            JsonObject task = object("uid", uid(program, week, day, tasks.size()), "title", template.get("title"));
            if (template.has("meal_id")) {
                JsonObject meal = meal(state, template.get("meal_id"));
                meal.add("meal_group", template.get("title"));
                task.add("meal", meal);
            }
            tasks.add(with(task, "is_checked", done(state, task.get("uid").getAsString()), "is_interactive", interactive));
        }
        return tasks;
    }

    private static JsonArray check(JsonObject state, String uid, boolean checked) throws ApiError {
        Matcher task = UID.matcher(uid);
        errorIf(!task.matches(), 404, "Task not found.");
        int week = Integer.parseInt(task.group(2));
        int day = Integer.parseInt(task.group(3));
        JsonArray tasks = tasks(state, task.group(1), week, day);
        errorIf(Integer.parseInt(task.group(4)) >= tasks.size(), 404, "Task not found.");
        errorIf(!tasks.get(0).getAsJsonObject().get("is_interactive").getAsBoolean(), 422, "You can do this task on its day.");
        JsonArray checkedTasks = activated(state).getAsJsonArray("checked");
        checkedTasks.remove(new JsonPrimitive(uid));
        if (checked) {
            checkedTasks.add(uid);
        } else {
            unlog(state, uid::equals);
        }
        return tasks(state, task.group(1), week, day);
    }

    private static JsonObject summary(JsonObject state, int selected) throws ApiError {
        JsonArray items = new JsonArray();
        int[] totals = new int[AMOUNTS.length];
        for (JsonObject log : objects(state.getAsJsonArray("meal_logs"))) {
            JsonObject meal = meal(state, log.get("meal_id"));
            JsonObject item = object("name", meal.get("name"));
            for (int i = 0; i < AMOUNTS.length; i++) {
                int amount = meal.get(AMOUNTS[i][1]).getAsInt() * log.get("number_of_servings").getAsInt();
                item.addProperty(AMOUNTS[i][0], amount);
                totals[i] += amount;
            }
            items.add(item);
        }
        errorIf(!items.isEmpty() && (selected < 0 || selected >= items.size()), 404, "No such meal.");
        JsonObject answer = new JsonObject();
        for (int i = 0; i < AMOUNTS.length; i++) {
            answer.addProperty(AMOUNTS[i][0], totals[i]);
        }
        return with(answer, "calories_target", state.getAsJsonObject("nutrition_targets").get("calories"), "items", items,
                "selected_item", selected);
    }

    private static JsonObject meal(JsonObject state, JsonElement id) {
        for (JsonObject meal : objects(state.getAsJsonArray("meals"))) {
            if (meal.get("id").equals(id)) {
                return meal.deepCopy();
            }
        }
        throw new IllegalStateException("No meal " + id);
    }
}
