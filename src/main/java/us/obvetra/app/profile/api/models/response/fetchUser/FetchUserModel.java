/*
 * Gson-mapped user profile: id, email, first and last name, units, product id, active programs as
 * id and name pairs, the active program id and a last-sync time. Every field except id has a
 * getter, and there are no setters, so values come only from deserialization.
 */
package us.obvetra.app.profile.api.models.response.fetchUser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchUserModel {

    @SerializedName("id")
    private int id;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("units")
    private String units;

    @SerializedName("product_id")
    private String productId;

    /**
     * Each entry is an OptionPickerModel, which is Parcelable, so the list can be placed in a
     * bundle.
     */
    @SerializedName("active_programs")
    private List<OptionPickerModel> activePrograms;

    /**
     * A string here, while the entries in activePrograms carry int ids, so matching one to the
     * other needs a conversion.
     */
    @SerializedName("active_program_id")
    private String activeProgramId;

    @SerializedName("last_sync")
    private String lastSync;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUnits() {
        return units;
    }

    public String getProductId() {
        return productId;
    }

    public List<OptionPickerModel> getActivePrograms() {
        return activePrograms;
    }

    public String getActiveProgramId() {
        return activeProgramId;
    }

    /** "yyyy-MM-dd HH:mm:ss" in UTC; null before the first sync. */
    public String getLastSync() {
        return lastSync;
    }
}
