/*
 * Static helper that writes a presenter into ProfileScreen's package-private field; the private
 * constructor prevents instances.
 */
package programs;

import app.nutrition.presenter.NutritionProgramView;

public final class ProfileScreenInjector {

    private ProfileScreenInjector() {
    }

    public static void injectPresenter(ProfileScreen screen, NutritionProgramView presenter) {
        screen.presenter = presenter;
    }
}
