/*
 * Wires the object graph that gives an ApiRequest its handler. The builder takes an ApiModule and
 * an ActivityModule, creates its own NetworkModule, and returns an implementation whose initialize
 * step chains providers. Network-derived Gson, HTTP client and request builder, plus the config
 * from the activity module, feed the repository provider. The repository and the PinResultListener
 * then feed the handler provider. Every provider is wrapped by DoubleCheck, so each object is
 * built at most once per component, on its first get, and reused after that.
 */
package alderio;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import screens.ApiRequest;
import screens.ApiRequestMembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import featuremodules.ApiActionsFactory;
import featuremodules.ApiModule;
import featuremodules.ApiRepositoryFactory;
import featuremodules.ApiViewFactory;

import config.ApiConfig;
import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import app.welcome.pin.PinResultListener;
import app.welcome.pin.WelcomePinView;

import welcomerepository.PinRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the object graph for ApiRequest. Only the WelcomePinView handler is injected; the other
 * providers exist to construct it.
 */
public final class ApiRequestComponent {

  public static ApiRequestComponent.Builder builder() {
    return new ApiRequestComponent.Builder();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private ActivityModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public ApiRequestComponent.Builder setApiModule(ApiModule apiModule) {
      // checkNotNull throws a NullPointerException at once, so a null module is reported at the
      // setter rather than later in build.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public ApiRequestComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ApiRequestInjector build() {
      // Throws IllegalStateException when setApiModule was never called; the same check on
      // appModule follows.
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // The builder has no setter for networkModule, so this branch always runs and each built
      // component gets a new NetworkModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      return new ApiRequestComponent.ApiRequestComponentImpl(apiModule, networkModule, appModule);
    }
  }

  private static final class ApiRequestComponentImpl implements ApiRequestInjector {
    private final ApiRequestComponent.ApiRequestComponentImpl self = this;

    private Provider<Gson> gsonProvider;

    /**
     * Holds the WelcomePinView that injectRequest places on the ApiRequest; it is built from
     * viewProvider and repositoryProvider.
     */
    private Provider<WelcomePinView> handlerProvider;

    /**
     * Supplies the PinResultListener from the api module; inside this component its only use is as
     * an input to handlerProvider.
     */
    private Provider<PinResultListener> viewProvider;

    private Provider<PinRepository> repositoryProvider;

    private Provider<OkHttpClient> httpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private ApiRequestComponentImpl(ApiModule apiModule, NetworkModule networkModule,
                                     ActivityModule appModule) {

      initialize(apiModule, networkModule, appModule);
    }

    /**
     * Each factory receives the fields' current values, so every input must be assigned first.
     * repositoryProvider needs the gson, client, request builder and config providers, and
     * handlerProvider needs viewProvider and repositoryProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.viewProvider = DoubleCheck.provider(ApiViewFactory.create(apiModule));
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModule));
      this.httpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModule));
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModule));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appModule));
      // DoubleCheck calls the wrapped factory only on its first get, so wrapping here does not
      // create the repository during initialize.
      this.repositoryProvider = DoubleCheck.provider(ApiRepositoryFactory.create(apiModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.handlerProvider = DoubleCheck.provider(ApiActionsFactory.create(apiModule, viewProvider, repositoryProvider));
    }

    @Override
    public void inject(ApiRequest request) {
      injectRequest(request);
    }

    @CanIgnoreReturnValue
    private ApiRequest injectRequest(ApiRequest instance) {
      // handlerProvider is scoped by DoubleCheck, so every ApiRequest injected through one
      // component receives the same handler object.
      ApiRequestMembersInjector.injectHandler(instance, handlerProvider.get());
      return instance;
    }
  }
}
