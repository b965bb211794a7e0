package programs;

import app.program2.ProgramView;

/**
 * Sets the package-private presenter field.
 */
public final class WelcomeScreenInjector {

    private WelcomeScreenInjector() {
    }

    public static void injectPresenter(WelcomeScreen screen, ProgramView presenter) {
        screen.presenter = presenter;
    }
}
