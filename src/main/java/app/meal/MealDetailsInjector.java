/*
 * Lets a built meal details component inject its fields into a MealDetailsActivity.
 */
package app.meal;

import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

public interface MealDetailsInjector {

    void inject(MealDetailsActivity mealDetailsActivity);
}
