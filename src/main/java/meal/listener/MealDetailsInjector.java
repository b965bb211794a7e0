/*
 * Assigns a ProgramRepository straight into the activity's presenter field from outside the
 * activity.
 */
package meal.listener;

import programdata.ProgramRepository;

import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

public final class MealDetailsInjector {

    public static void injectPresenter(MealDetailsActivity activity, ProgramRepository presenter) {
        activity.presenter = presenter;
    }
}
