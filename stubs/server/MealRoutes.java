package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.*;

/**
 * Backend stand-in routes: meals (details, log, search, favourites) and the user's grocery list, whose
 * items are ingredients of a meal, counted for that meal's servings.
 */
final class MealRoutes {

    private static final int MEAL_PAGE = 4;
    private static final int GROCERY_PAGE = 10;

    static void register(BackendServer server) {
        server.route("GET", API + "/filter/meal", (request, state) -> state.get("meal_groups"));
        server.route("GET", API + "/meal", MealRoutes::search);
        server.route("GET", API + "/meal/{}", (request, state) -> meal(state, find(state, request.pathParams()[0])));
        server.route("POST", API + "/meal/{}/favorite", (request, state) -> {
            JsonObject meal = find(state, request.pathParams()[0]);
            JsonArray favorites = state.getAsJsonArray("meal_favorites");
            boolean favorite = !favorites.remove(meal.get("id"));
            if (favorite) {
                favorites.add(meal.get("id"));
            }
            return object("is_favorite", favorite);
        });
        server.route("POST", API + "/meal/{}/log", (request, state) -> {
            JsonObject meal = find(state, request.pathParams()[0]);
            JsonObject log = request.body().getAsJsonObject();
            JsonElement task = log.get("task_uid");
            for (JsonObject logged : objects(state.getAsJsonArray("meal_logs"))) {
                errorIf(task != null && !task.isJsonNull() && task.equals(logged.get("task_uid")), 409,
                        "This meal is already logged for this task.");
            }
            log.add("meal_id", meal.get("id"));
            state.getAsJsonArray("meal_logs").add(log);
            return null;
        });
        server.route("GET", API + "/groceries", MealRoutes::groceries);
        server.route("POST", API + "/groceries/add-all", (request, state) -> {
            JsonObject meal = find(state, request.body().getAsJsonObject().get("meal_id").getAsString());
            for (JsonObject ingredient : objects(meal.getAsJsonArray("ingredients"))) {
                if (item(state, meal, ingredient) == null) {
                    add(state, meal, ingredient);
                }
            }
            return null;
        });
        server.route("POST", API + "/groceries/toggle", (request, state) -> {
            JsonObject body = request.body().getAsJsonObject();
            JsonObject meal = find(state, body.get("meal_id").getAsString());
            JsonObject ingredient = null;
            for (JsonObject candidate : objects(meal.getAsJsonArray("ingredients"))) {
                if (candidate.get("id").equals(body.get("ingredient_id"))) {
                    ingredient = candidate;
                }
            }
            errorIf(ingredient == null, 404, "Ingredient not found.");
            JsonObject item = item(state, meal, ingredient);
            if (item == null) {
                add(state, meal, ingredient);
            } else {
                groceryList(state).getAsJsonArray("items").remove(item);
            }
            return null;
        });
        server.route("PUT", API + "/groceries/servings", (request, state) -> {
            JsonObject body = request.body().getAsJsonObject();
            JsonObject meal = find(state, body.get("meal_id").getAsString());
            errorIf(body.get("number_of_servings").getAsInt() < 1, 422, "The number of servings must be at least 1.");
            groceryList(state).getAsJsonObject("servings").add(meal.get("id").getAsString(), body.get("number_of_servings"));
            return null;
        });
        server.route("DELETE", API + "/groceries/remove-all", (request, state) -> {
            groceryList(state).add("items", new JsonArray());
            return null;
        });
        server.route("DELETE", API + "/groceries/remove-selected", (request, state) -> {
            JsonArray ids = request.body().getAsJsonObject().getAsJsonArray("ids");
            errorIf(ids.isEmpty(), 422, "Select at least one item.");
            JsonArray kept = new JsonArray();
            for (JsonObject item : objects(groceryList(state).getAsJsonArray("items"))) {
                if (!ids.contains(item.get("id"))) {
                    kept.add(item);
                }
            }
            groceryList(state).add("items", kept);
            return null;
        });
    }

    private static JsonElement search(Request request, JsonObject state) {
        String text = request.param("search", "").toLowerCase();
        List<String> groups = List.of(request.param("meal_group_ids", "").split(","));
        boolean favorites = Boolean.parseBoolean(request.param("favorite", null));
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject meal : objects(state.getAsJsonArray("meals"))) {
            boolean inGroup = groups.equals(List.of(""));
            for (JsonElement group : meal.getAsJsonArray("meal_group_ids")) {
                inGroup |= groups.contains(group.getAsString());
            }
            if (meal.get("name").getAsString().toLowerCase().contains(text) && inGroup
                    && (!favorites || state.getAsJsonArray("meal_favorites").contains(meal.get("id")))) {
                found.add(meal(state, meal));
            }
        }
        return page(request, "meals", found, MEAL_PAGE);
    }

    private static JsonElement groceries(Request request, JsonObject state) throws ApiError {
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject item : objects(groceryList(state).getAsJsonArray("items"))) {
            JsonObject meal = find(state, item.get("meal_id").getAsString());
            for (JsonObject ingredient : objects(meal.getAsJsonArray("ingredients"))) {
                if (ingredient.get("id").equals(item.get("ingredient_id"))) {
                    items.add(object("id", item.get("id"), "title", title(ingredient, servings(state, meal)),
                            "meal_name", meal.get("name")));
                }
            }
        }
        return page(request, "items", items, GROCERY_PAGE);
    }

    private static JsonObject meal(JsonObject state, JsonObject meal) {
        JsonObject answer = meal.deepCopy();
        JsonArray groups = new JsonArray();
        for (JsonObject group : objects(state.getAsJsonArray("meal_groups"))) {
            if (meal.getAsJsonArray("meal_group_ids").contains(group.get("id"))) {
                groups.add(group);
            }
        }
        answer.remove("meal_group_ids");
        with(answer, "meal_groups", groups, "is_favorite", state.getAsJsonArray("meal_favorites").contains(meal.get("id")),
                "number_of_servings", servings(state, meal));
        JsonArray ingredients = new JsonArray();
        for (JsonObject ingredient : objects(meal.getAsJsonArray("ingredients"))) {
            ingredients.add(object("id", ingredient.get("id"), "title", title(ingredient, servings(state, meal)),
                    "in_grocery_list", item(state, meal, ingredient) != null));
        }
        return with(answer, "ingredients", ingredients);
    }

    private static JsonObject find(JsonObject state, String id) throws ApiError {
        return byId(state.getAsJsonArray("meals"), id, "Meal not found.");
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

    private static JsonObject item(JsonObject state, JsonObject meal, JsonObject ingredient) {
        for (JsonObject item : objects(groceryList(state).getAsJsonArray("items"))) {
            if (item.get("meal_id").equals(meal.get("id")) && item.get("ingredient_id").equals(ingredient.get("id"))) {
                return item;
            }
        }
        return null;
    }

    private static void add(JsonObject state, JsonObject meal, JsonObject ingredient) {
        int id = groceryList(state).get("next_id").getAsInt();
        groceryList(state).addProperty("next_id", id + 1);
        groceryList(state).getAsJsonArray("items").add(object("id", id, "meal_id", meal.get("id"),
                "ingredient_id", ingredient.get("id")));
    }
}
