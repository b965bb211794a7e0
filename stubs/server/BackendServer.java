/*
 * Serves every path from one HttpServer context on a free loopback port. Each request goes to the
 * first registered pattern that matches it, and the handler's result or error is wrapped in a
 * success/error_message/data object.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (api.backend.example): a loopback HTTP server with in-memory state
 * seeded from seed.json, answering in the app's {"success", "error_message", "data"} shape.
 */
public class BackendServer {

    static final String API = "/api/v1.0/white-label";

    private static final Gson GSON = new Gson();

    public interface Handler {
        JsonElement handle(Request request, JsonObject state) throws ApiError;
    }

    public record Request(String path, String[] pathParams, String query, JsonElement body, byte[] raw, String contentType) {

        String param(String name, String fallback) {
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(name)) {
                    return parts.length == 2 ? URLDecoder.decode(parts[1].replace("+", "%2B"), StandardCharsets.UTF_8) : "";
                }
            }
            return fallback;
        }

        String param(String name) {
            String value = param(name, null);
            if (value == null) {
                throw new IllegalArgumentException("Missing " + name + ".");
            }
            return value;
        }
    }

    public static final class ApiError extends Exception {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();
    private final JsonObject state;
    private final HttpServer http;

    private BackendServer() throws IOException {
        try (InputStream seed = BackendServer.class.getResourceAsStream("seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        AuthRoutes.register(this);
        PaymentRoutes.register(this);
        NotificationRoutes.register(this);
        MealRoutes.register(this);
        ProgramDetailsRoutes.register(this);
        WorkoutRoutes.register(this);
        FeedRoutes.register(this);
        ScheduleRoutes.register(this);
        NutritionRoutes.register(this);
        PlansRoutes.register(this);
        ProgressPhotoRoutes.register(this);
        ProfileRoutes.register(this);
        HomeRoutes.register(this);
    }

    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Routes "METHOD /path" to a handler; "{}" in the path matches one segment. */
    public void route(String method, String path, Handler handler) {
        // Each {} ends the \Q quote, adds a group for one segment and reopens the quote. For
        // example, GET /a/{}/b matches GET /a/7/b with group 7. Routes are tried in insertion
        // order.
        routes.put(Pattern.compile(method + " " + Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q")), handler);
    }

    /** The data that the route of the request answers; a route may build its answer on others'. */
    JsonElement handle(String method, String path, String query, JsonElement body, byte[] raw, String contentType, JsonObject state) throws ApiError {
        for (Map.Entry<Pattern, Handler> route : routes.entrySet()) {
            Matcher matcher = route.getKey().matcher(method + " " + path);
            if (matcher.matches()) {
                String[] params = new String[matcher.groupCount()];
                for (int i = 0; i < params.length; i++) {
                    params[i] = matcher.group(i + 1);
                }
                return route.getValue().handle(new Request(path, params, query, body, raw, contentType), state);
            }
        }
        throw new ApiError(404, "Not found: " + method + " " + path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8);
            // Empty and multipart bodies stay null; any other body must parse as JSON, or the
            // RuntimeException becomes a 400 answer.
            JsonElement body = text.isEmpty() || contentType.startsWith("multipart/") ? null : JsonParser.parseString(text);
            // All handlers mutate the one state object, so they run under its lock.
            synchronized (state) {
                answer.add("data", handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestURI().getRawQuery(), body, raw, contentType, state));
            }
        } catch (ApiError | RuntimeException e) {
            status = e instanceof ApiError error ? error.status : 400;
            answer.addProperty("success", false);
            answer.addProperty("error_message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The object with the names and values given in turn added: JSON, texts, numbers or booleans. */
    static JsonObject with(JsonObject object, Object... entries) {
        for (int i = 0; i < entries.length; i += 2) {
            object.add((String) entries[i], entries[i + 1] instanceof JsonElement value ? value : GSON.toJsonTree(entries[i + 1]));
        }
        return object;
    }

    static JsonObject object(Object... entries) {
        return with(new JsonObject(), entries);
    }

    static void errorIf(boolean failed, int status, String message) throws ApiError {
        if (failed) {
            throw new ApiError(status, message);
        }
    }

    /** The parent's member of that name, added as the empty value first if it is missing. */
    static JsonElement child(JsonObject parent, String name, JsonElement empty) {
        if (!parent.has(name)) {
            parent.add(name, empty);
        }
        return parent.get(name);
    }

    static List<JsonObject> objects(JsonArray array) {
        return array.asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonObject item : objects(items)) {
            if (item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    static JsonObject byId(JsonArray items, String id, String missing) throws ApiError {
        JsonObject item = find(items, "id", id);
        errorIf(item == null, 404, missing);
        return item;
    }

    static String text(JsonElement body, String name) {
        JsonElement value = body == null ? null : body.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user, whose active program is the active plan's. */
    static JsonObject user(JsonObject state) {
        JsonObject user = state.getAsJsonObject("user").deepCopy();
        user.remove("password");
        return with(user, "active_program_id", state.has("active_plan") ? state.getAsJsonObject("active_plan").get("program_id").getAsString() : null);
    }

    static JsonArray page(List<JsonElement> all, int page, int size) {
        JsonArray answer = new JsonArray();
        // Both bounds are clamped to the list size: page 3 of size 3 over 7 items gives only index
        // 6, and a page past the end gives an empty array.
        all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size())).forEach(answer::add);
        return answer;
    }

    /** The query's page of the list under the name, and next_url: the next page's address, null on the last. */
    static JsonObject page(Request request, String name, List<JsonElement> all, int size) {
        int page = Integer.parseInt(request.param("page", "1"));
        // With page 3, size 3 and 7 items, 9 ≥ 7, so next_url is null; otherwise page=N in the
        // query becomes N+1.
        return object(name, page(all, page, size), "next_url", page * size >= all.size() ? null
                : "https://api.backend.example" + request.path + "?" + request.query.replaceFirst("page=\\d+", "page=" + (page + 1)));
    }
}
