package us.obvetra.app.nutritionTask.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.home.api.models.response.MealModel;

/**
 * One task of a nutrition program's day: a meal to eat, or another thing to do. A task of a day
 * still to come can't be done yet.
 */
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

    /** The meal to eat, or null for a task that is not a meal. */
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
