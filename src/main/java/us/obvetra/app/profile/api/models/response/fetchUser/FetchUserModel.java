package us.obvetra.app.profile.api.models.response.fetchUser;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user.
 */
public class FetchUserModel {

    @SerializedName("id")
    private int id;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;
}
