/*
 * One media item of a blog post: a type string and a URL, parcelled in that order. The type checks
 * treat only the exact strings "image" and "video" as matches.
 */
package us.obvetra.app.feed.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedMediaModel implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    /**
     * Reads type, then url, matching the order in writeToParcel.
     */
    protected FeedMediaModel(Parcel in) {
        type = in.readString();
        url = in.readString();
    }

    public boolean isImage() {
        // Comparing from the literal makes a null type give false instead of throwing.
        return "image".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    /**
     * True only for type "video" with a non-null url; a video without a url gives false.
     */
    public boolean hasVideo() {
        return isVideo() && url != null;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
    }

    /**
     * Used by BlogPostModel's createTypedArrayList to rebuild each media item.
     */
    public static final Creator<FeedMediaModel> CREATOR = new Creator<FeedMediaModel>() {
        @Override
        public FeedMediaModel createFromParcel(Parcel in) {
            return new FeedMediaModel(in);
        }

        @Override
        public FeedMediaModel[] newArray(int size) {
            return new FeedMediaModel[size];
        }
    };
}
