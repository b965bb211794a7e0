package app.program.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import api.ApiConfig;
import app.meal.request.GroceryRequest;

/**
 * Supplies GroceryRequest objects for ProgramModule. Every get() queries all four providers again
 * and constructs a new GroceryRequest, so no request object is shared between callers through this
 * class.
 */
public final class ProgramRemoteSourceFactory implements i5.a_2<GroceryRequest> {
    private final ProgramModule module;

    private final i5.a_2<Gson> gsonProvider;

    private final i5.a_2<OkHttpClient> clientProvider;

    private final i5.a_2<Request.Builder> requestBuilderProvider;

    private final i5.a_2<ApiConfig> configProvider;

    public ProgramRemoteSourceFactory(
            ProgramModule module,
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

    public static ProgramRemoteSourceFactory create(
            ProgramModule module,
            i5.a_2<Gson> gsonProvider,
            i5.a_2<OkHttpClient> clientProvider,
            i5.a_2<Request.Builder> requestBuilderProvider,
            i5.a_2<ApiConfig> configProvider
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
     * q4.b_2.c like the other provide methods.
     */
    public static GroceryRequest provideRemoteSource(
            ProgramModule module,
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
    public GroceryRequest get() {
        return provideRemoteSource(
                module,
                gsonProvider.get(),
                clientProvider.get(),
                requestBuilderProvider.get(),
                configProvider.get()
        );
    }
}
