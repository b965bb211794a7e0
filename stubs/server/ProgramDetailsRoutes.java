package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

import static server.BackendServer.*;

/**
 * Backend stand-in routes: a program's details and activating it, and the user's one active plan:
 * its questionnaire, the answers and their photos, deactivating it and resetting its progress.
 */
final class ProgramDetailsRoutes {

    private static final String ACTIVATED = API + "/V2/program/activated/{}";

    static void register(BackendServer server) {
        server.route("GET", API + "/V2/program/{}", (request, state) -> {
            JsonObject program = program(state, request.pathParams()[0]).deepCopy();
            JsonElement active = activeProgramId(state);
            return with(program, "is_activated", active.equals(program.get("id")), "activated_program_id", active);
        });
        server.route("POST", API + "/V2/program/{}/activate", (request, state) -> {
            JsonObject program = program(state, request.pathParams()[0]);
            errorIf(!program.get("available").getAsBoolean() || program.get("is_coming_soon").getAsBoolean(), 409,
                    "This program can't be activated.");
            state.add("active_plan", object("program_id", program.get("id"), "name", program.get("name"), "completed", false,
                    "completed_workouts", 0, "current_week", 1, "week_items", weekItems(state, program.get("id").getAsString())));
            JsonArray mine = state.getAsJsonObject("user").getAsJsonArray("active_programs");
            if (find(mine, "id", program.get("id").getAsString()) == null) {
                mine.add(object("id", program.get("id"), "name", program.get("name")));
            }
            return object("activated_program_id", program.get("id"));
        });
        server.route("GET", ACTIVATED + "/questionnaire", (request, state) -> {
            JsonObject program = program(state, request.pathParams()[0]);
            if (!program.get("available").getAsBoolean()) {
                return object("name", program.get("name"), "must_deactivate", true);
            }
            return questionnaire(state, activePlan(state, request.pathParams()[0]));
        });
        server.route("POST", ACTIVATED + "/questionnaire", (request, state) -> {
            JsonObject questionnaire = questionnaire(state, activePlan(state, request.pathParams()[0]));
            JsonArray sent = request.body().getAsJsonObject().getAsJsonArray("questions");
            for (JsonObject asked : objects(questionnaire.getAsJsonArray("questions"))) {
                String text = asked.get("text").getAsString();
                JsonObject answered = find(sent, "text", text);
                errorIf(answered == null || answered.getAsJsonArray("answers").isEmpty(), 422, "Please answer: " + text);
                if (asked.get("type").getAsString().equals("IMAGE")) {
                    photo(state, answered.getAsJsonArray("answers").get(0).getAsJsonObject().get("text").getAsString());
                }
            }
            child(state, "questionnaire_answers", new JsonObject()).getAsJsonObject().add(request.pathParams()[0], sent);
            return object("answered", sent.size());
        });
        server.route("POST", ACTIVATED + "/deactivate", (request, state) -> {
            program(state, request.pathParams()[0]);
            if (activeProgramId(state).toString().equals(request.pathParams()[0])) {
                state.remove("active_plan");
            }
            return object("activated_program_id", activeProgramId(state));
        });
        server.route("POST", ACTIVATED + "/reset-progress", (request, state) -> {
            JsonObject plan = state.getAsJsonObject("active_plan");
            activePlan(state, request.pathParams()[0]);
            return with(plan, "completed", false, "completed_workouts", 0, "current_week", 1, "week_items", weekItems(state, request.pathParams()[0]));
        });
        server.route("POST", API + "/questionnaire/image", (request, state) -> {
            Part image = Part.read(request, "image");
            errorIf(image == null || !image.contentType.startsWith("image/") || image.size == 0, 422, "Please send an image.");
            JsonArray photos = state.getAsJsonArray("questionnaire_photos");
            int id = photos.isEmpty() ? 1 : photos.get(photos.size() - 1).getAsJsonObject().get("id").getAsInt() + 1;
            JsonObject photo = object("id", id, "file_name", image.fileName, "size", image.size,
                    "image_url", "data:" + image.contentType + ";base64," + Base64.getEncoder().encodeToString(image.bytes));
            photos.add(photo);
            return photo;
        });
        server.route("DELETE", API + "/questionnaire/image/{}", (request, state) -> {
            state.getAsJsonArray("questionnaire_photos").remove(photo(state, request.pathParams()[0]));
            return null;
        });
    }

    private static JsonObject program(JsonObject state, String id) throws ApiError {
        return byId(state.getAsJsonArray("programs"), id, "No program " + id + ".");
    }

    /** The program's workouts, none of them started. */
    private static JsonElement weekItems(JsonObject state, String id) {
        JsonElement items = state.getAsJsonObject("workouts").getAsJsonObject("program_workouts").get(id);
        return items == null ? new JsonArray() : items.deepCopy();
    }

    private static JsonElement activeProgramId(JsonObject state) {
        return state.has("active_plan") ? state.getAsJsonObject("active_plan").get("program_id") : JsonNull.INSTANCE;
    }

    private static String activePlan(JsonObject state, String id) throws ApiError {
        program(state, id);
        errorIf(!activeProgramId(state).toString().equals(id), 409, "This program is not your active plan.");
        return id;
    }

    private static JsonObject questionnaire(JsonObject state, String programId) {
        JsonObject questionnaire = state.getAsJsonObject("questionnaires").getAsJsonObject(programId);
        return questionnaire == null ? object("questions", new JsonArray()) : questionnaire;
    }

    private static JsonObject photo(JsonObject state, String id) throws ApiError {
        return byId(state.getAsJsonArray("questionnaire_photos"), id, "No photo " + id + ".");
    }

    /** One file part of a multipart/form-data body. */
    private static final class Part {
        String fileName;
        String contentType = "";
        int size;
        byte[] bytes;

        static Part read(Request request, String name) {
            int at = request.contentType().indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = "--" + request.contentType().substring(at + 9).replace("\"", "");
            String body = new String(request.raw(), StandardCharsets.ISO_8859_1);
            for (String section : body.split(Pattern.quote(boundary))) {
                int split = section.indexOf("\r\n\r\n");
                if (split < 0 || !section.contains("name=\"" + name + "\"")) {
                    continue;
                }
                Part part = new Part();
                for (String header : section.substring(0, split).split("\r\n")) {
                    if (header.toLowerCase().startsWith("content-type:")) {
                        part.contentType = header.substring(13).trim();
                    } else if (header.contains("filename=\"")) {
                        part.fileName = header.substring(header.indexOf("filename=\"") + 10, header.lastIndexOf('"'));
                    }
                }
                part.bytes = section.substring(split + 4, section.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                part.size = part.bytes.length;
                return part;
            }
            return null;
        }
    }
}
