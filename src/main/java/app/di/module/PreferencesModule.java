/*
 * Each get() first asks contextProvider for a context, then builds a new PreferencesManager on it
 * through ActivityModule.
 */
package app.di.module;

import android.content.Context;

import javax.inject.Provider;

import storage.PreferencesManager;

public final class PreferencesModule {

    private PreferencesModule() {
    }

    public static Provider<PreferencesManager> providePreferences(ActivityModule module, Provider<Context> contextProvider) {
        return () -> module.preferences(contextProvider.get());
    }
}
