package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Backend stand-in routes: a program's details and activating it, and the user's active plan (its
 * questionnaire and the answers, the photos answering it, deactivating it and resetting its
 * progress). The user has at most one active plan ("active_plan"); a program the server no longer
 * offers ("available": false) has to be deactivated.
 */
final class ProgramDetailsRoutes {

    private static final String IMAGE_URL = "https://api.backend.example/api/v1.0/white-label/questionnaire/image/";

    private ProgramDetailsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v1.0/white-label/V2/program/{}", (request, state) -> {
            JsonObject program = program(state, request.pathParams[0]).deepCopy();
            JsonElement active = activeProgramId(state);
            program.addProperty("is_activated", active.equals(program.get("id")));
            program.add("activated_program_id", active);
            return program;
        });
        server.route("POST", "/api/v1.0/white-label/V2/program/{}/activate", (request, state) -> {
            JsonObject program = program(state, request.pathParams[0]);
            if (!program.get("available").getAsBoolean() || program.get("is_coming_soon").getAsBoolean()) {
                throw new BackendServer.ApiError(409, "This program can't be activated.");
            }
            JsonObject plan = new JsonObject();
            plan.add("program_id", program.get("id"));
            plan.addProperty("completed_workouts", 0);
            plan.addProperty("current_week", 1);
            state.add("active_plan", plan);
            JsonObject data = new JsonObject();
            data.add("activated_program_id", program.get("id"));
            return data;
        });
        server.route("GET", "/api/v1.0/white-label/V2/program/activated/{}/questionnaire", (request, state) -> {
            JsonObject program = program(state, request.pathParams[0]);
            if (!program.get("available").getAsBoolean()) {
                JsonObject data = new JsonObject();
                data.add("name", program.get("name"));
                data.addProperty("must_deactivate", true);
                return data;
            }
            return questionnaire(state, activePlan(state, request.pathParams[0]));
        });
        server.route("POST", "/api/v1.0/white-label/V2/program/activated/{}/questionnaire", (request, state) -> {
            JsonObject questionnaire = questionnaire(state, activePlan(state, request.pathParams[0]));
            JsonArray sent = request.body.getAsJsonObject().getAsJsonArray("questions");
            for (JsonElement asked : questionnaire.getAsJsonArray("questions")) {
                JsonObject answered = null;
                for (JsonElement question : sent) {
                    if (question.getAsJsonObject().get("text").equals(asked.getAsJsonObject().get("text"))) {
                        answered = question.getAsJsonObject();
                    }
                }
                if (answered == null || answered.getAsJsonArray("answers").isEmpty()) {
                    throw new BackendServer.ApiError(422, "Please answer: " + asked.getAsJsonObject().get("text").getAsString());
                }
                if (asked.getAsJsonObject().get("type").getAsString().equals("IMAGE")) {
                    photo(state, answered.getAsJsonArray("answers").get(0).getAsJsonObject().get("text").getAsString());
                }
            }
            if (!state.has("questionnaire_answers")) {
                state.add("questionnaire_answers", new JsonObject());
            }
            state.getAsJsonObject("questionnaire_answers").add(request.pathParams[0], sent);
            JsonObject data = new JsonObject();
            data.addProperty("answered", sent.size());
            return data;
        });
        server.route("POST", "/api/v1.0/white-label/V2/program/activated/{}/deactivate", (request, state) -> {
            program(state, request.pathParams[0]);
            if (activeProgramId(state).toString().equals(request.pathParams[0])) {
                state.remove("active_plan");
            }
            JsonObject data = new JsonObject();
            data.add("activated_program_id", activeProgramId(state));
            return data;
        });
        server.route("POST", "/api/v1.0/white-label/V2/program/activated/{}/reset-progress", (request, state) -> {
            JsonObject plan = state.getAsJsonObject("active_plan");
            activePlan(state, request.pathParams[0]);
            plan.addProperty("completed_workouts", 0);
            plan.addProperty("current_week", 1);
            return plan;
        });
        server.route("POST", "/api/v1.0/white-label/questionnaire/image", (request, state) -> {
            Part image = Part.read(request, "image");
            if (image == null || !image.contentType.startsWith("image/") || image.size == 0) {
                throw new BackendServer.ApiError(422, "Please send an image.");
            }
            JsonArray photos = state.getAsJsonArray("questionnaire_photos");
            int id = photos.isEmpty() ? 1 : photos.get(photos.size() - 1).getAsJsonObject().get("id").getAsInt() + 1;
            JsonObject photo = new JsonObject();
            photo.addProperty("id", id);
            photo.addProperty("file_name", image.fileName);
            photo.addProperty("size", image.size);
            photo.addProperty("image_url", IMAGE_URL + id);
            photos.add(photo);
            return photo;
        });
        server.route("DELETE", "/api/v1.0/white-label/questionnaire/image/{}", (request, state) -> {
            state.getAsJsonArray("questionnaire_photos").remove(photo(state, request.pathParams[0]));
            return JsonNull.INSTANCE;
        });
    }

    private static JsonObject program(JsonObject state, String id) throws BackendServer.ApiError {
        for (JsonElement program : state.getAsJsonArray("programs")) {
            if (program.getAsJsonObject().get("id").getAsString().equals(id)) {
                return program.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "No program " + id + ".");
    }

    private static JsonElement activeProgramId(JsonObject state) {
        return state.has("active_plan") ? state.getAsJsonObject("active_plan").get("program_id") : JsonNull.INSTANCE;
    }

    /** The id of the program that is the user's active plan; any other program is refused. */
    private static String activePlan(JsonObject state, String id) throws BackendServer.ApiError {
        program(state, id);
        if (!activeProgramId(state).toString().equals(id)) {
            throw new BackendServer.ApiError(409, "This program is not your active plan.");
        }
        return id;
    }

    private static JsonObject questionnaire(JsonObject state, String programId) {
        JsonObject questionnaire = state.getAsJsonObject("questionnaires").getAsJsonObject(programId);
        if (questionnaire == null) {
            questionnaire = new JsonObject();
            questionnaire.add("questions", new JsonArray());
        }
        return questionnaire;
    }

    private static JsonObject photo(JsonObject state, String id) throws BackendServer.ApiError {
        for (JsonElement photo : state.getAsJsonArray("questionnaire_photos")) {
            if (photo.getAsJsonObject().get("id").getAsString().equals(id)) {
                return photo.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "No photo " + id + ".");
    }

    /** One file part of a multipart/form-data body. */
    private static final class Part {
        String fileName;
        String contentType = "";
        int size;

        /** The part with this name, or null. Bytes are read as ISO-8859-1, one char each. */
        static Part read(BackendServer.Request request, String name) {
            int at = request.contentType.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = "--" + request.contentType.substring(at + 9).replace("\"", "");
            String body = new String(request.raw, StandardCharsets.ISO_8859_1);
            for (String section : body.split(java.util.regex.Pattern.quote(boundary))) {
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
                part.size = section.length() - split - 4 - 2;
                return part;
            }
            return null;
        }
    }
}
