/*
 * Supplies GroceryRequest objects, the remote source ProgramModule pairs with its repository,
 * through the javax.inject Provider interface. Each get() resolves Gson, the OkHttp client, a
 * Request.Builder and ApiConfig from its four providers. ProgramModule.createRemoteSource then
 * builds a new GroceryRequest from them. The constructor and create only store the references, so
 * no dependency is resolved before get() runs.
 */
package app.program.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import app.meal.request.GroceryRequest;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgramRemoteSourceFactory implements Provider<GroceryRequest> {
    private final ProgramModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    /**
     * Read once per get(), so each GroceryRequest holds whatever Request.Builder this provider
     * returns at that moment; whether two of them share one builder depends on how this provider
     * is bound.
     */
    private final Provider<Request.Builder> requestBuilderProvider;

    private final Provider<ApiConfig> configProvider;

    public ProgramRemoteSourceFactory(
            ProgramModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Request.Builder> requestBuilderProvider,
            Provider<ApiConfig> configProvider
    ) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.configProvider = configProvider;
    }

    public static ProgramRemoteSourceFactory create(
            ProgramModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Request.Builder> requestBuilderProvider,
            Provider<ApiConfig> configProvider
    ) {
        return new ProgramRemoteSourceFactory(
                module,
                gsonProvider,
                clientProvider,
                requestBuilderProvider,
                configProvider
        );
    }

    /**
     * Usable without an instance when the dependencies are already resolved. Output goes through
     * Preconditions.checkNotNullFromProvides like the other provide methods.
     */
    public static GroceryRequest provideRemoteSource(
            ProgramModule module,
            Gson gson,
            OkHttpClient okHttpClient,
            Request.Builder builder,
            ApiConfig config
    ) {
        return Preconditions.checkNotNullFromProvides(
                module.createRemoteSource(gson, okHttpClient, builder, config)
        );
    }

    @Override
    public GroceryRequest get() {
        // Providers are called in argument order, gson first and config last, before the module is
        // reached; if one throws, no GroceryRequest is built.
        return provideRemoteSource(
                module,
                gsonProvider.get(),
                clientProvider.get(),
                requestBuilderProvider.get(),
                configProvider.get()
        );
    }
}
