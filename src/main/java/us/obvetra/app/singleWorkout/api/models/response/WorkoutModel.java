/*
 * Workout with id and name filled by Gson from the id and name keys. CREATOR, built by creator, is
 * the static factory that Parcelable lookup needs.
 */
package us.obvetra.app.singleWorkout.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

public class WorkoutModel extends GsonParcelable {

    public static final Creator<WorkoutModel> CREATOR = creator(WorkoutModel.class);

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
