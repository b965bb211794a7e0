/*
 * Assigns the fragment's package-private presenter field from outside the fragment, for injection.
 */
package programs;

import app.program.ProgramController;

public final class ProgramListInjector {
    public static void injectPresenter(ProgramListFragment fragment, ProgramController presenter) {
        fragment.presenter = presenter;
    }
}
