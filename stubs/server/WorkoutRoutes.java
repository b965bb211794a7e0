package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.*;

/**
 * Backend stand-in routes of workouts and exercises: the exercise library, the activated program (the
 * active plan, with its workouts) and the workouts, and playing a workout exercise by exercise
 * ("position": -1 before the first "next").
 */
final class WorkoutRoutes {

    private static final int PAGE_SIZE = 5;

    private record Session(JsonObject workouts, JsonObject program, JsonObject workout) {
    }

    static void register(BackendServer server) {
        String program = API + "/V2/program/activated/{}";
        String training = API + "/V2/training/activated/{}";
        server.route("GET", program + "/training/{}/next", (request, state) -> move(program(state, request), 1));
        server.route("POST", program + "/training/{}/previous", (request, state) -> move(program(state, request), -1));
        server.route("POST", program + "/training/{}/finish-set/", (request, state) -> finishSet(program(state, request)));
        server.route("POST", program + "/finish/", (request, state) -> finishExercise(program(state, request, text(request.body(), "uid"))));
        server.route("POST", program + "/training/{}/post-data", (request, state) -> save(program(state, request), request.body()));
        server.route("POST", program + "/swap-exercise", (request, state) ->
                swap(program(state, request, text(request.body(), "week_item_uid")), request.body()));
        server.route("POST", program + "/complete", (request, state) -> complete(state, request.pathParams()[0]));
        server.route("GET", training + "/next", (request, state) -> move(training(state, request), 1));
        server.route("POST", training + "/previous", (request, state) -> move(training(state, request), -1));
        server.route("POST", training + "/finish-set", (request, state) -> finishSet(training(state, request)));
        server.route("POST", training + "/finish", (request, state) -> finishExercise(training(state, request)));
        server.route("POST", training + "/post-data/", (request, state) -> save(training(state, request), request.body()));
        server.route("POST", training + "/swap-exercise", (request, state) -> swap(training(state, request), request.body()));
        server.route("GET", API + "/exercise", (request, state) -> exercises(workouts(state), request));
        server.route("GET", API + "/exercise/{}", (request, state) -> exercise(workouts(state), number(request.pathParams()[0], -1)));
        server.route("GET", API + "/exercise/{}/history", (request, state) -> history(workouts(state), request.pathParams()[0]));
        server.route("GET", API + "/level", (request, state) -> workouts(state).get("levels"));
        server.route("GET", API + "/training", (request, state) -> workouts(state).get("trainings"));
        server.route("GET", API + "/program/activated", (request, state) -> programs(state));
    }

    private static JsonObject workouts(JsonObject state) {
        return state.getAsJsonObject("workouts");
    }

    private static Session program(JsonObject state, Request request) throws ApiError {
        return program(state, request, request.pathParams()[1]);
    }

    /** The activated program: the active plan, with its workouts, where it is the program of that id; else null. */
    private static JsonObject activated(JsonObject state, String id) {
        JsonObject plan = state.getAsJsonObject("active_plan");
        return plan != null && plan.get("program_id").getAsString().equals(id) ? plan : null;
    }

    private static Session program(JsonObject state, Request request, String uid) throws ApiError {
        JsonObject program = activated(state, request.pathParams()[0]);
        JsonObject workout = program == null ? null : find(program.getAsJsonArray("week_items"), "uid", uid);
        errorIf(workout == null, 404, "Workout not found.");
        return new Session(workouts(state), program, workout);
    }

    private static Session training(JsonObject state, Request request) throws ApiError {
        return new Session(workouts(state), null,
                byId(workouts(state).getAsJsonArray("trainings"), request.pathParams()[0], "Workout not found."));
    }

    private static int position(JsonObject workout) {
        return Math.max(workout.get("position").getAsInt(), 0);
    }

    private static JsonObject current(JsonObject workout) {
        return workout.getAsJsonArray("exercises").get(position(workout)).getAsJsonObject();
    }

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

    private static JsonObject save(Session session, JsonElement body) {
        JsonObject values = body.getAsJsonObject();
        JsonObject exercise = current(session.workout);
        exercise.add("user_input_model", values);
        JsonObject row = object("date", LocalDate.now().toString(), "set", values.get("set"), "reps", values.get("reps"),
                "weight", values.get("weight"));
        child(session.workouts.getAsJsonObject("history"), exercise.get("exercise_id").getAsString(), new JsonArray()).getAsJsonArray().add(row);
        return answer(session);
    }

    private static JsonObject swap(Session session, JsonElement body) throws ApiError {
        int replaced = count(body.getAsJsonObject(), "exercise_id");
        int replacement = count(body.getAsJsonObject(), "replacement_id");
        exercise(session.workouts, replacement);
        for (JsonObject exercise : objects(session.workout.getAsJsonArray("exercises"))) {
            if (count(exercise, "exercise_id") == replaced) {
                exercise.addProperty("exercise_id", replacement);
                exercise.remove("finished_sets");
                exercise.remove("finished");
                exercise.remove("user_input_model");
                return answer(session);
            }
        }
        throw new ApiError(404, "The exercise is not in this workout.");
    }

    private static JsonElement complete(JsonObject state, String id) throws ApiError {
        JsonObject program = activated(state, id);
        errorIf(program == null, 404, "Program not found.");
        errorIf(!programFinished(program), 400, "The program is not finished yet.");
        program.addProperty("completed", true);
        return null;
    }

    private static JsonObject answer(Session session) {
        JsonArray exercises = session.workout.getAsJsonArray("exercises");
        JsonObject entry = current(session.workout);
        JsonObject exercise = find(session.workouts.getAsJsonArray("exercises"), "id", entry.get("exercise_id").getAsString());
        JsonArray alternatives = new JsonArray();
        for (JsonObject other : objects(session.workouts.getAsJsonArray("exercises"))) {
            if (other.get("level_id").equals(exercise.get("level_id")) && !inWorkout(exercises, count(other, "id"))
                    && alternatives.size() < 3) {
                alternatives.add(other);
            }
        }
        JsonObject current = object("id", exercise.get("id"), "name", exercise.get("name"), "description", exercise.get("description"),
                "sets", entry.get("sets"), "finished_sets", count(entry, "finished_sets"), "user_input_model", entry.get("user_input_model"),
                "alternatives", alternatives);
        int position = position(session.workout);
        JsonObject data = object("workout_name", session.workout.get("name"), "current_exercise", current, "exercise_number", position + 1,
                "exercise_count", exercises.size(), "has_previous", position > 0, "has_next", position < exercises.size() - 1,
                "workout_finished", allFinished(exercises));
        return session.program == null ? data
                : with(data, "program_finished", programFinished(session.program), "program_name", session.program.get("name"));
    }

    private static boolean inWorkout(JsonArray exercises, int id) {
        return objects(exercises).stream().anyMatch(item -> count(item, "exercise_id") == id);
    }

    private static boolean finished(JsonObject exercise) {
        return exercise.has("finished") && exercise.get("finished").getAsBoolean();
    }

    private static boolean allFinished(JsonArray exercises) {
        return objects(exercises).stream().allMatch(WorkoutRoutes::finished);
    }

    private static boolean programFinished(JsonObject program) {
        return objects(program.getAsJsonArray("week_items")).stream().allMatch(item -> allFinished(item.getAsJsonArray("exercises")));
    }

    private static JsonElement exercise(JsonObject workouts, int id) throws ApiError {
        return byId(workouts.getAsJsonArray("exercises"), String.valueOf(id), "Exercise not found.");
    }

    private static JsonArray exercises(JsonObject workouts, Request request) {
        int level = number(request.param("level_id", "0"), -1);
        int page = Math.max(number(request.param("page", "1"), -1), 1);
        String search = request.param("search", "").toLowerCase();
        List<JsonElement> matching = new ArrayList<>();
        for (JsonObject exercise : objects(workouts.getAsJsonArray("exercises"))) {
            if ((level == 0 || count(exercise, "level_id") == level)
                    && exercise.get("name").getAsString().toLowerCase().contains(search)) {
                matching.add(exercise);
            }
        }
        return page(matching, page, PAGE_SIZE);
    }

    private static JsonObject history(JsonObject workouts, String id) throws ApiError {
        exercise(workouts, number(id, -1));
        JsonArray saved = workouts.getAsJsonObject("history").getAsJsonArray(id);
        JsonArray newestFirst = new JsonArray();
        for (int i = saved == null ? -1 : saved.size() - 1; i >= 0; i--) {
            newestFirst.add(saved.get(i));
        }
        return object("history", newestFirst);
    }

    private static JsonArray programs(JsonObject state) {
        JsonArray answer = new JsonArray();
        JsonObject program = state.getAsJsonObject("active_plan");
        if (program == null || program.get("completed").getAsBoolean()) {
            return answer;
        }
        JsonObject progress = object("id", program.get("program_id"), "name", program.get("name"));
        int done = 0;
        for (JsonObject week : objects(program.getAsJsonArray("week_items"))) {
            if (allFinished(week.getAsJsonArray("exercises"))) {
                done++;
            } else if (!progress.has("week_item_uid")) {
                progress.add("week_item_uid", week.get("uid"));
            }
        }
        answer.add(with(progress, "finished_workouts", done, "workout_count", program.getAsJsonArray("week_items").size()));
        return answer;
    }

    private static int count(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
