/*
 * Gson target that reads the token payload's expiry field as a whole number of seconds.
 */
package app.token;

import com.google.gson.annotations.SerializedName;

public class ExpiryClaim {
    @SerializedName("a")
    long expiry;
}
