/*
 * Calls the nutrition presenter accepts: repository results and progress updates, plus item
 * selection, item removal and cancel requests.
 */
package app.nutrition.bridge;

import us.obvetra.app.nutrition.api.models.response.NutritionModel;

public interface NutritionView {

    void showNutrition(NutritionModel nutritionModel);

    void onItemSelected(int selectedItem);

    void onItemRemoved(int remainingItemsCount);

    void showError(String error);

    void showProgress(int mode);

    void cancel();

    void hideProgress();
}
