package planscreen;

import java.util.List;

import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;

/**
 * A screen of nutrition plans: the plans to choose from, or one plan to activate. Answers arrive
 * off the main thread.
 */
public interface PlanScreenView {

    void showPlans(List<NutritionProgramModel> plans);

    void showPlan(NutritionProgramModel plan);

    void onPlanActivated();

    void showError(String message);
}
