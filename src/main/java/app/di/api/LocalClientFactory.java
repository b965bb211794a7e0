package app.di.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import i5.a_2;
import q4.b_2;
import apiclient.LocalApiClient;

/**
 * Each get() pulls Gson, the HTTP client, a request builder and the config from their providers,
 * then builds a new LocalApiClient.
 */
public final class LocalClientFactory implements a_2 {
  private final LocalApiModule module;

  private final a_2<Gson> gsonProvider;

  private final a_2<OkHttpClient> okHttpProvider;

  private final a_2<Request.Builder> requestBuilderProvider;

  /**
   * The name says token, but this provider supplies the ApiConfig.
   */
  private final a_2<ApiConfig> tokenProvider;

  public LocalClientFactory(LocalApiModule module, a_2<Gson> gsonProvider,
                            a_2<OkHttpClient> okHttpProvider, a_2<Request.Builder> requestBuilderProvider,
                            a_2<ApiConfig> tokenProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public LocalApiClient get() {
    return provideLocalClient(module, gsonProvider.get(), okHttpProvider.get(), requestBuilderProvider.get(), tokenProvider.get());
  }

  public static LocalClientFactory create(LocalApiModule module, a_2<Gson> gsonProvider,
                                          a_2<OkHttpClient> okHttpProvider, a_2<Request.Builder> requestBuilderProvider,
                                          a_2<ApiConfig> tokenProvider) {
    return new LocalClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, tokenProvider);
  }

  /**
   * Static, so a client can be built without a factory instance. The argument order must match
   * createLocalClient.
   */
  public static LocalApiClient provideLocalClient(LocalApiModule instance, Gson gson, OkHttpClient okHttp,
                                                  Request.Builder requestBuilder, ApiConfig apiConfig) {
    return b_2.c(instance.createLocalClient(gson, okHttp,
            requestBuilder, apiConfig));
  }
}
