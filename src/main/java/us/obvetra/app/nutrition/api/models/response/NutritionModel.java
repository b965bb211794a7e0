/*
 * Gson-mapped nutrition record with calories, a calorie target, protein, carbohydrate and fat
 * amounts as whole numbers, a name and a selected index. It also holds an items list of its own
 * type, so one class describes both a total and its entries, nested as deep as the JSON goes.
 * Fields are read-only through getters.
 */
package us.obvetra.app.nutrition.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NutritionModel {

    @SerializedName("calories")
    private int calories;

    @SerializedName("calories_target")
    private int caloriesTarget;

    @SerializedName("proteins")
    private int proteins;

    @SerializedName("carbohydrates")
    private int carbohydrates;

    @SerializedName("fat")
    private int fat;

    /**
     * Recursive, since each item is itself a NutritionModel. The list is null, not empty, when the
     * key is absent.
     */
    @SerializedName("items")
    private List<NutritionModel> items;

    @SerializedName("name")
    private String name;

    /**
     * Stays 0 when the key is absent, which cannot be told apart from an explicit 0.
     */
    @SerializedName("selected_item")
    private int selectedItem;

    public int getCalories() {
        return calories;
    }

    public int getCaloriesTarget() {
        return caloriesTarget;
    }

    public int getProteins() {
        return proteins;
    }

    public int getCarbohydrates() {
        return carbohydrates;
    }

    public int getFat() {
        return fat;
    }

    public List<NutritionModel> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
