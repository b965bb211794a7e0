package us.obvetra.app.program.api.models.response.activated;

import com.google.gson.annotations.SerializedName;

public class ActivatedProgramModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("week_item_uid")
    private String weekItemUid;

    @SerializedName("finished_workouts")
    private int finishedWorkouts;

    @SerializedName("workout_count")
    private int workoutCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWeekItemUid() {
        return weekItemUid;
    }

    public int getFinishedWorkouts() {
        return finishedWorkouts;
    }

    public int getWorkoutCount() {
        return workoutCount;
    }
}
