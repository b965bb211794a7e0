/*
 * One feed post as Gson reads it: id, author, title, text and link, each from its own JSON key and
 * exposed through getters.
 */
package us.obvetra.app.feed.api.models.response;

import com.google.gson.annotations.SerializedName;

public class FeedModel {

    @SerializedName("id")
    private int id;

    @SerializedName("author")
    private String author;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    /**
     * Kept as the raw string from JSON; nothing here checks its form.
     */
    @SerializedName("link")
    private String link;

    public int getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
