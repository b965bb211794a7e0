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
import core.ActivityModule;
import core.ContextModule_ProvideApiConfigFactory;
import core.GsonModule_ProvideGsonFactory;
import core.NetworkModule;
import core.OkHttpModule_ProvideOkHttpClientFactory;
import core.RequestBuilderModule_ProvideRequestBuilderFactory;

import apirequest.ApiActions;
import apirequest.ApiView;

import repository.ApiRepository;

/**
 * Builds the object graph for ApiRequest. Only the ApiActions handler is injected; the other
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
      this.apiModule = q4.b_2.b(apiModule);
      return this;
    }

    public ApiRequestComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = q4.b_2.b(appModule);
      return this;
    }

    /**
     * There is no setter for networkModule, so the first build creates one and later builds on the
     * same builder reuse it.
     */
    public ApiRequestInjector build() {
      q4.b_2.a(apiModule, ApiModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      q4.b_2.a(appModule, ActivityModule.class);
      return new ApiRequestComponent.ApiRequestComponentImpl(apiModule, networkModule, appModule);
    }
  }

  private static final class ApiRequestComponentImpl implements ApiRequestInjector {
    private final ApiRequestComponent.ApiRequestComponentImpl self = this;

    private i5.a_2<Gson> gsonProvider;

    private i5.a_2<ApiActions> handlerProvider;

    private i5.a_2<ApiView> requestProvider;

    private i5.a_2<ApiRepository> interceptorProvider;

    private i5.a_2<OkHttpClient> httpClientProvider;

    private i5.a_2<Request.Builder> requestBuilderProvider;

    private i5.a_2<ApiConfig> configProvider;

    private ApiRequestComponentImpl(ApiModule apiModule, NetworkModule networkModule,
                                     ActivityModule appModule) {

      initialize(apiModule, networkModule, appModule);
    }

    /**
     * Each factory receives the fields' current values, so every input must be assigned first.
     * interceptorProvider needs the gson, client, request builder and config providers, and
     * handlerProvider needs requestProvider and interceptorProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.requestProvider = q4.a_2.a(ApiViewFactory.create(apiModule));
      this.gsonProvider = q4.a_2.a(GsonModule_ProvideGsonFactory.create(networkModule));
      this.httpClientProvider = q4.a_2.a(OkHttpModule_ProvideOkHttpClientFactory.create(networkModule));
      this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule_ProvideRequestBuilderFactory.create(networkModule));
      this.configProvider = q4.a_2.a(ContextModule_ProvideApiConfigFactory.create(appModule));
      this.interceptorProvider = q4.a_2.a(ApiRepositoryFactory.create(apiModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.handlerProvider = q4.a_2.a(ApiActionsFactory.create(apiModule, requestProvider, interceptorProvider));
    }

    @Override
    public void inject(ApiRequest request) {
      injectRequest(request);
    }

    /**
     * Only the handler is set. It is fetched from the provider on every inject call.
     */
    @CanIgnoreReturnValue
    private ApiRequest injectRequest(ApiRequest instance) {
      ApiRequestMembersInjector.injectHandler(instance, handlerProvider.get());
      return instance;
    }
  }
}
