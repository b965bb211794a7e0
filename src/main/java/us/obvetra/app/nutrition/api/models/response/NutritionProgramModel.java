/*
 * Gson-mapped nutrition program summary with an id, name, description, week count and an optional
 * activated program id. It extends GsonParcelable, so instances can also be passed in Android
 * bundles through the CREATOR that the base's creator helper builds.
 */
package us.obvetra.app.nutrition.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

public class NutritionProgramModel extends GsonParcelable {

    /**
     * Android looks up this field by name when unparceling, so it must stay public static final
     * and be typed to this class.
     */
    public static final Creator<NutritionProgramModel> CREATOR = creator(NutritionProgramModel.class);

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("number_of_weeks")
    private int numberOfWeeks;

    /**
     * A boxed Integer, so a null or missing key stays null instead of turning into 0.
     */
    @SerializedName("activated_program_id")
    private Integer activatedProgramId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getNumberOfWeeks() {
        return numberOfWeeks;
    }

    public Integer getActivatedProgramId() {
        return activatedProgramId;
    }
}
