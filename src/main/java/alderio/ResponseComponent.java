/*
 * Wires the object graph that gives a Response its handler, which is typed NutritionView. The
 * builder needs a ResponseModule and an ActivityModule and makes its own NetworkModule. Initialize
 * links providers in dependency order: the NutritionDisplay and the network pieces come first.
 * Gson, the HTTP client, the request builder and the config build the NutritionRepository. The
 * display and the repository build the handler. DoubleCheck wrapping means each of these objects
 * is created once per component, the first time something asks for it.
 */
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
import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import app.nutrition.bridge.NutritionDisplay;
import app.nutrition.bridge.NutritionView;

import repository.NutritionRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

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
      // checkNotNull rejects a null module immediately, so the failure shows at this call rather
      // than at build.
      this.responseModule = Preconditions.checkNotNull(responseModule);
      return this;
    }

    public ResponseComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ResponseInjector build() {
      // Throws IllegalStateException when setResponseModule was not called; appModule gets the
      // same check after the network module is filled in.
      Preconditions.checkBuilderRequirement(responseModule, ResponseModule.class);
      // With no setter for networkModule this is always null, so every component builds a new
      // NetworkModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      return new ResponseComponent.ResponseComponentImpl(responseModule, networkModule, appModule);
    }
  }

  private static final class ResponseComponentImpl implements ResponseInjector {
    private final ResponseComponent.ResponseComponentImpl self = this;

    private Provider<Gson> gsonProvider;

    /**
     * Holds the NutritionView handler that injectResponse assigns; ResponseViewFactory builds it
     * from displayProvider and repositoryProvider.
     */
    private Provider<NutritionView> handlerProvider;

    /**
     * Supplies the NutritionDisplay from the response module; this component uses it only as an
     * input to the handler.
     */
    private Provider<NutritionDisplay> displayProvider;

    private Provider<NutritionRepository> repositoryProvider;

    private Provider<OkHttpClient> httpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private ResponseComponentImpl(ResponseModule responseModule, NetworkModule networkModule,
                                     ActivityModule appModule) {

      initialize(responseModule, networkModule, appModule);
    }

    /**
     * Each factory receives the fields' current values, so every input must be assigned first.
     * repositoryProvider needs the gson, client, request builder and config providers, and
     * handlerProvider needs displayProvider and repositoryProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ResponseModule responseModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.displayProvider = DoubleCheck.provider(ResponseDisplayFactory.create(responseModule));
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModule));
      this.httpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModule));
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModule));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appModule));
      // The factory gets the four provider objects, not their values, so Gson, the client, the
      // request builder and the config are not created until the repository is first requested.
      this.repositoryProvider = DoubleCheck.provider(ResponseRepositoryFactory.create(responseModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.handlerProvider = DoubleCheck.provider(ResponseViewFactory.create(responseModule, displayProvider, repositoryProvider));
    }

    @Override
    public void inject(Response request) {
      injectResponse(request);
    }

    @CanIgnoreReturnValue
    private Response injectResponse(Response instance) {
      // The handler is scoped, so every Response injected by this component receives the same
      // NutritionView object.
      ResponseMembersInjector.injectHandler(instance, handlerProvider.get());
      return instance;
    }
  }
}
