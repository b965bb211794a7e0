/*
 * Component that builds the resource screen's presenter and injects it into a CompletionFragment.
 * Its Builder requires a ResourcesModule and an ActivityModule, creates a NetworkModule itself and
 * hands all three to AppComponentImpl. initialize then links memoized providers in dependency
 * order: view, Gson, HTTP client, request builder and config first, then the resources API built
 * from four of them, then the presenter built from the view and API providers. inject pulls the
 * presenter from the end of that chain.
 */
package app.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import api.ResourcesApi;
import resourcescreen.ResourceScreenPresenter;
import resourcescreen.ResourceScreenView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import javax.inject.Provider;

import completion.CompletionFragment;
import completion.CompletionFragmentInjector;

import di.ResourcesApiFactory;
import di.ResourcesModule;
import di.ResourcesPresenterFactory;
import di.ResourcesRepositoryFactory;

public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Both resourcesModule and activityModule must be set on the returned Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ResourcesModule resourcesModule;

    /**
     * Never set from outside, because no setter exists; build() always supplies a fresh
     * NetworkModule.
     */
    private NetworkModule networkModule;

    private ActivityModule activityModule;

    private Builder() {}

    public Builder resourcesModule(ResourcesModule resourcesModule) {
      // Null throws immediately; a module that is never set is reported by build() instead.
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public AppInjector build() {
      // Throws IllegalStateException if resourcesModule() was not called; activityModule gets the
      // same check two lines below.
      Preconditions.checkBuilderRequirement(resourcesModule, ResourcesModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Callers receive only the AppInjector interface, not the implementation.
      return new AppComponentImpl(resourcesModule, networkModule, activityModule);
    }
  }

  private static final class AppComponentImpl implements AppInjector {
    private final AppComponentImpl self = this;

    private Provider<ResourceScreenView> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> clientProvider;

    private Provider<Request.Builder> builderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<ResourcesApi> apiProvider;

    private Provider<ResourceScreenPresenter> presenterProvider;

    private AppComponentImpl(
        ResourcesModule resourcesModuleParam,
        NetworkModule networkModuleParam,
        ActivityModule activityModuleParam) {

      initialize(resourcesModuleParam, networkModuleParam, activityModuleParam);
    }

    private void initialize(
        final ResourcesModule resourcesModuleParam,
        final NetworkModule networkModuleParam,
        final ActivityModule activityModuleParam) {
      // DoubleCheck.provider wraps each factory so it produces one instance per component, reused
      // by every later get().
      this.viewProvider =
          DoubleCheck.provider(ResourcesRepositoryFactory.create(resourcesModuleParam));

      // The Gson, client and request-builder providers share the single NetworkModule passed in
      // from the Builder.
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));

      this.clientProvider =
          DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));

      this.builderProvider =
          DoubleCheck.provider(
              RequestBuilderModule.provideRequestBuilder(networkModuleParam));

      this.configProvider =
          DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam));

      // Takes the four providers built above; each field is read at this point, so reordering
      // these assignments would hand null to the factory.
      this.apiProvider =
          DoubleCheck.provider(
              ResourcesApiFactory.create(
                  resourcesModuleParam,
                  gsonProvider,
                  clientProvider,
                  builderProvider,
                  configProvider));

      // Depends on viewProvider and apiProvider, both of which are assigned above.
      this.presenterProvider =
          DoubleCheck.provider(
              ResourcesPresenterFactory.create(resourcesModuleParam, viewProvider, apiProvider));
    }

    @CanIgnoreReturnValue
    private CompletionFragment injectCompletionFragment(CompletionFragment instance) {
      // The presenter is created on the first injection and reused for any later
      // CompletionFragment injected by this component.
      CompletionFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CompletionFragment instance) {
      injectCompletionFragment(instance);
    }
  }
}
