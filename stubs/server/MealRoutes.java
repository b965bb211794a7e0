package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in routes: meals (details, log, search with its group filter, favourites) and the
 * user's grocery list (pages, add all of a meal, toggle one ingredient, servings, remove all or the
 * selected items). A grocery item is an ingredient of a meal, counted for that meal's servings.
 */
final class MealRoutes {

    private static final String API = "/api/v1.0/white-label/";
    private static final int MEAL_PAGE = 4;
    private static final int GROCERY_PAGE = 10;

    private MealRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", API + "filter/meal", (request, state) -> state.get("meal_groups"));
        server.route("GET", API + "meal", MealRoutes::search);
        server.route("GET", API + "meal/{}", (request, state) -> meal(state, find(state, request.pathParams[0])));
        server.route("POST", API + "meal/{}/favorite", (request, state) -> {
            JsonObject meal = find(state, request.pathParams[0]);
            JsonArray favorites = state.getAsJsonArray("meal_favorites");
            boolean favorite = !favorites.remove(meal.get("id"));
            if (favorite) {
                favorites.add(meal.get("id"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_favorite", favorite);
            return data;
        });
        server.route("POST", API + "meal/{}/log", (request, state) -> {
            JsonObject meal = find(state, request.pathParams[0]);
            JsonObject log = request.body.getAsJsonObject();
            JsonElement task = log.get("task_uid");
            for (JsonElement logged : state.getAsJsonArray("meal_logs")) {
                if (task != null && !task.isJsonNull() && task.equals(logged.getAsJsonObject().get("task_uid"))) {
                    throw new BackendServer.ApiError(409, "This meal is already logged for this task.");
                }
            }
            log.add("meal_id", meal.get("id"));
            state.getAsJsonArray("meal_logs").add(log);
            return JsonNull.INSTANCE;
        });
        server.route("GET", API + "groceries", MealRoutes::groceries);
        server.route("POST", API + "groceries/add-all", (request, state) -> {
            JsonObject meal = find(state, request.body.getAsJsonObject().get("meal_id").getAsString());
            for (JsonElement ingredient : meal.getAsJsonArray("ingredients")) {
                if (item(state, meal, ingredient) == null) {
                    add(state, meal, ingredient);
                }
            }
            return JsonNull.INSTANCE;
        });
        server.route("POST", API + "groceries/toggle", (request, state) -> {
            JsonObject body = request.body.getAsJsonObject();
            JsonObject meal = find(state, body.get("meal_id").getAsString());
            JsonElement ingredient = null;
            for (JsonElement candidate : meal.getAsJsonArray("ingredients")) {
                if (candidate.getAsJsonObject().get("id").equals(body.get("ingredient_id"))) {
                    ingredient = candidate;
                }
            }
            if (ingredient == null) {
                throw new BackendServer.ApiError(404, "Ingredient not found.");
            }
            JsonObject item = item(state, meal, ingredient);
            if (item == null) {
                add(state, meal, ingredient);
            } else {
                groceryList(state).getAsJsonArray("items").remove(item);
            }
            return JsonNull.INSTANCE;
        });
        server.route("PUT", API + "groceries/servings", (request, state) -> {
            JsonObject body = request.body.getAsJsonObject();
            JsonObject meal = find(state, body.get("meal_id").getAsString());
            if (body.get("number_of_servings").getAsInt() < 1) {
                throw new BackendServer.ApiError(422, "The number of servings must be at least 1.");
            }
            groceryList(state).getAsJsonObject("servings").add(meal.get("id").getAsString(), body.get("number_of_servings"));
            return JsonNull.INSTANCE;
        });
        server.route("DELETE", API + "groceries/remove-all", (request, state) -> {
            groceryList(state).add("items", new JsonArray());
            return JsonNull.INSTANCE;
        });
        server.route("DELETE", API + "groceries/remove-selected", (request, state) -> {
            JsonArray ids = request.body.getAsJsonObject().getAsJsonArray("ids");
            if (ids.isEmpty()) {
                throw new BackendServer.ApiError(422, "Select at least one item.");
            }
            JsonArray kept = new JsonArray();
            for (JsonElement item : groceryList(state).getAsJsonArray("items")) {
                if (!ids.contains(item.getAsJsonObject().get("id"))) {
                    kept.add(item);
                }
            }
            groceryList(state).add("items", kept);
            return JsonNull.INSTANCE;
        });
    }

    /** Meals whose name holds the text, in any of the groups given, and only favourites if asked. */
    private static JsonElement search(BackendServer.Request request, JsonObject state) {
        Map<String, String> query = query(request);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        String text = query.getOrDefault("search", "").toLowerCase();
        List<String> groups = List.of(query.getOrDefault("meal_group_ids", "").split(","));
        boolean favorites = Boolean.parseBoolean(query.get("favorite"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("meals")) {
            JsonObject meal = element.getAsJsonObject();
            boolean inGroup = groups.equals(List.of(""));
            for (JsonElement group : meal.getAsJsonArray("meal_group_ids")) {
                inGroup |= groups.contains(group.getAsString());
            }
            if (meal.get("name").getAsString().toLowerCase().contains(text) && inGroup
                    && (!favorites || state.getAsJsonArray("meal_favorites").contains(meal.get("id")))) {
                found.add(meal(state, meal));
            }
        }
        JsonObject data = new JsonObject();
        data.add("meals", page(found, page, MEAL_PAGE));
        data.addProperty("next_url", next(request, found.size(), page, MEAL_PAGE));
        return data;
    }

    private static JsonElement groceries(BackendServer.Request request, JsonObject state) throws BackendServer.ApiError {
        int page = Integer.parseInt(query(request).getOrDefault("page", "1"));
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement element : groceryList(state).getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject meal = find(state, item.get("meal_id").getAsString());
            for (JsonElement ingredient : meal.getAsJsonArray("ingredients")) {
                if (ingredient.getAsJsonObject().get("id").equals(item.get("ingredient_id"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("id", item.get("id"));
                    answer.addProperty("title", title(ingredient.getAsJsonObject(), servings(state, meal)));
                    answer.add("meal_name", meal.get("name"));
                    items.add(answer);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", page(items, page, GROCERY_PAGE));
        data.addProperty("next_url", next(request, items.size(), page, GROCERY_PAGE));
        return data;
    }

    /** A meal as the app reads it: its groups, favourite flag, servings and counted ingredients. */
    private static JsonObject meal(JsonObject state, JsonObject meal) {
        JsonObject answer = meal.deepCopy();
        JsonArray groups = new JsonArray();
        for (JsonElement group : state.getAsJsonArray("meal_groups")) {
            if (meal.getAsJsonArray("meal_group_ids").contains(group.getAsJsonObject().get("id"))) {
                groups.add(group);
            }
        }
        answer.remove("meal_group_ids");
        answer.add("meal_groups", groups);
        answer.addProperty("is_favorite", state.getAsJsonArray("meal_favorites").contains(meal.get("id")));
        answer.addProperty("number_of_servings", servings(state, meal));
        JsonArray ingredients = new JsonArray();
        for (JsonElement ingredient : meal.getAsJsonArray("ingredients")) {
            JsonObject row = new JsonObject();
            row.add("id", ingredient.getAsJsonObject().get("id"));
            row.addProperty("title", title(ingredient.getAsJsonObject(), servings(state, meal)));
            row.addProperty("in_grocery_list", item(state, meal, ingredient) != null);
            ingredients.add(row);
        }
        answer.add("ingredients", ingredients);
        return answer;
    }

    private static JsonObject find(JsonObject state, String id) throws BackendServer.ApiError {
        for (JsonElement meal : state.getAsJsonArray("meals")) {
            if (meal.getAsJsonObject().get("id").getAsString().equals(id)) {
                return meal.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "Meal not found.");
    }

    private static JsonObject groceryList(JsonObject state) {
        return state.getAsJsonObject("grocery_list");
    }

    private static int servings(JsonObject state, JsonObject meal) {
        JsonElement servings = groceryList(state).getAsJsonObject("servings").get(meal.get("id").getAsString());
        return servings == null ? 1 : servings.getAsInt();
    }

    /** The ingredient's quantity for the servings, its unit and name: "160 g oats". */
    private static String title(JsonObject ingredient, int servings) {
        String quantity = BigDecimal.valueOf(ingredient.get("quantity").getAsDouble() * servings).stripTrailingZeros().toPlainString();
        String unit = ingredient.get("unit").getAsString();
        return quantity + (unit.isEmpty() ? "" : " " + unit) + " " + ingredient.get("name").getAsString();
    }

    private static JsonObject item(JsonObject state, JsonObject meal, JsonElement ingredient) {
        for (JsonElement item : groceryList(state).getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("meal_id").equals(meal.get("id"))
                    && item.getAsJsonObject().get("ingredient_id").equals(ingredient.getAsJsonObject().get("id"))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static void add(JsonObject state, JsonObject meal, JsonElement ingredient) {
        JsonObject item = new JsonObject();
        int id = groceryList(state).get("next_id").getAsInt();
        groceryList(state).addProperty("next_id", id + 1);
        item.addProperty("id", id);
        item.add("meal_id", meal.get("id"));
        item.add("ingredient_id", ingredient.getAsJsonObject().get("id"));
        groceryList(state).getAsJsonArray("items").add(item);
    }

    static JsonArray page(List<JsonElement> all, int page, int size) {
        JsonArray answer = new JsonArray();
        all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size())).forEach(answer::add);
        return answer;
    }

    /** The address of the next page, or null on the last one. */
    static String next(BackendServer.Request request, int count, int page, int size) {
        return page * size >= count ? null
                : "https://api.backend.example" + request.path + "?" + request.query.replaceFirst("page=\\d+", "page=" + (page + 1));
    }

    static Map<String, String> query(BackendServer.Request request) {
        Map<String, String> query = new HashMap<>();
        for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
            int equals = pair.indexOf('=');
            query.put(equals < 0 ? pair : pair.substring(0, equals), equals < 0 ? "" : pair.substring(equals + 1));
        }
        return query;
    }
}
