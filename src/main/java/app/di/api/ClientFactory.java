/*
 * Provider that builds a RemoteApiClient on each get(). It pulls a Gson, an OkHttpClient, a
 * request builder and an ApiConfig from their providers and passes them to ApiModule.createClient.
 * Nothing is cached, so each call yields a new client object and asks every provider again.
 */
package app.di.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import apiclient.RemoteApiClient;

public final class ClientFactory implements Provider<RemoteApiClient> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Request.Builder> requestBuilderProvider;

  /**
   * Supplies the ApiConfig handed to the client.
   */
  private final Provider<ApiConfig> configProvider;

  public ClientFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<ApiConfig> configProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RemoteApiClient get() {
    // Providers are asked in argument order: Gson, OkHttpClient, Request.Builder, then ApiConfig.
    return provideClient(module, gsonProvider.get(), okHttpProvider.get(), requestBuilderProvider.get(), configProvider.get());
  }

  /**
   * Static shortcut that calls the constructor with the same arguments.
   */
  public static ClientFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<ApiConfig> configProvider) {
    return new ClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, configProvider);
  }

  public static RemoteApiClient provideClient(ApiModule instance, Gson gson, OkHttpClient okHttp,
      Request.Builder requestBuilder, ApiConfig apiConfig) {
    // checkNotNullFromProvides throws NullPointerException if createClient returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.createClient(gson, okHttp,
        requestBuilder, apiConfig));
  }
}
