/*
 * Supplies a PlansApi on demand. Each get call fetches a Gson, an HTTP client, a request builder
 * and an API config from their providers. It forwards them with the module to the static provide,
 * which has the module construct the API and rejects a null result.
 */
package di;

import api.PlansApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlansApiFactory implements Provider<PlansApi> {
  private final PlansModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Request.Builder> builderProvider;

  private final Provider<ApiConfig> configProvider;

  public PlansApiFactory(PlansModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<Request.Builder> builderProvider,
      Provider<ApiConfig> configProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PlansApi get() {
    // The providers are asked on every call, so how often instances are shared depends on them,
    // not on this factory.
    return provide(module, gsonProvider.get(), clientProvider.get(), builderProvider.get(), configProvider.get());
  }

  public static PlansApiFactory create(PlansModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<Request.Builder> builderProvider,
      Provider<ApiConfig> configProvider) {
    return new PlansApiFactory(module, gsonProvider, clientProvider, builderProvider, configProvider);
  }

  public static PlansApi provide(PlansModule instance, Gson gson,
      OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
    // checkNotNullFromProvides throws a NullPointerException if provideApi yields null, so callers
    // never see a null PlansApi.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(gson, okHttpClient, requestBuilder, apiConfig));
  }
}
