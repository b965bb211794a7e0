/*
 * Component that builds the plan screen's presenter and injects it into a NutritionFragment. The
 * Builder requires a PlansModule and an ActivityModule, supplies its own NetworkModule and passes
 * all three to NutritionComponentImpl. initialize sets up memoized providers in dependency order:
 * view, Gson, HTTP client, request builder and config, then the plans API from four of those, then
 * the presenter from the view and API. inject takes the presenter from the last provider.
 */
package app.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import javax.inject.Provider;

import planscreen.PlanScreenView;
import planscreen.PlanScreenPresenter;
import api.PlansApi;

import di.PlansApiFactory;
import di.PlansModule;
import di.PlansPresenterFactory;
import di.PlansRepositoryFactory;

import nutrition.NutritionFragment;
import nutrition.NutritionFragmentInjector;

public final class NutritionComponent {
  private NutritionComponent() {}

  /**
   * plansModule and activityModule must both be set on the returned Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PlansModule plansModule;

    /**
     * No setter is declared, so build() always creates this NetworkModule itself.
     */
    private NetworkModule networkModule;

    private ActivityModule activityModule;

    private Builder() {}

    public Builder plansModule(PlansModule plansModule) {
      // Passing null throws here; forgetting the call entirely fails in build().
      this.plansModule = Preconditions.checkNotNull(plansModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public NutritionInjector build() {
      // Throws IllegalStateException when plansModule() was never called; activityModule is
      // checked the same way below.
      Preconditions.checkBuilderRequirement(plansModule, PlansModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Returned as NutritionInjector, exposing only inject.
      return new NutritionComponentImpl(plansModule, networkModule, activityModule);
    }
  }

  private static final class NutritionComponentImpl implements NutritionInjector {
    private final NutritionComponentImpl self = this;

    private Provider<PlanScreenView> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> clientProvider;

    private Provider<Request.Builder> builderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<PlansApi> apiProvider;

    private Provider<PlanScreenPresenter> presenterProvider;

    private NutritionComponentImpl(
        PlansModule plansModuleParam,
        NetworkModule networkModuleParam,
        ActivityModule activityModuleParam) {

      initialize(plansModuleParam, networkModuleParam, activityModuleParam);
    }

    private void initialize(
        final PlansModule plansModuleParam,
        final NetworkModule networkModuleParam,
        final ActivityModule activityModuleParam) {
      // DoubleCheck caches each provider's first result, so each dependency is created at most
      // once per component.
      this.viewProvider =
          DoubleCheck.provider(PlansRepositoryFactory.create(plansModuleParam));

      // These three network providers all draw on the one NetworkModule from the Builder.
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));

      this.clientProvider =
          DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));

      this.builderProvider =
          DoubleCheck.provider(
              RequestBuilderModule.provideRequestBuilder(networkModuleParam));

      this.configProvider =
          DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam));

      // Needs the four providers assigned just above; each field is read now, so moving this line
      // up would pass null.
      this.apiProvider =
          DoubleCheck.provider(
              PlansApiFactory.create(
                  plansModuleParam, gsonProvider, clientProvider, builderProvider, configProvider));

      // Depends on viewProvider and apiProvider, both of which are assigned above.
      this.presenterProvider =
          DoubleCheck.provider(PlansPresenterFactory.create(
                  plansModuleParam, viewProvider, apiProvider));
    }

    @CanIgnoreReturnValue
    private NutritionFragment injectNutritionFragment(NutritionFragment instance) {
      // The first call creates the presenter; any later NutritionFragment injected by this
      // component gets the same instance.
      NutritionFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NutritionFragment instance) {
      injectNutritionFragment(instance);
    }
  }
}
