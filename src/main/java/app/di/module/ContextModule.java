/*
 * Despite its name, exposes ActivityModule's ApiConfig; each get() builds a new one.
 */
package app.di.module;

import javax.inject.Provider;

import config.ApiConfig;

public final class ContextModule {

    private ContextModule() {
    }

    public static Provider<ApiConfig> provideApiConfig(ActivityModule module) {
        return () -> module.apiConfig();
    }
}
