/*
 * Builds the object graph that gives a FeedFragment its FeedPresenter. The builder collects a
 * LocalApiModule and an ActivityModule and supplies its own NetworkModule. build passes all three
 * modules to the implementation, whose initialize wires the providers. inject then fetches the
 * presenter and sets it on the fragment through FeedFragmentAccessor. Every provider is wrapped in
 * DoubleCheck, so each dependency is created lazily, at most once per component, and shared by
 * everything that depends on it.
 */
package component;

import apiclient.LocalApiClient;

import app.di.api.LocalApiModule;
import app.di.api.LocalClientFactory;
import app.di.api.LocalDataSourceFactory;
import app.di.api.LocalRepositoryFactory;

import app.feed.FeedFragment;
import app.feed.FeedFragmentAccessor;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import config.ApiConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import feed.FeedPresenter;
import feed.FeedView;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ActivityComponent {
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  public static final class ActivityComponentBuilder {
    private LocalApiModule module;

    private NetworkModule networkModule;

    private ActivityModule appDependencies;

    private ActivityComponentBuilder() {}

    /**
     * checkNotNull throws NullPointerException right away, so a null module fails here rather than
     * at build.
     */
    public ActivityComponentBuilder setModule(LocalApiModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }


    /**
     * Also rejects null immediately; this module supplies the ApiConfig used by the client.
     */
    public ActivityComponentBuilder setAppDependencies(ActivityModule appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when setModule or setAppDependencies
     * was never called. networkModule is only assigned in this method, so each build uses a new
     * NetworkModule.
     */
    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, LocalApiModule.class);
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appDependencies, ActivityModule.class);
      return new ActivityComponentImpl(module, networkModule, appDependencies);
    }
  }

  /**
   * Holds the providers for one built component; every FeedFragment injected through the same
   * instance shares its singletons.
   */
  private static final class ActivityComponentImpl implements ActivityInjector {
    private final ActivityComponentImpl self = this;

    private Provider<FeedView> viewProvider;

    private Provider<Gson> gson;

    private Provider<OkHttpClient> httpClient;

    private Provider<Request.Builder> requestBuilder;

    private Provider<ApiConfig> configProvider;

    private Provider<LocalApiClient> clientProvider;

    private Provider<FeedPresenter> presenterProvider;

    /**
     * All providers are wired here, and none is resolved yet; the first get on presenterProvider
     * creates the chain on demand.
     */
    private ActivityComponentImpl(LocalApiModule appModulei, NetworkModule networkModulei, ActivityModule appDependenciesi) {
      initialize(appModulei, networkModulei, appDependenciesi);
    }

    /**
     * Order follows the dependencies. clientProvider takes gson, httpClient, requestBuilder and
     * configProvider, and presenterProvider takes viewProvider and clientProvider. Each
     * must be assigned before its user.
     */
    private void initialize(LocalApiModule appModulei, final NetworkModule networkModulei, final ActivityModule appDependenciesi) {
      this.viewProvider = DoubleCheck.provider(LocalDataSourceFactory.create(appModulei));
      this.gson = DoubleCheck.provider(GsonModule.provideGson(networkModulei));
      this.httpClient = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModulei));
      this.requestBuilder = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModulei));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appDependenciesi));
      // The client factory receives the wrapped providers rather than instances, so gson, the HTTP
      // client, the request builder and the config are only created when the client itself is
      // first built.
      this.clientProvider = DoubleCheck.provider(LocalClientFactory.create(appModulei, gson, httpClient, requestBuilder, configProvider));
      this.presenterProvider = DoubleCheck.provider(LocalRepositoryFactory.create(appModulei, viewProvider, clientProvider));
    }

    @Override
    public void inject(FeedFragment activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private FeedFragment injectActivity(FeedFragment instance) {
      // presenterProvider returns the same presenter on every call, so two fragments injected by
      // one component receive the same presenter object.
      FeedFragmentAccessor.setPresenter(instance, presenterProvider.get());
      return instance;
    }
  }
}
