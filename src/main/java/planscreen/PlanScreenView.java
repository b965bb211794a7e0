/*
 * Receives a list of plans, a single plan, an activation confirmation or an error message from the
 * plans API.
 */
package planscreen;

import java.util.List;

import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;

public interface PlanScreenView {

    void showPlans(List<NutritionProgramModel> plans);

    void showPlan(NutritionProgramModel plan);

    void onPlanActivated();

    void showError(String message);
}
