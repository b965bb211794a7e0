/*
 * Request body that names one meal by id, serialized as meal_id, for the add-all-groceries call.
 */
package us.obvetra.app.meal.api.models.post;

import com.google.gson.annotations.SerializedName;

public class AddAllGroceryPostModel {

    @SerializedName("meal_id")
    private final int mealId;

    public AddAllGroceryPostModel(int mealId) {
        this.mealId = mealId;
    }
}
