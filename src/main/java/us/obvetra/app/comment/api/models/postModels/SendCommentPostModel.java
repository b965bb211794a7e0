/*
 * Request body for sending or editing a comment; Gson writes it as a JSON object with one text
 * field.
 */
package us.obvetra.app.comment.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class SendCommentPostModel {

    @SerializedName("text")
    private final String text;

    public SendCommentPostModel(String text) {
        this.text = text;
    }
}
