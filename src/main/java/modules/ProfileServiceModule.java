/*
 * Supplies ProfileService clients built from the shared Gson, OkHttp client, request builder and
 * API config.
 */
package modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import interactor.ProfileService;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ProfileServiceModule {

    private ProfileServiceModule() {
    }

    public static Provider<ProfileService> provideProfileService(ProfileModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
            Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        // Each get constructs a separate service object from the current provider values.
        return () -> new ProfileService(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
