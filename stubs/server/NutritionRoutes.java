package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in routes: the nutrition programs and activating one; the activated program, its
 * deactivation and progress reset; the tasks of its days, checked and unchecked; and the nutrition
 * summary of the meals logged. Every day of a program has the program's daily tasks; a task's uid
 * names its program, week, day and place ("n1-w2-d3-0"). A task is done when checked, and a meal
 * task also when its meal was logged for it. Only days up to the current one can be done.
 */
final class NutritionRoutes {

    private static final String API = "/api/v1.0/white-label/";
    private static final int DAYS_PER_WEEK = 7;
    private static final Pattern UID = Pattern.compile("n(\\d+)-w(\\d+)-d(\\d+)-(\\d+)");
    /** The summary's amounts and the meal fields they are counted from. */
    private static final String[][] AMOUNTS = {{"calories", "number_of_calories"}, {"proteins", "proteins"},
            {"carbohydrates", "carbohydrates"}, {"fat", "fat"}};

    private NutritionRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", API + "nutrition-programs", (request, state) -> state.get("nutrition_programs"));
        server.route("GET", API + "nutrition-program/{}", (request, state) -> {
            JsonObject program = find(state, request.pathParams[0]).deepCopy();
            JsonElement activated = state.get("nutrition_activated");
            program.add("activated_program_id", activated.isJsonNull() ? JsonNull.INSTANCE
                    : activated.getAsJsonObject().get("nutrition_program_id"));
            return program;
        });
        server.route("POST", API + "nutrition-program/{}/activate", (request, state) -> {
            JsonObject activated = new JsonObject();
            activated.add("nutrition_program_id", find(state, request.pathParams[0]).get("id"));
            state.add("nutrition_activated", activated);
            reset(state, activated);
            return JsonNull.INSTANCE;
        });
        server.route("GET", API + "activated-nutrition-program", (request, state) -> {
            if (state.get("nutrition_activated").isJsonNull()) {
                return JsonNull.INSTANCE;
            }
            JsonObject answer = activated(state).deepCopy();
            JsonObject program = find(state, answer.remove("nutrition_program_id").getAsString());
            int weeks = program.get("number_of_weeks").getAsInt();
            int tasks = program.getAsJsonArray("day").size();
            int done = 0;
            for (int task = 0; task < weeks * DAYS_PER_WEEK * tasks; task++) {
                done += done(state, uid(program, task / tasks / DAYS_PER_WEEK + 1, task / tasks % DAYS_PER_WEEK + 1, task % tasks)) ? 1 : 0;
            }
            answer.remove("checked");
            answer.add("nutrition_program_id", program.get("id"));
            answer.add("name", program.get("name"));
            answer.addProperty("number_of_weeks", weeks);
            answer.addProperty("days_per_week", DAYS_PER_WEEK);
            answer.addProperty("progress", done * 100 / (weeks * DAYS_PER_WEEK * tasks));
            return answer;
        });
        server.route("POST", API + "activated-nutrition-program/deactivate", (request, state) -> {
            activated(state);
            state.add("nutrition_activated", JsonNull.INSTANCE);
            return JsonNull.INSTANCE;
        });
        server.route("POST", API + "activated-nutrition-program/reset-progress", (request, state) -> {
            reset(state, activated(state));
            return JsonNull.INSTANCE;
        });
        server.route("GET", API + "nutrition-program/{}/tasks", (request, state) ->
                tasks(state, request.pathParams[0], param(request, "week"), param(request, "day")));
        server.route("POST", API + "nutrition-task/{}/check", (request, state) -> check(state, request.pathParams[0], true));
        server.route("POST", API + "nutrition-task/{}/uncheck", (request, state) -> check(state, request.pathParams[0], false));
        server.route("GET", API + "nutrition-summary", (request, state) -> summary(state, param(request, "selected_item")));
        server.route("POST", API + "nutrition-summary/remove", (request, state) -> {
            int count = request.body.getAsJsonObject().get("remaining_items_count").getAsInt();
            JsonArray logs = state.getAsJsonArray("meal_logs");
            if (count < 0 || count > logs.size()) {
                throw new BackendServer.ApiError(422, "There is no meal to remove.");
            }
            while (logs.size() > count) {
                logs.remove(count);
            }
            return summary(state, 0);
        });
    }

    private static JsonObject find(JsonObject state, String id) throws BackendServer.ApiError {
        for (JsonElement program : state.getAsJsonArray("nutrition_programs")) {
            if (program.getAsJsonObject().get("id").getAsString().equals(id)) {
                return program.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "Nutrition plan not found.");
    }

    private static JsonObject activated(JsonObject state) throws BackendServer.ApiError {
        if (state.get("nutrition_activated").isJsonNull()) {
            throw new BackendServer.ApiError(404, "You have no active nutrition plan.");
        }
        return state.getAsJsonObject("nutrition_activated");
    }

    private static String uid(JsonObject program, int week, int day, int place) {
        return "n" + program.get("id") + "-w" + week + "-d" + day + "-" + place;
    }

    /** Starts the program over: day one, nothing checked, no meal logged for its tasks. */
    private static void reset(JsonObject state, JsonObject activated) {
        activated.addProperty("current_week", 1);
        activated.addProperty("current_day", 1);
        activated.add("checked", new JsonArray());
        unlog(state, uid -> uid.startsWith("n" + activated.get("nutrition_program_id") + "-"));
    }

    /** Removes the meal logs of the tasks that match. */
    private static void unlog(JsonObject state, Predicate<String> task) {
        JsonArray logs = state.getAsJsonArray("meal_logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (task.test(taskUid(logs.get(i)))) {
                logs.remove(i);
            }
        }
    }

    private static String taskUid(JsonElement log) {
        JsonElement task = log.getAsJsonObject().get("task_uid");
        return task == null || task.isJsonNull() ? "" : task.getAsString();
    }

    private static boolean done(JsonObject state, String uid) {
        for (JsonElement log : state.getAsJsonArray("meal_logs")) {
            if (taskUid(log).equals(uid)) {
                return true;
            }
        }
        return state.getAsJsonObject("nutrition_activated").getAsJsonArray("checked").contains(new JsonPrimitive(uid));
    }

    /** The tasks of a day of the active program. */
    private static JsonArray tasks(JsonObject state, String programId, int week, int day) throws BackendServer.ApiError {
        JsonObject activated = activated(state);
        JsonObject program = find(state, programId);
        if (!program.get("id").equals(activated.get("nutrition_program_id"))) {
            throw new BackendServer.ApiError(404, "This nutrition plan is not active.");
        }
        boolean interactive = (week - 1) * DAYS_PER_WEEK + day
                <= (activated.get("current_week").getAsInt() - 1) * DAYS_PER_WEEK + activated.get("current_day").getAsInt();
        JsonArray tasks = new JsonArray();
        for (JsonElement element : program.getAsJsonArray("day")) {
            JsonObject template = element.getAsJsonObject();
            JsonObject task = new JsonObject();
            task.addProperty("uid", uid(program, week, day, tasks.size()));
            task.add("title", template.get("title"));
            if (template.has("meal_id")) {
                JsonObject meal = meal(state, template.get("meal_id"));
                meal.add("meal_group", template.get("title"));
                task.add("meal", meal);
            }
            task.addProperty("is_checked", done(state, task.get("uid").getAsString()));
            task.addProperty("is_interactive", interactive);
            tasks.add(task);
        }
        return tasks;
    }

    /** Checks or unchecks a task of a day up to the current one; unchecking a meal unlogs it. */
    private static JsonArray check(JsonObject state, String uid, boolean checked) throws BackendServer.ApiError {
        Matcher task = UID.matcher(uid);
        if (!task.matches()) {
            throw new BackendServer.ApiError(404, "Task not found.");
        }
        int week = Integer.parseInt(task.group(2));
        int day = Integer.parseInt(task.group(3));
        JsonArray tasks = tasks(state, task.group(1), week, day);
        if (Integer.parseInt(task.group(4)) >= tasks.size()) {
            throw new BackendServer.ApiError(404, "Task not found.");
        }
        if (!tasks.get(0).getAsJsonObject().get("is_interactive").getAsBoolean()) {
            throw new BackendServer.ApiError(422, "You can do this task on its day.");
        }
        JsonArray checkedTasks = activated(state).getAsJsonArray("checked");
        checkedTasks.remove(new JsonPrimitive(uid));
        if (checked) {
            checkedTasks.add(uid);
        } else {
            unlog(state, uid::equals);
        }
        return tasks(state, task.group(1), week, day);
    }

    /** The meals logged, each counted for its servings, against the daily calorie target. */
    private static JsonObject summary(JsonObject state, int selected) throws BackendServer.ApiError {
        JsonArray items = new JsonArray();
        int[] totals = new int[AMOUNTS.length];
        for (JsonElement element : state.getAsJsonArray("meal_logs")) {
            JsonObject log = element.getAsJsonObject();
            JsonObject meal = meal(state, log.get("meal_id"));
            JsonObject item = new JsonObject();
            item.add("name", meal.get("name"));
            for (int i = 0; i < AMOUNTS.length; i++) {
                int amount = meal.get(AMOUNTS[i][1]).getAsInt() * log.get("number_of_servings").getAsInt();
                item.addProperty(AMOUNTS[i][0], amount);
                totals[i] += amount;
            }
            items.add(item);
        }
        if (!items.isEmpty() && (selected < 0 || selected >= items.size())) {
            throw new BackendServer.ApiError(404, "No such meal.");
        }
        JsonObject answer = new JsonObject();
        for (int i = 0; i < AMOUNTS.length; i++) {
            answer.addProperty(AMOUNTS[i][0], totals[i]);
        }
        answer.add("calories_target", state.getAsJsonObject("nutrition_targets").get("calories"));
        answer.add("items", items);
        answer.addProperty("selected_item", selected);
        return answer;
    }

    private static JsonObject meal(JsonObject state, JsonElement id) {
        for (JsonElement meal : state.getAsJsonArray("meals")) {
            if (meal.getAsJsonObject().get("id").equals(id)) {
                return meal.getAsJsonObject().deepCopy();
            }
        }
        throw new IllegalStateException("No meal " + id);
    }

    private static int param(BackendServer.Request request, String name) {
        Matcher matcher = Pattern.compile("(?:^|&)" + name + "=(-?\\d+)").matcher(String.valueOf(request.query));
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
