/*
 * Builds ProfileRepository objects through SyncModule.createClient from a Gson, an OkHttpClient, a
 * request builder and an ApiConfig. Those objects are the type SyncRepositoryFactory takes as its
 * client input, which SyncModule.createRepository passes into a ProfilePresenter.
 */
package app.di.sync;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import profilerepository.ProfileRepository;

/**
 * Each get() pulls all four dependencies from their providers and builds a new ProfileRepository.
 */
public final class SyncClientFactory implements Provider<ProfileRepository> {
  private final SyncModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Request.Builder> requestBuilderProvider;

  private final Provider<ApiConfig> configProvider;

  public SyncClientFactory(SyncModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<ApiConfig> configProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProfileRepository get() {
    // Providers are asked in argument order, Gson first and ApiConfig last, and no result is kept
    // between calls.
    return provideClient(module, gsonProvider.get(), okHttpProvider.get(), requestBuilderProvider.get(), configProvider.get());
  }

  public static SyncClientFactory create(SyncModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<Request.Builder> requestBuilderProvider,
      Provider<ApiConfig> configProvider) {
    // Static shortcut that calls the constructor with the same arguments.
    return new SyncClientFactory(module, gsonProvider, okHttpProvider, requestBuilderProvider, configProvider);
  }

  public static ProfileRepository provideClient(SyncModule instance, Gson gson, OkHttpClient okHttp,
      Request.Builder requestBuilder, ApiConfig apiConfig) {
    // checkNotNullFromProvides throws NullPointerException when createClient returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.createClient(gson, okHttp,
        requestBuilder, apiConfig));
  }
}
