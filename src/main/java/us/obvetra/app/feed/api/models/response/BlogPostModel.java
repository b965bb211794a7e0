/*
 * One blog post, with its media and related posts, read from JSON by Gson and carried between
 * screens as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. The two nested lists are written and read with their element types' CREATORs, so
 * FeedMediaModel and RelatedPostModel must also be Parcelable. BlogActivity shows the text fields,
 * one fragment per media item and one card per related post.
 */
package us.obvetra.app.feed.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlogPostModel implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("author")
    private String author;

    @SerializedName("text")
    private String text;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("media")
    private List<FeedMediaModel> media;

    @SerializedName("related")
    private List<RelatedPostModel> related;

    /**
     * The read order is id, title, author, text, imageUrl, media, related, matching writeToParcel;
     * a mismatch shifts every later field.
     */
    protected BlogPostModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        author = in.readString();
        text = in.readString();
        imageUrl = in.readString();
        media = in.createTypedArrayList(FeedMediaModel.CREATOR);
        related = in.createTypedArrayList(RelatedPostModel.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<FeedMediaModel> getMedia() {
        return media;
    }

    public List<RelatedPostModel> getRelated() {
        return related;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(text);
        dest.writeString(imageUrl);
        // A null list is written as a null marker, and createTypedArrayList reads it back as null,
        // so null and empty stay distinct.
        dest.writeTypedList(media);
        dest.writeTypedList(related);
    }

    /**
     * Lets Android rebuild posts from a Parcel through the protected constructor; newArray
     * supplies typed arrays.
     */
    public static final Creator<BlogPostModel> CREATOR = new Creator<BlogPostModel>() {
        @Override
        public BlogPostModel createFromParcel(Parcel in) {
            return new BlogPostModel(in);
        }

        @Override
        public BlogPostModel[] newArray(int size) {
            return new BlogPostModel[size];
        }
    };
}
