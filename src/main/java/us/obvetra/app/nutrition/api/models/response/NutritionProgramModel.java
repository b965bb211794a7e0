package us.obvetra.app.nutrition.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

/**
 * A nutrition program that can be activated: its name, description, length and the plan the user
 * has active.
 */
public class NutritionProgramModel extends GsonParcelable {

    public static final Creator<NutritionProgramModel> CREATOR = creator(NutritionProgramModel.class);

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("number_of_weeks")
    private int numberOfWeeks;

    /** The nutrition program the user has active, if any. */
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
