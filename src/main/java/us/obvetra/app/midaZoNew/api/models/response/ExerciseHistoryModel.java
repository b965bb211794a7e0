/*
 * One history entry for an exercise: the date string as sent, the set number, the rep count and
 * the weight. The weight is parsed as a double so fractional values keep their decimals.
 */
package us.obvetra.app.midaZoNew.api.models.response;

import com.google.gson.annotations.SerializedName;

public class ExerciseHistoryModel {

    @SerializedName("date")
    private String date;

    @SerializedName("set")
    private int set;

    @SerializedName("reps")
    private int reps;

    @SerializedName("weight")
    private double weight;

    public String getDate() {
        return date;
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
