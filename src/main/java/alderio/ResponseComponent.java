package alderio;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import screens.Response;
import screens.ResponseMembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import featuremodules.ResponseDisplayFactory;
import featuremodules.ResponseModule;
import featuremodules.ResponseRepositoryFactory;
import featuremodules.ResponseViewFactory;

import config.ApiConfig;
import core.ActivityModule;
import core.ContextModule_ProvideApiConfigFactory;
import core.GsonModule_ProvideGsonFactory;
import core.NetworkModule;
import core.OkHttpModule_ProvideOkHttpClientFactory;
import core.RequestBuilderModule_ProvideRequestBuilderFactory;

import app.nutrition.bridge.NutritionDisplay;
import nutrition.NutritionView;

import repository.NutritionRepository;

/**
 * Builds the object graph for Response. The injected handler is a NutritionView, built from a
 * NutritionDisplay and a NutritionRepository.
 */
public final class ResponseComponent {

  public static ResponseComponent.Builder builder() {
    return new ResponseComponent.Builder();
  }

  public static final class Builder {
    private ResponseModule responseModule;

    private ActivityModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public ResponseComponent.Builder setResponseModule(ResponseModule responseModule) {
      this.responseModule = q4.b_2.b(responseModule);
      return this;
    }

    public ResponseComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = q4.b_2.b(appModule);
      return this;
    }

    /**
     * There is no setter for networkModule, so the first build creates one and later builds on the
     * same builder reuse it.
     */
    public ResponseInjector build() {
      q4.b_2.a(responseModule, ResponseModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      q4.b_2.a(appModule, ActivityModule.class);
      return new ResponseComponent.ResponseComponentImpl(responseModule, networkModule, appModule);
    }
  }

  private static final class ResponseComponentImpl implements ResponseInjector {
    private final ResponseComponent.ResponseComponentImpl self = this;

    private i5.a_2<Gson> gsonProvider;

    private i5.a_2<NutritionView> handlerProvider;

    private i5.a_2<NutritionDisplay> responseProvider;

    private i5.a_2<NutritionRepository> interceptorProvider;

    private i5.a_2<OkHttpClient> httpClientProvider;

    private i5.a_2<Request.Builder> requestBuilderProvider;

    private i5.a_2<ApiConfig> configProvider;

    private ResponseComponentImpl(ResponseModule responseModule, NetworkModule networkModule,
                                     ActivityModule appModule) {

      initialize(responseModule, networkModule, appModule);
    }

    /**
     * Each factory receives the fields' current values, so every input must be assigned first.
     * interceptorProvider needs the gson, client, request builder and config providers, and
     * handlerProvider needs responseProvider and interceptorProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ResponseModule responseModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.responseProvider = q4.a_2.a(ResponseDisplayFactory.create(responseModule));
      this.gsonProvider = q4.a_2.a(GsonModule_ProvideGsonFactory.create(networkModule));
      this.httpClientProvider = q4.a_2.a(OkHttpModule_ProvideOkHttpClientFactory.create(networkModule));
      this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule_ProvideRequestBuilderFactory.create(networkModule));
      this.configProvider = q4.a_2.a(ContextModule_ProvideApiConfigFactory.create(appModule));
      this.interceptorProvider = q4.a_2.a(ResponseRepositoryFactory.create(responseModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.handlerProvider = q4.a_2.a(ResponseViewFactory.create(responseModule, responseProvider, interceptorProvider));
    }

    @Override
    public void inject(Response request) {
      injectResponse(request);
    }

    /**
     * Only the handler is set. It is fetched from the provider on every inject call.
     */
    @CanIgnoreReturnValue
    private Response injectResponse(Response instance) {
      ResponseMembersInjector.injectHandler(instance, handlerProvider.get());
      return instance;
    }
  }
}
