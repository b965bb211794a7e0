/*
 * Supplies SettingsService instances: every get() on the provider resolves Gson, the OkHttp
 * client, a request builder and ApiConfig from their providers and builds a fresh service from
 * them.
 */
package modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import app.settings.SettingsService;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class WelcomeServiceModule {

    private WelcomeServiceModule() {
    }

    public static Provider<SettingsService> provideWelcomeService(WelcomeModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
            Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        return () -> new SettingsService(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
