/*
 * Supplies ApiHandler instances for dependency injection by taking a Gson, an OkHttpClient, a
 * Request.Builder and an ApiConfig from their providers and passing them to
 * PresenterModule.createApiHandler. The static create and provideApiHandler methods let callers
 * build the factory, or a single handler from ready-made arguments, without going through get().
 */
package app.di;

import com.google.gson.Gson;

import remote.ApiHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() reads all four providers and creates a new ApiHandler through the module; no instance
 * is kept in this factory.
 */
public final class ApiHandlerFactory implements Provider<ApiHandler> {

    private final PresenterModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Request.Builder> builderProvider;
    /**
     * Despite its name, this provider yields the ApiConfig that goes last into createApiHandler.
     */
    private final Provider<ApiConfig> apiClientProvider;

    public ApiHandlerFactory(PresenterModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
                             Provider<Request.Builder> builderProvider, Provider<ApiConfig> apiClientProvider) {

        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.builderProvider = builderProvider;
        this.apiClientProvider = apiClientProvider;
    }


    public static ApiHandlerFactory create(PresenterModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
                                           Provider<Request.Builder> builderProvider, Provider<ApiConfig> apiClientProvider) {

        return new ApiHandlerFactory(module, gsonProvider, clientProvider, builderProvider, apiClientProvider);
    }

    /**
     * Argument order matches createApiHandler: Gson, client, builder, then config.
     */
    public static ApiHandler provideApiHandler(PresenterModule module, Gson gson, OkHttpClient client,
                                               Request.Builder builder, ApiConfig apiClient) {

        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null handler.
        return Preconditions.checkNotNullFromProvides(module.createApiHandler(gson, client, builder, apiClient));
    }

    @Override
    public ApiHandler get() {

        // Each provider is queried once per call, in argument order, so a provider that creates
        // new objects gives every handler its own fresh dependencies.
        return provideApiHandler(module, gsonProvider.get(), clientProvider.get(), builderProvider.get(), apiClientProvider.get());
    }
}
