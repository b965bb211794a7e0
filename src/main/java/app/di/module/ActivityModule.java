package app.di.module;

import android.content.Context;

import config.ApiConfig;
import storage.PreferencesManager;
import us.obvetra.app.MainApplication;

/**
 * The screen-side pieces of a component: its context, the API config and the preferences.
 */
public class ActivityModule {

    private final Context context;

    /** The activity, or the service, that the component is built for. */
    public ActivityModule(Context context) {
        this.context = context;
    }

    Context context() {
        return context;
    }

    ApiConfig apiConfig() {
        return new ApiConfig(MainApplication.getTranslateModel());
    }

    PreferencesManager preferences(Context context) {
        return new PreferencesManager(context);
    }
}
