/*
 * Component that builds the progress screen's presenter and injects it into a WorkoutFragment. The
 * Builder requires a ProgressModule and an ActivityModule, fills in a NetworkModule and gives all
 * three to WorkoutComponentImpl. initialize sets up memoized providers in dependency order: view,
 * Gson, HTTP client, request builder and config, then the progress API from four of those, then
 * the presenter from the view and API. inject pulls the presenter from the end of that chain.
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

import progressscreen.ProgressScreenView;
import progressscreen.ProgressScreenPresenter;
import api.ProgressApi;

import completion.WorkoutFragment;
import completion.WorkoutFragmentInjector;

import di.ProgressApiFactory;
import di.ProgressModule;
import di.ProgressPresenterFactory;
import di.ProgressRepositoryFactory;

public final class WorkoutComponent {
  private WorkoutComponent() {}

  /**
   * progressModule and activityModule must both be set on the returned Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProgressModule progressModule;

    /**
     * Never set from outside, because no setter exists; build() always supplies a new
     * NetworkModule.
     */
    private NetworkModule networkModule;

    private ActivityModule activityModule;

    private Builder() {}

    public Builder progressModule(ProgressModule progressModule) {
      // A null argument fails at once; a call that never happens fails in build().
      this.progressModule = Preconditions.checkNotNull(progressModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public WorkoutInjector build() {
      // Throws IllegalStateException if progressModule() was skipped; the activity module gets the
      // same check below.
      Preconditions.checkBuilderRequirement(progressModule, ProgressModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Exposed only as WorkoutInjector.
      return new WorkoutComponentImpl(progressModule, networkModule, activityModule);
    }
  }

  private static final class WorkoutComponentImpl implements WorkoutInjector {
    private final WorkoutComponentImpl self = this;

    private Provider<ProgressScreenView> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> clientProvider;

    private Provider<Request.Builder> builderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<ProgressApi> apiProvider;

    private Provider<ProgressScreenPresenter> presenterProvider;

    private WorkoutComponentImpl(
        ProgressModule progressModuleParam,
        NetworkModule networkModuleParam,
        ActivityModule activityModuleParam) {

      initialize(progressModuleParam, networkModuleParam, activityModuleParam);
    }

    private void initialize(
        final ProgressModule progressModuleParam,
        final NetworkModule networkModuleParam,
        final ActivityModule activityModuleParam) {
      // DoubleCheck makes each provider return one shared instance for the life of this component.
      this.viewProvider =
          DoubleCheck.provider(ProgressRepositoryFactory.create(progressModuleParam));

      // The three network providers draw on the one NetworkModule from the Builder.
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));

      this.clientProvider =
          DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));

      this.builderProvider =
          DoubleCheck.provider(
              RequestBuilderModule.provideRequestBuilder(networkModuleParam));

      this.configProvider =
          DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam));

      // Depends on the four providers assigned above; each field's value is read now, so
      // reordering would pass null into the factory.
      this.apiProvider =
          DoubleCheck.provider(
              ProgressApiFactory.create(
                  progressModuleParam,
                  gsonProvider,
                  clientProvider,
                  builderProvider,
                  configProvider));

      // Depends on viewProvider and apiProvider, both of which are assigned above.
      this.presenterProvider =
          DoubleCheck.provider(
              ProgressPresenterFactory.create(progressModuleParam, viewProvider, apiProvider));
    }

    @CanIgnoreReturnValue
    private WorkoutFragment injectWorkoutFragment(WorkoutFragment instance) {
      // The presenter is built on the first injection and reused for any later WorkoutFragment
      // injected by this component.
      WorkoutFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkoutFragment instance) {
      injectWorkoutFragment(instance);
    }
  }
}
