/*
 * Supplies GroceryRequest objects for dependency injection. It takes a Gson, an OkHttpClient, a
 * Request.Builder and an ApiConfig from their providers and passes them to
 * ServiceModule.provideApiService. The constructor and create only store the module and the
 * providers, so nothing is built until get() runs. get() goes through the static
 * provideApiService, which keeps the null check on the module's result in one place.
 */
package app.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.meal.request.GroceryRequest;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.ApiConfig;

public final class ApiServiceFactory implements Provider<GroceryRequest> {
    private final ServiceModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Request.Builder> requestBuilderProvider;
    private final Provider<ApiConfig> configProvider;

    public ApiServiceFactory(ServiceModule module,
                             Provider<Gson> gsonProvider,
                             Provider<OkHttpClient> clientProvider,
                             Provider<Request.Builder> requestBuilderProvider,
                             Provider<ApiConfig> configProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.configProvider = configProvider;
    }

    /**
     * Does the same as the constructor and adds no caching, so two calls give two separate
     * factories that share one module and one set of providers.
     */
    public static ApiServiceFactory create(ServiceModule module,
                                           Provider<Gson> gsonProvider,
                                           Provider<OkHttpClient> clientProvider,
                                           Provider<Request.Builder> requestBuilderProvider,
                                           Provider<ApiConfig> configProvider) {
        return new ApiServiceFactory(module, gsonProvider, clientProvider, requestBuilderProvider, configProvider);
    }

    /**
     * Static so callers that already hold all four inputs can skip the providers. The module
     * result still goes through Preconditions.checkNotNullFromProvides.
     */
    public static GroceryRequest provideApiService(ServiceModule module,
                                                Gson gson,
                                                OkHttpClient client,
                                                Request.Builder requestBuilder,
                                                ApiConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(gson, client, requestBuilder, config));
    }

    /**
     * Each call asks all four providers again, in the order gson, client, builder, config.
     * ServiceModule.provideApiService then calls new GroceryRequest, so repeated calls never
     * return the same GroceryRequest object.
     */
    @Override
    public GroceryRequest get() {
        return provideApiService(module,
            gsonProvider.get(),
            clientProvider.get(),
            requestBuilderProvider.get(),
            configProvider.get());
    }
}
