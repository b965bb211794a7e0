/*
 * One ingredient of a meal as Gson reads it. The id goes into toggle requests, the title labels
 * its checkbox, and in_grocery_list sets whether that checkbox starts checked.
 */
package us.obvetra.app.meal.api.models.response;

import com.google.gson.annotations.SerializedName;

public class IngredientModel {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("in_grocery_list")
    private boolean inGroceryList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInGroceryList() {
        return inGroceryList;
    }
}
