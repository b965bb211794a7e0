/*
 * Immutable id and name pair that Gson reads from JSON and Android can parcel. writeToParcel
 * writes the id and then the name, and CREATOR reads them back in that same order. The two orders
 * must match, or the values come back wrong or fail to read.
 */
package us.obvetra.app.profile.api.models.response.fetchUser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OptionPickerModel implements Parcelable {

    public static final Creator<OptionPickerModel> CREATOR = new Creator<OptionPickerModel>() {
        @Override
        public OptionPickerModel createFromParcel(Parcel in) {
            // Reads the int before the string, mirroring writeToParcel.
            return new OptionPickerModel(in.readInt(), in.readString());
        }

        @Override
        public OptionPickerModel[] newArray(int size) {
            return new OptionPickerModel[size];
        }
    };

    @SerializedName("id")
    private final int id;

    @SerializedName("name")
    private final String name;

    public OptionPickerModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0 because only an int and a string are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
