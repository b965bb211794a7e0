/*
 * Full meal record as Gson reads it: nutrition figures, servings, a favorite flag, and nested
 * lists of groups and ingredients. Only the favorite flag has a setter. MealSearchFragment flips
 * it locally after a toggle succeeds, so the row label can be redrawn without a reload.
 */
package us.obvetra.app.meal.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("preparation_time_in_minutes")
    private int preparationTimeInMinutes;

    @SerializedName("number_of_calories")
    private int numberOfCalories;

    @SerializedName("fat")
    private float fat;

    @SerializedName("proteins")
    private float proteins;

    @SerializedName("carbohydrates")
    private float carbohydrates;

    @SerializedName("number_of_servings")
    private int numberOfServings;

    @SerializedName("is_favorite")
    private boolean favorite;

    /**
     * MealDetailsActivity joins these names for display. It passes the first entry's id to the
     * nutrition sync, or 0 when the list is empty.
     */
    @SerializedName("meal_groups")
    private List<MealGroupModel> mealGroups;

    /**
     * MealDetailsActivity builds its checkboxes in this list's order and maps a tapped position
     * back to an index here to find the ingredient id.
     */
    @SerializedName("ingredients")
    private List<IngredientModel> ingredients;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPreparationTimeInMinutes() {
        return preparationTimeInMinutes;
    }

    public int getNumberOfCalories() {
        return numberOfCalories;
    }

    public float getFat() {
        return fat;
    }

    public float getProteins() {
        return proteins;
    }

    public float getCarbohydrates() {
        return carbohydrates;
    }

    public int getNumberOfServings() {
        return numberOfServings;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<MealGroupModel> getMealGroups() {
        return mealGroups;
    }

    public List<IngredientModel> getIngredients() {
        return ingredients;
    }
}
