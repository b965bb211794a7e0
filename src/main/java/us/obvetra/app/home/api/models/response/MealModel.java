/*
 * Meal card data for the home screen, read from JSON by Gson and passed between screens as a
 * Parcelable. The Parcel constructor and writeToParcel handle the fields in the same order, the
 * nested MealGroupModel list included, and CREATOR gives Android access to that constructor. The
 * preparation time and calorie count are stored as ints and are exposed only as text.
 */
package us.obvetra.app.home.api.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import us.obvetra.app.meal.api.models.response.MealGroupModel;

public class MealModel implements Parcelable {

    /**
     * Rebuilds a meal through the Parcel constructor; Android needs this to read MealModel back
     * from a Bundle or an Intent.
     */
    public static final Creator<MealModel> CREATOR = new Creator<MealModel>() {
        @Override
        public MealModel createFromParcel(Parcel in) {
            return new MealModel(in);
        }

        @Override
        public MealModel[] newArray(int size) {
            return new MealModel[size];
        }
    };

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * A single group name, kept separately from the full meal_groups list below.
     */
    @SerializedName("meal_group")
    private String mealGroup;

    @SerializedName("meal_groups")
    private List<MealGroupModel> mealGroupModels;

    @SerializedName("preparation_time_in_minutes")
    private int preparationTimeInMinutes;

    @SerializedName("number_of_calories")
    private int numberOfCalories;

    /**
     * Reads must follow writeToParcel exactly: an int, three strings, a typed list, then two ints;
     * any mismatch shifts every later field.
     */
    protected MealModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        mealGroup = in.readString();
        mealGroupModels = in.createTypedArrayList(MealGroupModel.CREATOR);
        preparationTimeInMinutes = in.readInt();
        numberOfCalories = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMealGroup() {
        return mealGroup;
    }

    public List<MealGroupModel> getMealGroupModels() {
        return mealGroupModels;
    }

    /**
     * Returns the number as decimal text, e.g. 25 gives "25"; a value missing from the JSON stays
     * 0 and gives "0".
     */
    public String getPreparationTimeInMinutesText() {
        return String.valueOf(preparationTimeInMinutes);
    }

    public String getNumberOfCaloriesText() {
        return String.valueOf(numberOfCalories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(mealGroup);
        // Pairs with createTypedArrayList(MealGroupModel.CREATOR) in the constructor.
        dest.writeTypedList(mealGroupModels);
        dest.writeInt(preparationTimeInMinutes);
        dest.writeInt(numberOfCalories);
    }
}
