package providers;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import dagger.internal.Preconditions;

import repository.NotificationsRepository;

/**
 * Supplies NotificationsRepository from ServiceModule using four upstream providers.
 */
public final class ApiFactory implements i5.a_2<NotificationsRepository> {
  private final ServiceModule module;

  private final i5.a_2<Gson> gsonProvider;

  private final i5.a_2<OkHttpClient> clientProvider;

  private final i5.a_2<Request.Builder> requestBuilderProvider;

  private final i5.a_2<ApiConfig> credentialsProvider;

  public ApiFactory(
      ServiceModule module,
      i5.a_2<Gson> gsonProvider,
      i5.a_2<OkHttpClient> clientProvider,
      i5.a_2<Request.Builder> requestBuilderProvider,
      i5.a_2<ApiConfig> credentialsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.credentialsProvider = credentialsProvider;
  }

  /**
   * Pulls gson, client, request builder and credentials in that order on every call. Each call
   * creates a new NotificationsRepository, so calls never share state.
   */
  @Override
  public NotificationsRepository get() {
    return proxyProvideApi(module, gsonProvider.get(), clientProvider.get(), requestBuilderProvider.get(), credentialsProvider.get());
  }

  public static ApiFactory create(
      ServiceModule module,
      i5.a_2<Gson> gsonProvider,
      i5.a_2<OkHttpClient> clientProvider,
      i5.a_2<Request.Builder> requestBuilderProvider,
      i5.a_2<ApiConfig> credentialsProvider) {
    return new ApiFactory(module, gsonProvider, clientProvider, requestBuilderProvider, credentialsProvider);
  }

  /**
   * Static path that takes already-resolved values. A null result from provideApi raises
   * NullPointerException here.
   */
  public static NotificationsRepository proxyProvideApi(
      ServiceModule instance, Gson gson, OkHttpClient client, Request.Builder request,
      ApiConfig credentials) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(gson, client, request, credentials));
  }
}
