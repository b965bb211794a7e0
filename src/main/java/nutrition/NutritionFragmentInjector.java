/*
 * Sets NutritionFragment's package-private presenter field from outside the fragment, for
 * injection code in the same package.
 */
package nutrition;

import planscreen.PlanScreenPresenter;

public final class NutritionFragmentInjector {

    private NutritionFragmentInjector() {
    }

    public static void injectPresenter(NutritionFragment instance, PlanScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
