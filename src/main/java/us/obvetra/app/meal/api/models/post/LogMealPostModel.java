/*
 * Immutable request body for logging a meal, sent as task_uid, nutrition_program_id and
 * number_of_servings. MealDetailsActivity takes the first two from its launch intent, using 0 when
 * the program id is missing.
 */
package us.obvetra.app.meal.api.models.post;

import com.google.gson.annotations.SerializedName;

public class LogMealPostModel {

    @SerializedName("task_uid")
    private final String taskUid;

    @SerializedName("nutrition_program_id")
    private final int nutritionProgramId;

    @SerializedName("number_of_servings")
    private final int numberOfServings;

    public LogMealPostModel(String taskUid, int nutritionProgramId, int numberOfServings) {
        this.taskUid = taskUid;
        this.nutritionProgramId = nutritionProgramId;
        this.numberOfServings = numberOfServings;
    }
}
