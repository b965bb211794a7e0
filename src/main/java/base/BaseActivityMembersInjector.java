package base;

import config.ApiConfig;
import storage.PreferencesManager;
import us.obvetra.app.insight.ui.activities.InsightActivity;

public final class BaseActivityMembersInjector {

    private BaseActivityMembersInjector() {
    }

    public static void injectConfig(InsightActivity instance, ApiConfig config) {
        instance.config = config;
    }

    public static void injectPreferences(InsightActivity instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }
}
