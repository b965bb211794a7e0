package us.obvetra.app.questionnaires.api.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded photo: its id, which is the answer to a photo question, and where it is served.
 */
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
