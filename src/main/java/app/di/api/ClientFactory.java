package app.di.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import i5.a_2;
import q4.b_2;
import apiclient.RemoteApiClient;

/**
 * Each get() pulls all four dependencies from their providers and builds a new client through the
 * module.
 */
public final class ClientFactory implements a_2 {
  private final ApiModule module;

  private final a_2<Gson> gsonProvider;

  private final a_2<OkHttpClient> okHttpProvider;

  private final a_2<Request.Builder> requestBuilderProvider;

  /**
   * The name says token, but this provider supplies the ApiConfig handed to the client.
   */
  private final a_2<ApiConfig> tokenProvider;

  public ClientFactory(ApiModule module, a_2<Gson> gsonProvider,
      a_2<OkHttpClient> okHttpProvider, a_2<Request.Builder> requestBuilderProvider,
      a_2<ApiConfig> tokenProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public RemoteApiClient get() {
    return provideClient(module, gsonProvider.get(), okHttpProvider.get(), requestBuilderProvider.get(), tokenProvider.get());
  }

  public static ClientFactory create(ApiModule module, a_2<Gson> gsonProvider,
      a_2<OkHttpClient> okHttpProvider, a_2<Request.Builder> requestBuilderProvider,
      a_2<ApiConfig> tokenProvider) {
    return new ClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, tokenProvider);
  }

  /**
   * Static, so a client can be built without a factory instance. The argument order must match
   * createClient.
   */
  public static RemoteApiClient provideClient(ApiModule instance, Gson gson, OkHttpClient okHttp,
      Request.Builder requestBuilder, ApiConfig apiConfig) {
    return b_2.c(instance.createClient(gson, okHttp,
        requestBuilder, apiConfig));
  }
}
