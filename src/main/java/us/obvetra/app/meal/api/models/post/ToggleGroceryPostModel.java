package us.obvetra.app.meal.api.models.post;

import com.google.gson.annotations.SerializedName;

/**
 * Puts one ingredient of a meal on the grocery list, or takes it off when it is there.
 */
public class ToggleGroceryPostModel {

    @SerializedName("meal_id")
    private final int mealId;

    @SerializedName("ingredient_id")
    private final int ingredientId;

    public ToggleGroceryPostModel(int mealId, int ingredientId) {
        this.mealId = mealId;
        this.ingredientId = ingredientId;
    }
}
