/*
 * Supplies ProgramInteractor clients built from the shared Gson, OkHttp client, request builder
 * and API config.
 */
package modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import interactor.ProgramInteractor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SettingsServiceModule {

    private SettingsServiceModule() {
    }

    public static Provider<ProgramInteractor> provideSettingsService(SettingsModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
            Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        // Each get constructs a separate interactor from the current provider values.
        return () -> new ProgramInteractor(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
