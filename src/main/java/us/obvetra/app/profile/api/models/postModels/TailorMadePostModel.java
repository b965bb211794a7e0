/*
 * Immutable request body carrying a name and a goal string, serialized under the keys name and
 * goal.
 */
package us.obvetra.app.profile.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class TailorMadePostModel {

    @SerializedName("name")
    private final String name;

    @SerializedName("goal")
    private final String goal;

    public TailorMadePostModel(String name, String goal) {
        this.name = name;
        this.goal = goal;
    }
}
