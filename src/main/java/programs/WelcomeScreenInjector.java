/*
 * Static, non-instantiable helper that assigns a ProgramView to a WelcomeScreen's package-private
 * presenter field.
 */
package programs;

import app.program.details.ProgramView;

public final class WelcomeScreenInjector {

    private WelcomeScreenInjector() {
    }

    public static void injectPresenter(WelcomeScreen screen, ProgramView presenter) {
        screen.presenter = presenter;
    }
}
