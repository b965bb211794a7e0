/*
 * Supplies NutritionRemoteSource objects through the javax.inject Provider interface. Each get()
 * resolves Gson, the OkHttp client, a Request.Builder and ApiConfig from its four providers. It
 * then lets NutritionModule.createRemoteSource build a new NutritionRemoteSource from them. The
 * constructor and create only store the module and providers, so nothing is resolved until get()
 * runs.
 */
package app.nutrition.plan;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import nutritionremote.NutritionRemoteSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteSourceProviderFactory implements Provider<NutritionRemoteSource> {
    private final NutritionModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    /**
     * Read once per get(), so each remote source holds whatever Request.Builder this provider
     * returns at that moment; whether two sources share one builder depends on how this provider
     * is bound.
     */
    private final Provider<Request.Builder> requestBuilderProvider;

    private final Provider<ApiConfig> configProvider;

    public RemoteSourceProviderFactory(
            NutritionModule module,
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

    public static RemoteSourceProviderFactory create(
            NutritionModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Request.Builder> requestBuilderProvider,
            Provider<ApiConfig> configProvider
    ) {
        return new RemoteSourceProviderFactory(
                module,
                gsonProvider,
                clientProvider,
                requestBuilderProvider,
                configProvider
        );
    }

    /**
     * Static form of get() for callers that already hold the four dependencies. The module builds
     * the object, and the result passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static NutritionRemoteSource provideRemoteSource(
            NutritionModule module,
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
    public NutritionRemoteSource get() {
        // The providers are called in argument order, gson first and config last, before the
        // module is reached; a provider that throws ends the call before any remote source is
        // built.
        return provideRemoteSource(
                module,
                gsonProvider.get(),
                clientProvider.get(),
                requestBuilderProvider.get(),
                configProvider.get()
        );
    }
}
