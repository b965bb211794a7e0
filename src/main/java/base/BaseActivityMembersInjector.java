/*
 * Static helpers that set the apiConfig and preferences fields of an AppState instance directly,
 * with no null checks; the private constructor means no instances exist.
 */
package base;

import config.ApiConfig;
import storage.PreferencesManager;

public final class BaseActivityMembersInjector {

    private BaseActivityMembersInjector() {
    }

    public static void injectConfig(AppState instance, ApiConfig config) {
        instance.apiConfig = config;
    }

    public static void injectPreferences(AppState instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }
}
