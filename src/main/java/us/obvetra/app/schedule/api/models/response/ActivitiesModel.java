/*
 * Holds two activity lists from the JSON keys meals and trainings, with setters to replace either
 * list. ActivitiesFragment renders each list in its own column.
 */
package us.obvetra.app.schedule.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivitiesModel {

    @SerializedName("meals")
    private List<ActivityModel> mealsList;

    @SerializedName("trainings")
    private List<ActivityModel> trainingsList;

    public List<ActivityModel> getMealsList() {
        return mealsList;
    }

    public void setMealsList(List<ActivityModel> mealsList) {
        this.mealsList = mealsList;
    }

    public List<ActivityModel> getTrainingsList() {
        return trainingsList;
    }

    public void setTrainingsList(List<ActivityModel> trainingsList) {
        this.trainingsList = trainingsList;
    }
}
