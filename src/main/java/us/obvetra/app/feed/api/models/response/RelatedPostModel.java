/*
 * A short reference to another post, with id, title and image URL, read from JSON by Gson and
 * carried inside BlogPostModel's Parcel. BlogActivity puts each one into a RelatedPostFragment as
 * a card.
 */
package us.obvetra.app.feed.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelatedPostModel implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Reads id, then title, then imageUrl, matching writeToParcel; changing one side without the
     * other corrupts the fields that follow.
     */
    protected RelatedPostModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
    }

    /**
     * BlogPostModel's createTypedArrayList calls this once for each related post.
     */
    public static final Creator<RelatedPostModel> CREATOR = new Creator<RelatedPostModel>() {
        @Override
        public RelatedPostModel createFromParcel(Parcel in) {
            return new RelatedPostModel(in);
        }

        @Override
        public RelatedPostModel[] newArray(int size) {
            return new RelatedPostModel[size];
        }
    };
}
