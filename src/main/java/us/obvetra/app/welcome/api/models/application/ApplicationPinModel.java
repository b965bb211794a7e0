/*
 * Gson-bound item that reads its title and description from the JSON keys "title" and
 * "description" and offers them read-only.
 */
package us.obvetra.app.welcome.api.models.application;

import com.google.gson.annotations.SerializedName;

public class ApplicationPinModel {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
