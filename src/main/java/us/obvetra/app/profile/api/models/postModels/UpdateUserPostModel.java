/*
 * Mutable request body for profile fields. Callers set only the fields to change and leave the
 * rest null.
 */
package us.obvetra.app.profile.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class UpdateUserPostModel {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("units")
    private String units;

    /**
     * Sent as a string, although FetchUserModel's active program entries use int ids.
     */
    @SerializedName("active_program_id")
    private String activeProgramId;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setActiveProgramId(String activeProgramId) {
        this.activeProgramId = activeProgramId;
    }
}
