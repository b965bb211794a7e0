package baseui;

import config.ApiConfig;
import storage.PreferencesManager;
import us.obvetra.app.nutritionTask.ui.activities.NutritionProgramTaskActivity;

public final class ActivityInjector {

    private ActivityInjector() {
    }

    public static void injectApiConfig(NutritionProgramTaskActivity instance, ApiConfig apiConfig) {
        instance.apiConfig = apiConfig;
    }

    public static void injectAnalytics(NutritionProgramTaskActivity instance, PreferencesManager analytics) {
        instance.analytics = analytics;
    }
}
