/*
 * Holds an image id and URL from the JSON keys id and image_url, exposed read-only through
 * getters.
 */
package us.obvetra.app.questionnaires.api.models.response;

import com.google.gson.annotations.SerializedName;

public class PhotoModel {

    @SerializedName("id")
    private int id;

    @SerializedName("image_url")
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
