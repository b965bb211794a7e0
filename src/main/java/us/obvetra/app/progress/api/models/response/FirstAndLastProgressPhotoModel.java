/*
 * Holds one progress photo: an id, an image URL and a display date, read from the JSON keys id,
 * image_url and display_date. It can also travel through a Parcel, for example in a Bundle. The
 * Parcel constructor and writeToParcel must handle the same three fields in the same order.
 */
package us.obvetra.app.progress.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirstAndLastProgressPhotoModel implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("display_date")
    private String displayDate;

    /**
     * Reads the fields in the order writeToParcel writes them: int id, then imageUrl, then
     * displayDate. Reordering either side without the other gives fields the wrong values.
     */
    protected FirstAndLastProgressPhotoModel(Parcel in) {
        id = in.readInt();
        imageUrl = in.readString();
        displayDate = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances; newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<FirstAndLastProgressPhotoModel> CREATOR = new Creator<FirstAndLastProgressPhotoModel>() {
        @Override
        public FirstAndLastProgressPhotoModel createFromParcel(Parcel in) {
            return new FirstAndLastProgressPhotoModel(in);
        }

        @Override
        public FirstAndLastProgressPhotoModel[] newArray(int size) {
            return new FirstAndLastProgressPhotoModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and two strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imageUrl);
        dest.writeString(displayDate);
    }
}
