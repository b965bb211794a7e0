/*
 * One page of meal search results, with the meals and a link to the next page.
 */
package us.obvetra.app.meal.api.models.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import us.obvetra.app.meal.api.models.response.MealModel;

public class MealSearchPaginationModel {

    @SerializedName("meals")
    private List<MealModel> meals;

    @SerializedName("next_url")
    private String nextUrl;

    public List<MealModel> getMeals() {
        return meals;
    }

    /**
     * Reports only whether next_url was non-null. The URL itself is not exposed.
     */
    public boolean isNextUrl() {
        return nextUrl != null;
    }
}
