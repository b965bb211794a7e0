/*
 * Assigns the given NutritionProgramTaskPresenter to the presenter field of a
 * NutritionProgramTaskActivity, replacing whatever value that field held.
 */
package app.nutrition.injection;

import nutritiontask.NutritionProgramTaskPresenter;

import us.obvetra.app.nutritionTask.ui.activities.NutritionProgramTaskActivity;

public final class NutritionProgramTaskInjector {
    public static void injectPresenter(NutritionProgramTaskActivity viewTarget, NutritionProgramTaskPresenter presenter) {
        viewTarget.presenter = presenter;
    }
}
