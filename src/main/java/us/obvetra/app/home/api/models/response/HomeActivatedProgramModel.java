/*
 * Model of one activated program card on the home screen, read by Gson and parcelled through
 * GsonParcelable. It carries the counts of finished and total workouts and a placeholder flag that
 * is not read from a JSON key by name.
 */
package us.obvetra.app.home.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

/**
 * An activated program on the home screen: its workouts done and the next one; an empty one
 * stands for no activated program.
 */
public class HomeActivatedProgramModel extends GsonParcelable {

    /**
     * Android looks for a static field named CREATOR on each Parcelable class, so this class
     * declares its own, built by GsonParcelable.creator.
     */
    public static final Creator<HomeActivatedProgramModel> CREATOR = creator(HomeActivatedProgramModel.class);

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("week_item_uid")
    private String weekItemUid;

    /**
     * Example: finished_workouts 3 and workout_count 10 mean 3 of 10 workouts are done.
     */
    @SerializedName("finished_workouts")
    private int finishedWorkouts;

    @SerializedName("workout_count")
    private int workoutCount;

    /**
     * Has no SerializedName; callers mark a placeholder instance through setEmpty.
     */
    private boolean empty;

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

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
