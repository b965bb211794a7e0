/*
 * Supplies a Provider that constructs a new PinRepository from the Gson, OkHttpClient, request
 * builder and ApiConfig providers each time get is called.
 */
package featuremodules;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import welcomerepository.PinRepository;

public final class ApiRepositoryFactory {

    private ApiRepositoryFactory() {
    }

    public static Provider<PinRepository> create(ApiModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
                                                 Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        // Dependencies are fetched when get runs, not when create runs.
        return () -> new PinRepository(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
