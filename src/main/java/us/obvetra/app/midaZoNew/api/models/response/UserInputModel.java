/*
 * Holds one logged set of an exercise: the exercise id, set number, reps and weight, with Gson key
 * names in snake case. ExercisePlayerActivity builds one when saving and reads one back to show
 * the saved line.
 */
package us.obvetra.app.midaZoNew.api.models.response;

import com.google.gson.annotations.SerializedName;

public class UserInputModel {

    @SerializedName("week_item_uid")
    private String weekItemUid;

    @SerializedName("exercise_id")
    private int exerciseId;

    @SerializedName("set")
    private int set;

    @SerializedName("reps")
    private int reps;

    @SerializedName("weight")
    private double weight;

    /**
     * The week item uid is not a constructor argument, so it stays null unless setWeekItemUid is
     * called later.
     */
    public UserInputModel(int exerciseId, int set, int reps, double weight) {
        this.exerciseId = exerciseId;
        this.set = set;
        this.reps = reps;
        this.weight = weight;
    }

    public void setWeekItemUid(String weekItemUid) {
        this.weekItemUid = weekItemUid;
    }

    public int getSet() {
        return set;
    }

    public int getReps() {
        return reps;
    }

    public double getWeight() {
        return weight;
    }
}
