/*
 * The screen side of the nutrition flow: it shows a program, loading, an error or the empty state.
 */
package nutrition;

import us.obvetra.app.nutrition.api.models.response.activated.ActivatedNutritionProgramModel;

public interface NutritionView {
    void showProgram(ActivatedNutritionProgramModel model);
    void showLoading();
    void showError(String message);
    void showEmptyState();
}
