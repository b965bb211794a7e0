package di;

import api.ResourcesApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

/**
 * Builds the resources API from four injected dependencies through ResourcesModule. create()
 * matches the constructor.
 */
public final class ResourcesApiFactory implements i5.a_2<ResourcesApi> {
  private final ResourcesModule module;

  private final i5.a_2<Gson> gsonProvider;

  private final i5.a_2<OkHttpClient> clientProvider;

  private final i5.a_2<Request.Builder> builderProvider;

  /**
   * Supplies the ApiConfig argument.
   */
  private final i5.a_2<ApiConfig> loggerProvider;

  public ResourcesApiFactory(ResourcesModule module, i5.a_2<Gson> gsonProvider,
      i5.a_2<OkHttpClient> clientProvider, i5.a_2<Request.Builder> builderProvider,
      i5.a_2<ApiConfig> loggerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every provider is read afresh on each call. Their order must match provide()'s parameters,
   * which end with the ApiConfig.
   */
  @Override
  public ResourcesApi get() {
    return provide(module, gsonProvider.get(), clientProvider.get(), builderProvider.get(), loggerProvider.get());
  }

  public static ResourcesApiFactory create(ResourcesModule module, i5.a_2<Gson> gsonProvider,
      i5.a_2<OkHttpClient> clientProvider, i5.a_2<Request.Builder> builderProvider,
      i5.a_2<ApiConfig> loggerProvider) {
    return new ResourcesApiFactory(module, gsonProvider, clientProvider, builderProvider, loggerProvider);
  }

  public static ResourcesApi provide(ResourcesModule instance, Gson gson,
      OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
    return q4.b_2.c(instance.provideApi(gson, okHttpClient, requestBuilder, apiConfig));
  }
}
