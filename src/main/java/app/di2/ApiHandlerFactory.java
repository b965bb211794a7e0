package app.di2;

import com.google.gson.Gson;

import remote.ApiHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

/**
 * Each get() reads all four providers and creates a new ApiHandler through the module; no instance
 * is kept in this factory.
 */
public final class ApiHandlerFactory implements i5.a_2<ApiHandler> {

    private final PresenterModule module;
    private final i5.a_2<Gson> gsonProvider;
    private final i5.a_2<OkHttpClient> clientProvider;
    private final i5.a_2<Request.Builder> builderProvider;
    private final i5.a_2<ApiConfig> apiClientProvider;

    public ApiHandlerFactory(PresenterModule module, i5.a_2<Gson> gsonProvider, i5.a_2<OkHttpClient> clientProvider,
                             i5.a_2<Request.Builder> builderProvider, i5.a_2<ApiConfig> apiClientProvider) {

        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.builderProvider = builderProvider;
        this.apiClientProvider = apiClientProvider;
    }


    public static ApiHandlerFactory create(PresenterModule module, i5.a_2<Gson> gsonProvider, i5.a_2<OkHttpClient> clientProvider,
                                           i5.a_2<Request.Builder> builderProvider, i5.a_2<ApiConfig> apiClientProvider) {

        return new ApiHandlerFactory(module, gsonProvider, clientProvider, builderProvider, apiClientProvider);
    }

    /**
     * Argument order matches createApiHandler: Gson, client, builder, then config.
     */
    public static ApiHandler provideApiHandler(PresenterModule module, Gson gson, OkHttpClient client,
                                               Request.Builder builder, ApiConfig apiClient) {

        return q4.b_2.c(module.createApiHandler(gson, client, builder, apiClient));
    }

    @Override
    public ApiHandler get() {

        return provideApiHandler(module, gsonProvider.get(), clientProvider.get(), builderProvider.get(), apiClientProvider.get());
    }
}
