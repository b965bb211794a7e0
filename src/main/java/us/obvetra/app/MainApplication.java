/*
 * Application subclass that acts as a static registry for app-wide state. onCreate stores the
 * instance, plants a debug tree and a Crashlytics tree for Timber, parses the translations and the
 * app config from JSON assets, and opens the shared preferences. The static getters read these
 * fields through the stored instance, so none of them may be called before onCreate has run.
 * Settings and user data are thin wrappers built fresh on each call over the one
 * PreferencesManager. Programs are cached in a single list that is changed in place.
 */
package us.obvetra.app;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import config.AppConfig;
import fitness.CrashlyticsTree;
import storage.PreferencesManager;
import storage.UserData;
import storage.UserSettings;
import timber.log.Timber;
import us.obvetra.app.program.api.models.response.program.ProgramModel;
import us.obvetra.app.welcome.api.models.TranslateModel;

public class MainApplication extends Application {

    /**
     * Null until onCreate runs; every static getter dereferences it.
     */
    private static MainApplication instance;

    private TranslateModel translateModel;

    private AppConfig appConfig;

    private PreferencesManager preferences;

    private final List<ProgramModel> programModelList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        Timber.plant(new CrashlyticsTree());
        // The assets are read on the main thread during startup. A missing asset throws
        // IllegalStateException, which stops the application from starting.
        translateModel = readAsset("translations.json", TranslateModel.class);
        appConfig = readAsset("app_config.json", AppConfig.class);
        preferences = new PreferencesManager(this);
    }

    private <T> T readAsset(String name, Class<T> type) {
        // The try-with-resources block closes the reader, and the asset stream inside it, whether
        // parsing succeeds or fails.
        try (Reader reader = new InputStreamReader(getAssets().open(name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset " + name, e);
        }
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static TranslateModel getTranslateModel() {
        return instance.translateModel;
    }

    public static AppConfig getAppConfig() {
        return instance.appConfig;
    }

    public static UserSettings getUserSettings() {
        // A new wrapper is made on each call, but every one shares the same preferences, so values
        // written through one are seen by all.
        return new UserSettings(instance.preferences);
    }

    public static UserData getUserData() {
        return new UserData(instance.preferences);
    }

    public static Date getLastSyncDate() {
        return getUserData().getLastSyncDate();
    }

    public List<ProgramModel> getProgramModelList() {
        // The live cached list is returned, not a copy, so callers see later cachePrograms
        // updates.
        return programModelList;
    }

    public static void cachePrograms(List<ProgramModel> programs) {
        // The contents are replaced in place and the list is never reassigned, so references
        // already handed out stay current.
        instance.programModelList.clear();
        instance.programModelList.addAll(programs);
    }
}
