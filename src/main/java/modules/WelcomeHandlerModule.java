/*
 * Each get() on the returned provider builds a new ProgramViewDelegate from the current
 * ProgramCallbacks and SettingsService, resolving both providers at that moment rather than when
 * the provider is created.
 */
package modules;

import javax.inject.Provider;

import app.program.details.ProgramCallbacks;
import app.program.details.ProgramView;
import app.program.details.ProgramViewDelegate;
import app.settings.SettingsService;

public final class WelcomeHandlerModule {

    private WelcomeHandlerModule() {
    }

    public static Provider<ProgramView> provideWelcomeHandler(WelcomeModule module, Provider<ProgramCallbacks> view, Provider<SettingsService> service) {
        return () -> new ProgramViewDelegate(view.get(), service.get());
    }
}
