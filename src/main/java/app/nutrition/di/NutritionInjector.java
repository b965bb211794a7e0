/*
 * The injection entry point returned by DaggerNutritionComponent's build; it fills a
 * NutritionProgramTaskActivity's fields.
 */
package app.nutrition.di;

import us.obvetra.app.nutritionTask.ui.activities.NutritionProgramTaskActivity;

public interface NutritionInjector {
    void inject(NutritionProgramTaskActivity activity);
}
