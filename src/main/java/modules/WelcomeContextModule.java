/*
 * Exposes the ProgramCallbacks held by a WelcomeModule as a Provider that calls its view() on each
 * get.
 */
package modules;

import javax.inject.Provider;

import app.program.details.ProgramCallbacks;

public final class WelcomeContextModule {

    private WelcomeContextModule() {
    }

    public static Provider<ProgramCallbacks> provideView(WelcomeModule module) {
        return module::view;
    }
}
