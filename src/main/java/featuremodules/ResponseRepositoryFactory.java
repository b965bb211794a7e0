/*
 * Supplies a Provider of NutritionRepository that builds a new one from the Gson, OkHttpClient,
 * request builder and ApiConfig providers on each get.
 */
package featuremodules;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import repository.NutritionRepository;

public final class ResponseRepositoryFactory {

    private ResponseRepositoryFactory() {
    }

    public static Provider<NutritionRepository> create(ResponseModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
                                                       Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        // Each get resolves all four providers again.
        return () -> new NutritionRepository(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
