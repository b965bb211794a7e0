package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Backend stand-in routes of the feed: its pages, a blog post with its media and related posts,
 * a post's comments (sending, and editing and deleting the user's own), reporting a comment,
 * blocking and unblocking a user, and the user's messages.
 */
final class FeedRoutes {

    private static final String PATH = "/api/v1.0/white-label";

    private static final int PAGE_SIZE = 3;

    private FeedRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", PATH + "/feed", (request, state) -> {
            int page = Integer.parseInt(request.query == null ? "1" : request.query.replaceAll(".*page=(\\d+).*", "$1"));
            if (page < 1) {
                throw new BackendServer.ApiError(400, "Pages start at 1.");
            }
            JsonArray posts = state.getAsJsonArray("posts");
            JsonArray onPage = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, posts.size()); i++) {
                JsonObject post = posts.get(i).getAsJsonObject().deepCopy();
                post.remove("media");
                post.remove("related");
                onPage.add(post);
            }
            JsonObject data = new JsonObject();
            data.add("posts", onPage);
            data.addProperty("has_more", page * PAGE_SIZE < posts.size());
            return data;
        });
        server.route("GET", PATH + "/posts/{}", (request, state) -> {
            JsonObject post = post(state, request.pathParams[0]).deepCopy();
            JsonArray related = new JsonArray();
            for (JsonElement id : post.getAsJsonArray("related")) {
                JsonObject card = new JsonObject();
                JsonObject relatedPost = post(state, id.getAsString());
                card.add("id", relatedPost.get("id"));
                card.add("title", relatedPost.get("title"));
                card.add("image_url", relatedPost.get("image_url"));
                related.add(card);
            }
            post.add("related", related);
            return post;
        });
        server.route("GET", PATH + "/posts/{}/comments", (request, state) -> comments(state, request.pathParams[0]));
        server.route("POST", PATH + "/posts/{}/comments", (request, state) -> {
            post(state, request.pathParams[0]);
            JsonObject user = state.getAsJsonObject("user");
            JsonArray comments = state.getAsJsonArray("comments");
            JsonObject comment = new JsonObject();
            int id = 0;
            for (JsonElement other : comments) {
                id = Math.max(id, other.getAsJsonObject().get("id").getAsInt());
            }
            comment.addProperty("id", id + 1);
            comment.addProperty("post_id", Integer.parseInt(request.pathParams[0]));
            comment.add("user_id", user.get("id"));
            comment.addProperty("user_name", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
            comment.addProperty("text", text(request, "A comment can't be empty."));
            comments.add(comment);
            return comment;
        });
        server.route("PUT", PATH + "/posts/{}/comments/{}", (request, state) -> {
            JsonObject comment = ownComment(state, request);
            comment.addProperty("text", text(request, "A comment can't be empty."));
            return comment;
        });
        server.route("DELETE", PATH + "/posts/{}/comments/{}", (request, state) -> {
            state.getAsJsonArray("comments").remove(ownComment(state, request));
            return JsonNull.INSTANCE;
        });
        server.route("GET", PATH + "/comments/report-types", (request, state) -> state.get("report_types"));
        server.route("POST", PATH + "/comments/{}/report", (request, state) -> {
            JsonObject comment = comment(state, request.pathParams[0]);
            if (isOwn(state, comment)) {
                throw new BackendServer.ApiError(400, "You can't report your own comment.");
            }
            JsonElement reason = request.body == null ? null : request.body.getAsJsonObject().get("reason");
            if (reason == null || !state.getAsJsonArray("report_types").contains(reason)) {
                throw new BackendServer.ApiError(400, "Choose a reason for the report.");
            }
            if (comment.has("reported")) {
                throw new BackendServer.ApiError(409, "You already reported this comment.");
            }
            comment.add("reported", reason);
            return JsonNull.INSTANCE;
        });
        server.route("POST", PATH + "/users/{}/block", (request, state) -> {
            JsonPrimitive userId = new JsonPrimitive(request.pathParams[0]);
            if (userId.getAsString().equals(state.getAsJsonObject("user").get("id").getAsString())) {
                throw new BackendServer.ApiError(400, "You can't block yourself.");
            }
            if (state.getAsJsonArray("blocked_users").contains(userId)) {
                throw new BackendServer.ApiError(409, "The user is already blocked.");
            }
            state.getAsJsonArray("blocked_users").add(userId);
            return JsonNull.INSTANCE;
        });
        server.route("POST", PATH + "/users/{}/unblock", (request, state) -> {
            if (!state.getAsJsonArray("blocked_users").remove(new JsonPrimitive(request.pathParams[0]))) {
                throw new BackendServer.ApiError(409, "The user is not blocked.");
            }
            return JsonNull.INSTANCE;
        });
        server.route("GET", PATH + "/messages", (request, state) -> messages(state));
        server.route("POST", PATH + "/messages", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user");
            JsonObject message = new JsonObject();
            message.add("user_id", user.get("id"));
            message.add("sender", user.get("first_name"));
            message.addProperty("text", text(request, "A message can't be empty."));
            state.getAsJsonArray("messages").add(message);
            return messages(state);
        });
    }

    private static JsonObject post(JsonObject state, String id) throws BackendServer.ApiError {
        for (JsonElement post : state.getAsJsonArray("posts")) {
            if (post.getAsJsonObject().get("id").getAsString().equals(id)) {
                return post.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "No such post.");
    }

    private static JsonObject comment(JsonObject state, String id) throws BackendServer.ApiError {
        for (JsonElement comment : state.getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("id").getAsString().equals(id)) {
                return comment.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "No such comment.");
    }

    private static JsonObject ownComment(JsonObject state, BackendServer.Request request) throws BackendServer.ApiError {
        JsonObject comment = comment(state, request.pathParams[1]);
        if (!comment.get("post_id").getAsString().equals(request.pathParams[0])) {
            throw new BackendServer.ApiError(404, "No such comment.");
        }
        if (!isOwn(state, comment)) {
            throw new BackendServer.ApiError(403, "You can only change your own comments.");
        }
        return comment;
    }

    private static boolean isOwn(JsonObject state, JsonObject item) {
        return item.get("user_id").getAsString().equals(state.getAsJsonObject("user").get("id").getAsString());
    }

    /** The post's comments, oldest first, each saying whether it is the user's and its author blocked. */
    private static JsonArray comments(JsonObject state, String postId) throws BackendServer.ApiError {
        post(state, postId);
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("post_id").getAsString().equals(postId)) {
                JsonObject shown = new JsonObject();
                shown.add("id", comment.get("id"));
                shown.addProperty("user_id", comment.get("user_id").getAsString());
                shown.add("user_name", comment.get("user_name"));
                shown.add("text", comment.get("text"));
                shown.addProperty("is_own", isOwn(state, comment));
                shown.addProperty("user_blocked", state.getAsJsonArray("blocked_users").contains(new JsonPrimitive(comment.get("user_id").getAsString())));
                answer.add(shown);
            }
        }
        return answer;
    }

    private static JsonArray messages(JsonObject state) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("sender", message.get("sender"));
            shown.add("text", message.get("text"));
            shown.addProperty("is_own", isOwn(state, message));
            answer.add(shown);
        }
        return answer;
    }

    private static String text(BackendServer.Request request, String emptyError) throws BackendServer.ApiError {
        JsonElement text = request.body == null ? null : request.body.getAsJsonObject().get("text");
        if (text == null || text.isJsonNull() || text.getAsString().isBlank()) {
            throw new BackendServer.ApiError(400, emptyError);
        }
        return text.getAsString().trim();
    }
}
