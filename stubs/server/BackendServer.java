package server;

import com.google.gson.Gson;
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
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (api.backend.example), which can't be had here: a small HTTP
 * server on a free loopback port, holding in-memory state seeded from seed.json and answering the
 * endpoints the app's clients call in the app's own {"success", "error_message", "data"} shape.
 * Point the app at it with the system property api.base.url = baseUrl().
 */
public class BackendServer {

    /** Answers one request: its path parameters, query, body and the server state at hand. */
    public interface Handler {
        JsonElement handle(Request request, JsonObject state) throws ApiError;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String[] pathParams;
        public final String query;
        public final JsonElement body;
        /** The body as sent, and its content type: a multipart body is read from these (body is null). */
        public final byte[] raw;
        public final String contentType;

        Request(String method, String path, String[] pathParams, String query, JsonElement body, byte[] raw, String contentType) {
            this.method = method;
            this.path = path;
            this.pathParams = pathParams;
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
        }
    }

    /** An error answer: its HTTP status and error_message. */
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
                return route.getValue().handle(new Request(method, path, params, query, body, raw, contentType), state);
            }
        }
        throw new ApiError(404, "Not found: " + method + " " + path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonElement body = text.isEmpty() || contentType.startsWith("multipart/") ? null : JsonParser.parseString(text);
            JsonElement data;
            synchronized (state) {
                data = handle(method, path, exchange.getRequestURI().getQuery(), body, raw, contentType, state);
            }
            answer.addProperty("success", true);
            answer.add("data", data);
        } catch (ApiError e) {
            status = e.status;
            answer.addProperty("success", false);
            answer.addProperty("error_message", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer.addProperty("success", false);
            answer.addProperty("error_message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
