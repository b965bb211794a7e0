package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in routes of workouts and exercises, on the seed's "workouts" state: the exercise
 * library and its levels, an exercise's history, the activated programs and standalone workouts,
 * playing a workout exercise by exercise (next, previous, finish a set, finish an exercise, save
 * the entered values, swap an exercise), and confirming a completed program. A workout keeps its
 * current exercise in "position" (-1 before the first "next").
 */
final class WorkoutRoutes {

    private static final String API = "/api/v1.0/white-label";
    private static final int PAGE_SIZE = 5;

    private WorkoutRoutes() {
    }

    /** A workout in progress and, for a program's workout, its program. */
    private record Session(JsonObject workouts, JsonObject program, JsonObject workout) {
    }

    static void register(BackendServer server) {
        String program = API + "/V2/program/activated/{}";
        String training = API + "/V2/training/activated/{}";
        server.route("GET", program + "/training/{}/next", (request, state) -> move(program(state, request, request.pathParams[1]), 1));
        server.route("POST", program + "/training/{}/previous", (request, state) -> move(program(state, request, request.pathParams[1]), -1));
        server.route("POST", program + "/training/{}/finish-set/", (request, state) -> finishSet(program(state, request, request.pathParams[1])));
        server.route("POST", program + "/finish/", (request, state) -> finishExercise(program(state, request, text(request.body, "uid"))));
        server.route("POST", program + "/training/{}/post-data", (request, state) -> save(program(state, request, request.pathParams[1]), request.body));
        server.route("POST", program + "/swap-exercise", (request, state) -> swap(program(state, request, text(request.body, "week_item_uid")), request.body));
        server.route("POST", program + "/complete", (request, state) -> complete(workouts(state), request.pathParams[0]));
        server.route("GET", training + "/next", (request, state) -> move(training(state, request), 1));
        server.route("POST", training + "/previous", (request, state) -> move(training(state, request), -1));
        server.route("POST", training + "/finish-set", (request, state) -> finishSet(training(state, request)));
        server.route("POST", training + "/finish", (request, state) -> finishExercise(training(state, request)));
        server.route("POST", training + "/post-data/", (request, state) -> save(training(state, request), request.body));
        server.route("POST", training + "/swap-exercise", (request, state) -> swap(training(state, request), request.body));
        server.route("GET", API + "/exercise", (request, state) -> exercises(workouts(state), query(request.query)));
        server.route("GET", API + "/exercise/{}", (request, state) -> exercise(workouts(state), number(request.pathParams[0])));
        server.route("GET", API + "/exercise/{}/history", (request, state) -> history(workouts(state), request.pathParams[0]));
        server.route("GET", API + "/level", (request, state) -> workouts(state).get("levels"));
        server.route("GET", API + "/training", (request, state) -> workouts(state).get("trainings"));
        server.route("GET", API + "/program/activated", (request, state) -> programs(workouts(state)));
    }

    private static JsonObject workouts(JsonObject state) {
        return state.getAsJsonObject("workouts");
    }

    private static Session program(JsonObject state, BackendServer.Request request, String uid) throws BackendServer.ApiError {
        JsonObject program = find(workouts(state).getAsJsonArray("activated_programs"), "id", request.pathParams[0]);
        JsonObject workout = program == null ? null : find(program.getAsJsonArray("week_items"), "uid", uid);
        if (workout == null) {
            throw new BackendServer.ApiError(404, "Workout not found.");
        }
        return new Session(workouts(state), program, workout);
    }

    private static Session training(JsonObject state, BackendServer.Request request) throws BackendServer.ApiError {
        JsonObject workout = find(workouts(state).getAsJsonArray("trainings"), "id", request.pathParams[0]);
        if (workout == null) {
            throw new BackendServer.ApiError(404, "Workout not found.");
        }
        return new Session(workouts(state), null, workout);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static int position(JsonObject workout) {
        return Math.max(workout.get("position").getAsInt(), 0);
    }

    private static JsonObject current(JsonObject workout) {
        return workout.getAsJsonArray("exercises").get(position(workout)).getAsJsonObject();
    }

    /** Steps one exercise forward or back, staying within the workout. */
    private static JsonObject move(Session session, int step) {
        int last = session.workout.getAsJsonArray("exercises").size() - 1;
        int position = session.workout.get("position").getAsInt();
        session.workout.addProperty("position", position < 0 ? 0 : Math.max(0, Math.min(last, position + step)));
        return answer(session);
    }

    private static JsonObject finishSet(Session session) {
        JsonObject exercise = current(session.workout);
        exercise.addProperty("finished_sets", Math.min(count(exercise, "finished_sets") + 1, count(exercise, "sets")));
        return answer(session);
    }

    /** Finishes the current exercise and goes on to the next one not finished, if any. */
    private static JsonObject finishExercise(Session session) {
        current(session.workout).addProperty("finished", true);
        JsonArray exercises = session.workout.getAsJsonArray("exercises");
        for (int i = 1; i <= exercises.size(); i++) {
            int next = (position(session.workout) + i) % exercises.size();
            if (!finished(exercises.get(next).getAsJsonObject())) {
                session.workout.addProperty("position", next);
                break;
            }
        }
        return answer(session);
    }

    /** Keeps the values on the current exercise and adds them to its history. */
    private static JsonObject save(Session session, JsonElement body) {
        JsonObject values = body.getAsJsonObject();
        JsonObject exercise = current(session.workout);
        exercise.add("user_input_model", values);
        JsonObject row = new JsonObject();
        row.addProperty("date", LocalDate.now().toString());
        row.add("set", values.get("set"));
        row.add("reps", values.get("reps"));
        row.add("weight", values.get("weight"));
        JsonObject history = session.workouts.getAsJsonObject("history");
        if (!history.has(exercise.get("exercise_id").getAsString())) {
            history.add(exercise.get("exercise_id").getAsString(), new JsonArray());
        }
        history.getAsJsonArray(exercise.get("exercise_id").getAsString()).add(row);
        return answer(session);
    }

    /** Puts the replacement in place of the exercise in the workout, with nothing done yet. */
    private static JsonObject swap(Session session, JsonElement body) throws BackendServer.ApiError {
        int replaced = count(body.getAsJsonObject(), "exercise_id");
        int replacement = count(body.getAsJsonObject(), "replacement_id");
        exercise(session.workouts, replacement);
        for (JsonElement item : session.workout.getAsJsonArray("exercises")) {
            JsonObject exercise = item.getAsJsonObject();
            if (count(exercise, "exercise_id") == replaced) {
                exercise.addProperty("exercise_id", replacement);
                exercise.remove("finished_sets");
                exercise.remove("finished");
                exercise.remove("user_input_model");
                return answer(session);
            }
        }
        throw new BackendServer.ApiError(404, "The exercise is not in this workout.");
    }

    private static JsonElement complete(JsonObject workouts, String id) throws BackendServer.ApiError {
        JsonObject program = find(workouts.getAsJsonArray("activated_programs"), "id", id);
        if (program == null) {
            throw new BackendServer.ApiError(404, "Program not found.");
        }
        if (!programFinished(program)) {
            throw new BackendServer.ApiError(400, "The program is not finished yet.");
        }
        program.addProperty("completed", true);
        return JsonNull.INSTANCE;
    }

    /** The workout as it stands: the current exercise, where it is, and what is finished. */
    private static JsonObject answer(Session session) {
        JsonArray exercises = session.workout.getAsJsonArray("exercises");
        JsonObject entry = current(session.workout);
        JsonObject exercise = find(session.workouts.getAsJsonArray("exercises"), "id", entry.get("exercise_id").getAsString());
        JsonObject current = new JsonObject();
        current.add("id", exercise.get("id"));
        current.add("name", exercise.get("name"));
        current.add("description", exercise.get("description"));
        current.add("sets", entry.get("sets"));
        current.addProperty("finished_sets", count(entry, "finished_sets"));
        current.add("user_input_model", entry.get("user_input_model"));
        JsonArray alternatives = new JsonArray();
        for (JsonElement item : session.workouts.getAsJsonArray("exercises")) {
            JsonObject other = item.getAsJsonObject();
            if (other.get("level_id").equals(exercise.get("level_id")) && !inWorkout(exercises, count(other, "id"))
                    && alternatives.size() < 3) {
                alternatives.add(other);
            }
        }
        current.add("alternatives", alternatives);
        JsonObject data = new JsonObject();
        data.add("workout_name", session.workout.get("name"));
        data.add("current_exercise", current);
        data.addProperty("exercise_number", position(session.workout) + 1);
        data.addProperty("exercise_count", exercises.size());
        data.addProperty("has_previous", position(session.workout) > 0);
        data.addProperty("has_next", position(session.workout) < exercises.size() - 1);
        data.addProperty("workout_finished", allFinished(exercises));
        if (session.program != null) {
            data.addProperty("program_finished", programFinished(session.program));
            data.add("program_name", session.program.get("name"));
        }
        return data;
    }

    private static boolean inWorkout(JsonArray exercises, int id) {
        for (JsonElement item : exercises) {
            if (count(item.getAsJsonObject(), "exercise_id") == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean finished(JsonObject exercise) {
        return exercise.has("finished") && exercise.get("finished").getAsBoolean();
    }

    private static boolean allFinished(JsonArray exercises) {
        for (JsonElement item : exercises) {
            if (!finished(item.getAsJsonObject())) {
                return false;
            }
        }
        return true;
    }

    private static boolean programFinished(JsonObject program) {
        for (JsonElement item : program.getAsJsonArray("week_items")) {
            if (!allFinished(item.getAsJsonObject().getAsJsonArray("exercises"))) {
                return false;
            }
        }
        return true;
    }

    private static JsonElement exercise(JsonObject workouts, int id) throws BackendServer.ApiError {
        JsonObject exercise = find(workouts.getAsJsonArray("exercises"), "id", String.valueOf(id));
        if (exercise == null) {
            throw new BackendServer.ApiError(404, "Exercise not found.");
        }
        return exercise;
    }

    /** A page of the exercises of a level (0: all) whose name holds the search text. */
    private static JsonArray exercises(JsonObject workouts, Map<String, String> query) {
        int level = number(query.getOrDefault("level_id", "0"));
        int page = Math.max(number(query.getOrDefault("page", "1")), 1);
        String search = query.getOrDefault("search", "").toLowerCase();
        JsonArray matching = new JsonArray();
        for (JsonElement item : workouts.getAsJsonArray("exercises")) {
            JsonObject exercise = item.getAsJsonObject();
            if ((level == 0 || count(exercise, "level_id") == level)
                    && exercise.get("name").getAsString().toLowerCase().contains(search)) {
                matching.add(exercise);
            }
        }
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, matching.size()); i++) {
            answer.add(matching.get(i));
        }
        return answer;
    }

    /** The sets saved for the exercise, newest first. */
    private static JsonObject history(JsonObject workouts, String id) throws BackendServer.ApiError {
        exercise(workouts, number(id));
        JsonArray saved = workouts.getAsJsonObject("history").getAsJsonArray(id);
        JsonArray newestFirst = new JsonArray();
        for (int i = saved == null ? -1 : saved.size() - 1; i >= 0; i--) {
            newestFirst.add(saved.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("history", newestFirst);
        return data;
    }

    /** The activated programs not yet confirmed complete, with their workouts done and the next one. */
    private static JsonArray programs(JsonObject workouts) {
        JsonArray answer = new JsonArray();
        for (JsonElement item : workouts.getAsJsonArray("activated_programs")) {
            JsonObject program = item.getAsJsonObject();
            if (program.get("completed").getAsBoolean()) {
                continue;
            }
            JsonObject progress = new JsonObject();
            progress.add("id", program.get("id"));
            progress.add("name", program.get("name"));
            int done = 0;
            for (JsonElement week : program.getAsJsonArray("week_items")) {
                if (allFinished(week.getAsJsonObject().getAsJsonArray("exercises"))) {
                    done++;
                } else if (!progress.has("week_item_uid")) {
                    progress.add("week_item_uid", week.getAsJsonObject().get("uid"));
                }
            }
            progress.addProperty("finished_workouts", done);
            progress.addProperty("workout_count", program.getAsJsonArray("week_items").size());
            answer.add(progress);
        }
        return answer;
    }

    /** The parameters of a query that the server has already decoded. */
    private static Map<String, String> query(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(parts[0], parts.length == 2 ? parts[1] : "");
        }
        return values;
    }

    private static String text(JsonElement body, String name) {
        JsonElement value = body == null ? null : body.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int count(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
