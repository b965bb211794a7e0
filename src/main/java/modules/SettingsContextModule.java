/*
 * Exposes the ProgramView kept by a SettingsModule as a Provider that returns it each time.
 */
package modules;

import javax.inject.Provider;

import app.program.ProgramView;

public final class SettingsContextModule {

    private SettingsContextModule() {
    }

    public static Provider<ProgramView> provideView(SettingsModule module) {
        return module::view;
    }
}
