/*
 * Provider that builds a LocalApiClient on each get(). It pulls a Gson, an OkHttpClient, a request
 * builder and an ApiConfig from their providers and hands them to
 * LocalApiModule.createLocalClient. No result is cached, so every get() creates a new client and
 * asks each provider once more.
 */
package app.di.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import apiclient.LocalApiClient;

public final class LocalClientFactory implements Provider<LocalApiClient> {
  private final LocalApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Request.Builder> requestBuilderProvider;

  /**
   * Supplies the ApiConfig handed to the client.
   */
  private final Provider<ApiConfig> configProvider;

  public LocalClientFactory(LocalApiModule module, Provider<Gson> gsonProvider,
                            Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
                            Provider<ApiConfig> configProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LocalApiClient get() {
    // Providers are asked in argument order, Gson first and ApiConfig last, each exactly once per
    // call.
    return provideLocalClient(module, gsonProvider.get(), okHttpProvider.get(), requestBuilderProvider.get(), configProvider.get());
  }

  /**
   * Static shortcut that calls the constructor with the same arguments.
   */
  public static LocalClientFactory create(LocalApiModule module, Provider<Gson> gsonProvider,
                                          Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
                                          Provider<ApiConfig> configProvider) {
    return new LocalClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, configProvider);
  }

  public static LocalApiClient provideLocalClient(LocalApiModule instance, Gson gson, OkHttpClient okHttp,
                                                  Request.Builder requestBuilder, ApiConfig apiConfig) {
    // Throws NullPointerException when createLocalClient returns null, so a null client never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.createLocalClient(gson, okHttp,
            requestBuilder, apiConfig));
  }
}
