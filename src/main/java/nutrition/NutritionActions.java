/*
 * Calls the nutrition presenter accepts: display requests that come from results, and load or
 * page, week and day selections that go to the interactor.
 */
package nutrition;

import us.obvetra.app.nutrition.api.models.response.activated.ActivatedNutritionProgramModel;

public interface NutritionActions {
    void showProgram(ActivatedNutritionProgramModel model);
    void showLoading();
    void setPage(int page);
    void showError(String message);
    void loadProgram();
    void showEmptyState();
    void setWeek(int week);
    void setDay(int day);
}
