package mealsearch;

import java.util.List;

import us.obvetra.app.meal.api.models.response.MealGroupModel;
import us.obvetra.app.meal.api.models.response.search.MealSearchPaginationModel;

/** What the meal search client (MealRequest) reports to its screen. */
public interface MealView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void onFavoriteToggled();

    void showMeals(MealSearchPaginationModel page, boolean hasNext);

    void showFilterMeals(List<MealGroupModel> mealGroups);
}
