package nutritionplans;

import base.BaseFragment;

/**
 * A nutrition program to activate, as the change-plan dialog calls it. The nutrition plans screen
 * fills it in.
 */
public abstract class NutritionWelcomeScreen extends BaseFragment {

    public abstract void confirmChangePlan();
}
