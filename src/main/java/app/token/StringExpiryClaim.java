/*
 * Gson target that reads the same expiry field as text; it is used when the numeric read fails.
 */
package app.token;

import com.google.gson.annotations.SerializedName;

public class StringExpiryClaim {
    @SerializedName("a")
    String expiry;
}
