/*
 * One comment as Gson reads it from the API. There are no setters, so its fields are set only by
 * deserialization. is_own decides whether a row offers edit and delete or report and block.
 * user_blocked picks the label and action of the block button.
 */
package us.obvetra.app.comment.api.models.response;

import com.google.gson.annotations.SerializedName;

public class CommentModel {

    @SerializedName("id")
    private int id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("text")
    private String text;

    @SerializedName("is_own")
    private boolean own;

    @SerializedName("user_blocked")
    private boolean userBlocked;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getText() {
        return text;
    }

    public boolean isOwn() {
        return own;
    }

    public boolean isUserBlocked() {
        return userBlocked;
    }
}
