/*
 * Adapts ServiceModule.provideApi into a javax.inject Provider of NotificationsRepository. It
 * holds the module and four dependency providers, and proxyProvideApi makes the actual call and
 * rejects a null result. The static create and the public constructor build the same object.
 */
package providers;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import dagger.internal.Preconditions;

import repository.NotificationsRepository;

import javax.inject.Provider;

public final class ApiFactory implements Provider<NotificationsRepository> {
  private final ServiceModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Request.Builder> requestBuilderProvider;

  private final Provider<ApiConfig> configProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public ApiFactory(
      ServiceModule module,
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

  /**
   * Pulls gson, client, request builder and config in that order on every call. Each call
   * creates a new NotificationsRepository, so calls never share state.
   */
  @Override
  public NotificationsRepository get() {
    return proxyProvideApi(module, gsonProvider.get(), clientProvider.get(), requestBuilderProvider.get(), configProvider.get());
  }

  public static ApiFactory create(
      ServiceModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Request.Builder> requestBuilderProvider,
      Provider<ApiConfig> configProvider) {
    return new ApiFactory(module, gsonProvider, clientProvider, requestBuilderProvider, configProvider);
  }

  /**
   * Static, so it can be called with values that are already resolved. checkNotNullFromProvides
   * throws NullPointerException if provideApi returns null, while the shown provideApi returns a
   * newly constructed repository.
   */
  public static NotificationsRepository proxyProvideApi(
      ServiceModule instance, Gson gson, OkHttpClient client, Request.Builder request,
      ApiConfig apiConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(gson, client, request, apiConfig));
  }
}
