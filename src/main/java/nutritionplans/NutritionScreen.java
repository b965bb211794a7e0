package nutritionplans;

import base.BaseFragment;

/**
 * The active nutrition plan, as the plan dialogs call it. The nutrition plans screen fills it in.
 */
public abstract class NutritionScreen extends BaseFragment {

    public abstract void deactivateNutritionPlan();

    public abstract void resetNutritionProgress();
}
