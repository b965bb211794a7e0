/*
 * Supplies NotificationsRouter objects for the service notification graph from the shared Gson,
 * OkHttp client, request builder and API config providers.
 */
package modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import router.NotificationsRouter;

public final class ServiceRepositoryModule_ProvideRepositoryFactory {

    private ServiceRepositoryModule_ProvideRepositoryFactory() {
    }

    public static Provider<NotificationsRouter> create(NotificationsServiceModule module, Provider<Gson> gson,
                                                       Provider<OkHttpClient> client, Provider<Request.Builder> requestBuilder,
                                                       Provider<ApiConfig> config) {
        // Nothing is cached: each get builds a new router, reading all four providers in
        // constructor order.
        return () -> new NotificationsRouter(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
