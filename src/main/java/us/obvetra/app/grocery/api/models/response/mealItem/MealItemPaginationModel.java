/*
 * One page of grocery items. The next page's URL is exposed only as a yes/no flag through
 * isNextUrl.
 */
package us.obvetra.app.grocery.api.models.response.mealItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealItemPaginationModel {

    @SerializedName("items")
    private List<MealItemModel> mealItemModelList;

    @SerializedName("next_url")
    private String nextUrl;

    public List<MealItemModel> getMealItemModelList() {
        return mealItemModelList;
    }

    /**
     * True whenever next_url is present and not null, even if it is empty; only its presence
     * counts.
     */
    public boolean isNextUrl() {
        return nextUrl != null;
    }
}
