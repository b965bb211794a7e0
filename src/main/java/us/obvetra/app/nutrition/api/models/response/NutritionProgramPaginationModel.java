/*
 * One page of nutrition programs, together with whether the server sent a link to a further page.
 */
package us.obvetra.app.nutrition.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NutritionProgramPaginationModel {

    @SerializedName("nutrition_programs")
    private List<NutritionProgramModel> nutritionProgramModelList;

    @SerializedName("next_url")
    private String nextUrl;

    public List<NutritionProgramModel> getNutritionProgramModelList() {
        return nutritionProgramModelList;
    }

    /**
     * Only presence is exposed, because the URL itself has no getter. It is false for an absent or
     * null next_url and true for any string, empty included.
     */
    public boolean isNextUrl() {
        return nextUrl != null;
    }
}
