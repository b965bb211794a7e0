/*
 * Immutable sign-in request body; Gson writes the fields under the keys email and password.
 */
package us.obvetra.app.signIn.api.models.post;

import com.google.gson.annotations.SerializedName;

public class SignInPostModel {

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    public SignInPostModel(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
