package modules;

import javax.inject.Provider;

import app.program.ProgramView;

public final class SettingsContextModule {

    private SettingsContextModule() {
    }

    public static Provider<ProgramView> provideApiConfig(SettingsModule module) {
        return module::view;
    }
}
