/*
 * Gson-mapped nutrition task with a uid, a title, an optional meal, and checked and interactive
 * flags. NutritionProgramTaskActivity turns each one into a checkbox row and, when a meal is
 * present, into an embedded meal card.
 */
package us.obvetra.app.nutritionTask.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.home.api.models.response.MealModel;

public class NutritionTaskModel {

    @SerializedName("uid")
    private String uid;

    @SerializedName("title")
    private String title;

    @SerializedName("meal")
    private MealModel meal;

    @SerializedName("is_checked")
    private boolean checked;

    @SerializedName("is_interactive")
    private boolean interactive;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public MealModel getMeal() {
        return meal;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isInteractive() {
        return interactive;
    }
}
