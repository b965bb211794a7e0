package programs;

import app.nutrition.presenter.NutritionProgramView;

/**
 * Sets the package-private presenter field.
 */
public final class ProfileScreenInjector {

    private ProfileScreenInjector() {
    }

    public static void injectPresenter(ProfileScreen screen, NutritionProgramView presenter) {
        screen.presenter = presenter;
    }
}
