/*
 * One chat message as Gson reads it: sender, text and is_own. MessagesActivity uses is_own to
 * align own messages to the end side and all others to the start side.
 */
package us.obvetra.app.messages.api.models.response;

import com.google.gson.annotations.SerializedName;

public class MessageModel {

    @SerializedName("sender")
    private String sender;

    @SerializedName("text")
    private String text;

    @SerializedName("is_own")
    private boolean own;

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public boolean isOwn() {
        return own;
    }
}
