package us.obvetra.app.meal.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * The number of servings of a meal that its groceries are counted for.
 */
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
