/*
 * Supplies a context, an ApiConfig and a PreferencesManager; the last two are built anew on each
 * call.
 */
package app.di.module;

import android.content.Context;

import config.ApiConfig;
import storage.PreferencesManager;
import us.obvetra.app.MainApplication;

public class ActivityModule {

    private final Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }

    Context context() {
        return context;
    }

    ApiConfig apiConfig() {
        return new ApiConfig(MainApplication.getTranslateModel());
    }

    /**
     * Uses the context argument, not the stored field.
     */
    PreferencesManager preferences(Context context) {
        return new PreferencesManager(context);
    }
}
