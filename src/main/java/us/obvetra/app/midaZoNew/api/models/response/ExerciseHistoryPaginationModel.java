/*
 * Holds the list of exercise history entries read from the history key.
 */
package us.obvetra.app.midaZoNew.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseHistoryPaginationModel {

    @SerializedName("history")
    private List<ExerciseHistoryModel> history;

    public List<ExerciseHistoryModel> getHistory() {
        return history;
    }
}
