/*
 * Holds the profile fields read from the JSON keys photo_url, requested_at, name and goal, exposed
 * through getters only. TailorMadeFragment renders all four fields.
 */
package us.obvetra.app.profile.api.models.response.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileModel {

    @SerializedName("photo_url")
    private String photoUrl;

    /**
     * TailorMadeFragment reads a null value here as "no request yet" and calls saveTailorMade. A
     * non-null value makes it call updateTailorMade and show the requested-at status line.
     */
    @SerializedName("requested_at")
    private String requestedAt;

    @SerializedName("name")
    private String name;

    @SerializedName("goal")
    private String goal;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRequestedAt() {
        return requestedAt;
    }

    public String getName() {
        return name;
    }

    public String getGoal() {
        return goal;
    }
}
