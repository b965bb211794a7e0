/*
 * Holds one activity's id, name and state from JSON. ActivitiesFragment treats the state "done" as
 * finished and any other value, including null, as open.
 */
package us.obvetra.app.schedule.api.models.response;

import com.google.gson.annotations.SerializedName;

public class ActivityModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("state")
    private String state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
