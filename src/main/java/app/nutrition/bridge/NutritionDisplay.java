/*
 * Screen callbacks for nutrition data, errors, and a progress indicator shown in a given mode.
 */
package app.nutrition.bridge;

import us.obvetra.app.nutrition.api.models.response.NutritionModel;

public interface NutritionDisplay {

    void showNutrition(NutritionModel nutritionModel);

    void showError(String error);

    void showProgress(int mode);

    void hideProgress();
}
