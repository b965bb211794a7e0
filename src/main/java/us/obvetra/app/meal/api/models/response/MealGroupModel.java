/*
 * A meal group with an id and a name. Gson fills it from JSON, and it can also be written to and
 * read from a Parcel.
 */
package us.obvetra.app.meal.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MealGroupModel implements Parcelable {

    /**
     * Rebuilds instances during Parcel reads by calling the protected Parcel constructor.
     */
    public static final Creator<MealGroupModel> CREATOR = new Creator<MealGroupModel>() {
        @Override
        public MealGroupModel createFromParcel(Parcel in) {
            return new MealGroupModel(in);
        }

        @Override
        public MealGroupModel[] newArray(int size) {
            return new MealGroupModel[size];
        }
    };

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Reads id first and then name, the same order writeToParcel writes them. Changing one order
     * without the other would put values into the wrong fields.
     */
    protected MealGroupModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
