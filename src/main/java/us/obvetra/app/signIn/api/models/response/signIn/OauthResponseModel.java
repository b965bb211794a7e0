/*
 * Sign-in response; Gson fills accessToken from access_token, which SignInActivity stores.
 */
package us.obvetra.app.signIn.api.models.response.signIn;

import com.google.gson.annotations.SerializedName;

public class OauthResponseModel {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
