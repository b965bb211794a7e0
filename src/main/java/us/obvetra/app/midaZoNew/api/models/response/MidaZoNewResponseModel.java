/*
 * Gson reads this from JSON. It nests the current exercise, gives its position as exercise_number
 * out of exercise_count, and carries flags for moving to the previous or next exercise and for the
 * end of the workout and of the whole program. It has getters only.
 */
package us.obvetra.app.midaZoNew.api.models.response;

import com.google.gson.annotations.SerializedName;

/** A workout in progress. */
public class MidaZoNewResponseModel {

    @SerializedName("workout_name")
    private String workoutName;

    @SerializedName("current_exercise")
    private CurrentExerciseModel currentExercise;

    @SerializedName("exercise_number")
    private int exerciseNumber;

    @SerializedName("exercise_count")
    private int exerciseCount;

    /**
     * hasPrevious and hasNext come straight from the server; nothing here derives them from
     * exerciseNumber and exerciseCount.
     */
    @SerializedName("has_previous")
    private boolean hasPrevious;

    @SerializedName("has_next")
    private boolean hasNext;

    @SerializedName("workout_finished")
    private boolean workoutFinished;

    /**
     * Read separately from workout_finished; this model does not link the two flags.
     */
    @SerializedName("program_finished")
    private boolean programFinished;

    @SerializedName("program_name")
    private String programName;

    public String getWorkoutName() {
        return workoutName;
    }

    public CurrentExerciseModel getCurrentExercise() {
        return currentExercise;
    }

    public int getExerciseNumber() {
        return exerciseNumber;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public boolean hasPrevious() {
        return hasPrevious;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isWorkoutFinished() {
        return workoutFinished;
    }

    public boolean isProgramFinished() {
        return programFinished;
    }

    public String getProgramName() {
        return programName;
    }
}
