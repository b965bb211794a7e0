package app.di.module;

import android.app.Activity;
import android.content.Context;

import config.ApiConfig;
import storage.PreferencesManager;
import us.obvetra.app.MainApplication;

/**
 * The screen-side pieces of a component: its context, the API config and the preferences.
 */
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Context context() {
        return activity;
    }

    ApiConfig apiConfig() {
        return new ApiConfig(MainApplication.getTranslateModel());
    }

    PreferencesManager preferences(Context context) {
        return new PreferencesManager(context);
    }
}
