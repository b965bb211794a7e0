package modules;

import javax.inject.Provider;

import app.program2.ProgramCallbacks;

public final class WelcomeContextModule {

    private WelcomeContextModule() {
    }

    public static Provider<ProgramCallbacks> provideView(WelcomeModule module) {
        return module::view;
    }
}
