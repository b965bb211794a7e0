package app.nutrition.di2;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import api.ApiConfig;
import nutritionremote.NutritionRemoteSource;

/**
 * Builds a NutritionRemoteSource from four providers. Nothing is cached here: every get() calls
 * each provider once and asks the module for a new NutritionRemoteSource.
 */
public final class RemoteSourceProviderFactory implements i5.a_2<NutritionRemoteSource> {
    private final NutritionModule module;

    private final i5.a_2<Gson> gsonProvider;

    private final i5.a_2<OkHttpClient> clientProvider;

    private final i5.a_2<Request.Builder> requestBuilderProvider;

    private final i5.a_2<ApiConfig> configProvider;

    public RemoteSourceProviderFactory(
            NutritionModule module,
            i5.a_2<Gson> gsonProvider,
            i5.a_2<OkHttpClient> clientProvider,
            i5.a_2<Request.Builder> requestBuilderProvider,
            i5.a_2<ApiConfig> configProvider
    ) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.configProvider = configProvider;
    }

    public static RemoteSourceProviderFactory create(
            NutritionModule module,
            i5.a_2<Gson> gsonProvider,
            i5.a_2<OkHttpClient> clientProvider,
            i5.a_2<Request.Builder> requestBuilderProvider,
            i5.a_2<ApiConfig> configProvider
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
     * the object, and the result passes through q4.b_2.c before being returned.
     */
    public static NutritionRemoteSource provideRemoteSource(
            NutritionModule module,
            Gson gson,
            OkHttpClient okHttpClient,
            Request.Builder builder,
            ApiConfig config
    ) {
        return q4.b_2.c(
                module.createRemoteSource(gson, okHttpClient, builder, config)
        );
    }

    @Override
    public NutritionRemoteSource get() {
        // Providers are queried in parameter order: Gson, client, request builder, then config.
        return provideRemoteSource(
                module,
                gsonProvider.get(),
                clientProvider.get(),
                requestBuilderProvider.get(),
                configProvider.get()
        );
    }
}
