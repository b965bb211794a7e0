package modules;

import javax.inject.Provider;

import app.program2.ProgramCallbacks;
import app.program2.ProgramView;
import app.program2.ProgramViewDelegate;
import app.settings.SettingsService;

public final class WelcomeHandlerModule {

    private WelcomeHandlerModule() {
    }

    public static Provider<ProgramView> provideWelcomeHandler(WelcomeModule module, Provider<ProgramCallbacks> view, Provider<SettingsService> service) {
        return () -> new ProgramViewDelegate(view.get(), service.get());
    }
}
