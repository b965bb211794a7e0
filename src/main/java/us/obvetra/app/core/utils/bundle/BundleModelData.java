/*
 * A Parcelable carrier for a Bundle. writeToParcel writes the options as a typed list and then the
 * selected id. CREATOR reads them back in the same order, using the option model's CREATOR for the
 * list.
 */
package us.obvetra.app.core.utils.bundle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import us.obvetra.app.profile.api.models.response.fetchUser.OptionPickerModel;

/** What a picker dialog offers: its options and the id of the one selected. */
public class BundleModelData implements Parcelable {

    public static final Creator<BundleModelData> CREATOR = new Creator<BundleModelData>() {
        @Override
        public BundleModelData createFromParcel(Parcel in) {
            // The read order must match writeToParcel; swapping the two would misread the parcel.
            // A null options list is written as such and comes back as null.
            return new BundleModelData(in.createTypedArrayList(OptionPickerModel.CREATOR), in.readString());
        }

        @Override
        public BundleModelData[] newArray(int size) {
            return new BundleModelData[size];
        }
    };

    private final List<OptionPickerModel> options;

    private final String selectedId;

    public BundleModelData(List<OptionPickerModel> options, String selectedId) {
        this.options = options;
        this.selectedId = selectedId;
    }

    public List<OptionPickerModel> getOptions() {
        return options;
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(options);
        dest.writeString(selectedId);
    }
}
