/*
 * One grocery row: its id, used for removal, and a title and meal name that GroceryListActivity
 * shows as "title (meal name)".
 */
package us.obvetra.app.grocery.api.models.response.mealItem;

import com.google.gson.annotations.SerializedName;

public class MealItemModel {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("meal_name")
    private String mealName;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMealName() {
        return mealName;
    }
}
