/*
 * Builds a new nutrition task API client on each get(), resolving Gson, the OkHttp client, the
 * request builder and ApiConfig from their providers at that moment.
 */
package nutritionmodule;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import nutritionapi.NutritionPresenter;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NutritionPresenterModule {

    private NutritionPresenterModule() {
    }

    public static Provider<NutritionPresenter> provide(NutritionModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
                                                       Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        return () -> new NutritionPresenter(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
