/*
 * Provider that builds an ApiClient through NetworkModule.provideClient, drawing Gson, the OkHttp
 * client, a request builder and the API config from four providers. It caches nothing: each get()
 * asks the module again, and the module returns a new ApiClient every time, so a caller that needs
 * one shared client must wrap this provider, for example in DoubleCheck.
 */
package app.di.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import app.data.network.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Provider<ApiClient> {
    private final NetworkModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Request.Builder> requestBuilderProvider;

    private final Provider<ApiConfig> configProvider;

    public ClientFactory(
            NetworkModule module,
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

    public static ClientFactory create(
            NetworkModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Request.Builder> requestBuilderProvider,
            Provider<ApiConfig> configProvider) {
        return new ClientFactory(
                module, gsonProvider, clientProvider, requestBuilderProvider, configProvider);
    }

    /**
     * Static form for callers that already hold the values; checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static ApiClient provideClient(
            NetworkModule instance,
            Gson gson,
            OkHttpClient client,
            Request.Builder request,
            ApiConfig config) {
        return Preconditions.checkNotNullFromProvides(instance.provideClient(gson, client, request, config));
    }

    @Override
    public ApiClient get() {
        // Java evaluates the four provider calls left to right on every get(): Gson, client,
        // request builder, then config.
        return provideClient(
                module,
                gsonProvider.get(),
                clientProvider.get(),
                requestBuilderProvider.get(),
                configProvider.get());
    }
}
