/*
 * Immutable request body with a meal id and a servings count, sent as meal_id and
 * number_of_servings. MealDetailsActivity sends 0 when its servings field is empty.
 */
package us.obvetra.app.meal.api.models.post;

import com.google.gson.annotations.SerializedName;

public class GroceryNumberServingPostModel {

    @SerializedName("meal_id")
    private final int mealId;

    @SerializedName("number_of_servings")
    private final int numberOfServings;

    public GroceryNumberServingPostModel(int mealId, int numberOfServings) {
        this.mealId = mealId;
        this.numberOfServings = numberOfServings;
    }
}
