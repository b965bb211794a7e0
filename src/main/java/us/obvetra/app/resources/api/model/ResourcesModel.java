/*
 * Holds one resource's title and description from the JSON keys title and description;
 * ResourcesFragment shows both in each row.
 */
package us.obvetra.app.resources.api.model;

import com.google.gson.annotations.SerializedName;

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
