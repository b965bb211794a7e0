package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static server.BackendServer.*;

/**
 * Backend stand-in routes of the feed: its pages, a blog post with related posts, a post's comments
 * (send, edit, delete, report), blocking and unblocking a user, and the user's messages.
 */
final class FeedRoutes {

    private static final int PAGE_SIZE = 3;

    static void register(BackendServer server) {
        server.route("GET", API + "/feed", (request, state) -> {
            int page = Integer.parseInt(request.query() == null ? "1" : request.query().replaceAll(".*page=(\\d+).*", "$1"));
            errorIf(page < 1, 400, "Pages start at 1.");
            JsonArray posts = state.getAsJsonArray("posts");
            JsonArray onPage = page(posts.deepCopy().asList(), page, PAGE_SIZE);
            for (JsonObject post : objects(onPage)) {
                post.remove("media");
                post.remove("related");
            }
            return object("posts", onPage, "has_more", page * PAGE_SIZE < posts.size());
        });
        server.route("GET", API + "/posts/{}", (request, state) -> {
            JsonObject post = post(state, request.pathParams()[0]).deepCopy();
            JsonArray related = new JsonArray();
            for (JsonElement id : post.getAsJsonArray("related")) {
                JsonObject relatedPost = post(state, id.getAsString());
                related.add(object("id", relatedPost.get("id"), "title", relatedPost.get("title"), "image_url", relatedPost.get("image_url")));
            }
            return with(post, "related", related);
        });
        server.route("GET", API + "/posts/{}/comments", (request, state) -> comments(state, request.pathParams()[0]));
        server.route("POST", API + "/posts/{}/comments", (request, state) -> {
            post(state, request.pathParams()[0]);
            JsonObject user = state.getAsJsonObject("user");
            JsonArray comments = state.getAsJsonArray("comments");
            int id = 0;
            for (JsonObject other : objects(comments)) {
                id = Math.max(id, other.get("id").getAsInt());
            }
            JsonObject comment = object("id", id + 1, "post_id", Integer.parseInt(request.pathParams()[0]), "user_id", user.get("id"),
                    "user_name", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString(),
                    "text", text(request, "A comment can't be empty."));
            comments.add(comment);
            return comment;
        });
        server.route("PUT", API + "/posts/{}/comments/{}", (request, state) -> {
            JsonObject comment = ownComment(state, request);
            comment.addProperty("text", text(request, "A comment can't be empty."));
            return comment;
        });
        server.route("DELETE", API + "/posts/{}/comments/{}", (request, state) -> {
            state.getAsJsonArray("comments").remove(ownComment(state, request));
            return null;
        });
        server.route("GET", API + "/comments/report-types", (request, state) -> state.get("report_types"));
        server.route("POST", API + "/comments/{}/report", (request, state) -> {
            JsonObject comment = comment(state, request.pathParams()[0]);
            errorIf(isOwn(state, comment), 400, "You can't report your own comment.");
            JsonElement reason = request.body() == null ? null : request.body().getAsJsonObject().get("reason");
            errorIf(reason == null || !state.getAsJsonArray("report_types").contains(reason), 400, "Choose a reason for the report.");
            errorIf(comment.has("reported"), 409, "You already reported this comment.");
            comment.add("reported", reason);
            return null;
        });
        server.route("POST", API + "/users/{}/block", (request, state) -> {
            JsonPrimitive userId = new JsonPrimitive(request.pathParams()[0]);
            errorIf(userId.getAsString().equals(state.getAsJsonObject("user").get("id").getAsString()), 400, "You can't block yourself.");
            errorIf(state.getAsJsonArray("blocked_users").contains(userId), 409, "The user is already blocked.");
            state.getAsJsonArray("blocked_users").add(userId);
            return null;
        });
        server.route("POST", API + "/users/{}/unblock", (request, state) -> {
            errorIf(!state.getAsJsonArray("blocked_users").remove(new JsonPrimitive(request.pathParams()[0])), 409, "The user is not blocked.");
            return null;
        });
        server.route("GET", API + "/messages", (request, state) -> messages(state));
        server.route("POST", API + "/messages", (request, state) -> {
            JsonObject user = state.getAsJsonObject("user");
            state.getAsJsonArray("messages").add(object("user_id", user.get("id"), "sender", user.get("first_name"),
                    "text", text(request, "A message can't be empty.")));
            return messages(state);
        });
    }

    private static JsonObject post(JsonObject state, String id) throws ApiError {
        return byId(state.getAsJsonArray("posts"), id, "No such post.");
    }

    private static JsonObject comment(JsonObject state, String id) throws ApiError {
        return byId(state.getAsJsonArray("comments"), id, "No such comment.");
    }

    private static JsonObject ownComment(JsonObject state, Request request) throws ApiError {
        JsonObject comment = comment(state, request.pathParams()[1]);
        errorIf(!comment.get("post_id").getAsString().equals(request.pathParams()[0]), 404, "No such comment.");
        errorIf(!isOwn(state, comment), 403, "You can only change your own comments.");
        return comment;
    }

    private static boolean isOwn(JsonObject state, JsonObject item) {
        return item.get("user_id").getAsString().equals(state.getAsJsonObject("user").get("id").getAsString());
    }

    private static JsonArray comments(JsonObject state, String postId) throws ApiError {
        post(state, postId);
        JsonArray answer = new JsonArray();
        for (JsonObject comment : objects(state.getAsJsonArray("comments"))) {
            if (comment.get("post_id").getAsString().equals(postId)) {
                String userId = comment.get("user_id").getAsString();
                answer.add(object("id", comment.get("id"), "user_id", userId, "user_name", comment.get("user_name"),
                        "text", comment.get("text"), "is_own", isOwn(state, comment),
                        "user_blocked", state.getAsJsonArray("blocked_users").contains(new JsonPrimitive(userId))));
            }
        }
        return answer;
    }

    private static JsonArray messages(JsonObject state) {
        JsonArray answer = new JsonArray();
        for (JsonObject message : objects(state.getAsJsonArray("messages"))) {
            answer.add(object("sender", message.get("sender"), "text", message.get("text"), "is_own", isOwn(state, message)));
        }
        return answer;
    }

    private static String text(Request request, String emptyError) throws ApiError {
        String text = BackendServer.text(request.body(), "text");
        errorIf(text.isBlank(), 400, emptyError);
        return text.trim();
    }
}
