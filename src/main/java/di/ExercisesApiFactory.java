package di;

import api.ExercisesApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

/**
 * Builds the exercises API from four injected dependencies through ExercisesModule. create()
 * matches the constructor.
 */
public final class ExercisesApiFactory implements i5.a_2<ExercisesApi> {
  private final ExercisesModule module;

  private final i5.a_2<Gson> gsonProvider;

  private final i5.a_2<OkHttpClient> clientProvider;

  private final i5.a_2<Request.Builder> builderProvider;

  /**
   * Supplies the ApiConfig argument.
   */
  private final i5.a_2<ApiConfig> loggerProvider;

  public ExercisesApiFactory(ExercisesModule module, i5.a_2<Gson> gsonProvider,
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
  public ExercisesApi get() {
    return provide(module, gsonProvider.get(), clientProvider.get(), builderProvider.get(), loggerProvider.get());
  }

  public static ExercisesApiFactory create(ExercisesModule module, i5.a_2<Gson> gsonProvider,
      i5.a_2<OkHttpClient> clientProvider, i5.a_2<Request.Builder> builderProvider,
      i5.a_2<ApiConfig> loggerProvider) {
    return new ExercisesApiFactory(module, gsonProvider, clientProvider, builderProvider, loggerProvider);
  }

  public static ExercisesApi provide(ExercisesModule instance, Gson gson,
      OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
    return q4.b_2.c(instance.provideApi(gson, okHttpClient, requestBuilder, apiConfig));
  }
}
