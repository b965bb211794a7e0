package us.obvetra.app.comment.api.models.postModels;

import com.google.gson.annotations.SerializedName;

/**
 * The text of a comment to send or of an edited one.
 */
public class SendCommentPostModel {

    @SerializedName("text")
    private final String text;

    public SendCommentPostModel(String text) {
        this.text = text;
    }
}
