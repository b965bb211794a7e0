package di;

import api.ProgressApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

/**
 * Builds the progress API from four injected dependencies through ProgressModule. create() matches
 * the constructor.
 */
public final class ProgressApiFactory implements i5.a_2<ProgressApi> {
  private final ProgressModule module;

  private final i5.a_2<Gson> gsonProvider;

  private final i5.a_2<OkHttpClient> clientProvider;

  private final i5.a_2<Request.Builder> builderProvider;

  /**
   * Supplies the ApiConfig argument.
   */
  private final i5.a_2<ApiConfig> loggerProvider;

  public ProgressApiFactory(ProgressModule module, i5.a_2<Gson> gsonProvider,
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
  public ProgressApi get() {
    return provide(module, gsonProvider.get(), clientProvider.get(), builderProvider.get(), loggerProvider.get());
  }

  public static ProgressApiFactory create(ProgressModule module, i5.a_2<Gson> gsonProvider,
      i5.a_2<OkHttpClient> clientProvider, i5.a_2<Request.Builder> builderProvider,
      i5.a_2<ApiConfig> loggerProvider) {
    return new ProgressApiFactory(module, gsonProvider, clientProvider, builderProvider, loggerProvider);
  }

  public static ProgressApi provide(ProgressModule instance, Gson gson,
      OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
    return q4.b_2.c(instance.provideApi(gson, okHttpClient, requestBuilder, apiConfig));
  }
}
