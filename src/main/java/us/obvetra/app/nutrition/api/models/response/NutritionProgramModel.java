package us.obvetra.app.nutrition.api.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * A nutrition program on offer.
 */
public class NutritionProgramModel {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
