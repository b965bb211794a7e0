package us.obvetra.app.resources.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's resources: a guide or document to read.
 */
public class ResourcesModel {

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
