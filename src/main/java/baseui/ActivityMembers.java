package baseui;

import config.ApiConfig;
import storage.PreferencesManager;
import us.obvetra.app.feed.ui.activities.BlogActivity;

public final class ActivityMembers {

    private ActivityMembers() {
    }

    public static void setAnalytics(BlogActivity instance, ApiConfig apiConfig) {
        instance.apiConfig = apiConfig;
    }

    public static void setStorage(BlogActivity instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }
}
