package baseinjection;

import config.ApiConfig;
import storage.PreferencesManager;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

public final class ActivityInjector {

    private ActivityInjector() {
    }

    public static void injectApiConfig(MealDetailsActivity instance, ApiConfig apiConfig) {
        instance.apiConfig = apiConfig;
    }

    public static void injectPreferences(MealDetailsActivity instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }
}
