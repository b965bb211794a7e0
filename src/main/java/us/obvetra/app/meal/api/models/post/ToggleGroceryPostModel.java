/*
 * Immutable request body naming one ingredient of one meal, sent as meal_id and ingredient_id when
 * that ingredient's checkbox is tapped in MealDetailsActivity.
 */
package us.obvetra.app.meal.api.models.post;

import com.google.gson.annotations.SerializedName;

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
