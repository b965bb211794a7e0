/*
 * Component that builds the workout screen's presenter and injects it into a ProfileFragment. Its
 * Builder takes a WorkoutsModule and an ActivityModule, adds a default NetworkModule and passes
 * the three to ProfileComponentImpl. initialize creates memoized providers in dependency order:
 * view, Gson, HTTP client, request builder and config, then the workouts API from four of them,
 * and last the presenter from the view and API. inject reads the presenter from that final
 * provider.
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

import workoutscreen.WorkoutScreenView;
import workoutscreen.WorkoutScreenPresenter;
import api.WorkoutsApi;

import completion.ProfileFragment;
import completion.ProfileFragmentInjector;

import di.WorkoutsApiFactory;
import di.WorkoutsModule;
import di.WorkoutsPresenterFactory;
import di.WorkoutsRepositoryFactory;

public final class ProfileComponent {
  private ProfileComponent() {}

  /**
   * The returned Builder needs workoutsModule and activityModule set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private WorkoutsModule workoutsModule;

    /**
     * Has no setter, so build() always replaces the null with a new NetworkModule.
     */
    private NetworkModule networkModule;

    private ActivityModule activityModule;

    private Builder() {}

    public Builder workoutsModule(WorkoutsModule workoutsModule) {
      // Null throws here; omitting the call is caught by build().
      this.workoutsModule = Preconditions.checkNotNull(workoutsModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ProfileInjector build() {
      // checkBuilderRequirement throws IllegalStateException for a workouts module that was never
      // set; the activity module is checked below.
      Preconditions.checkBuilderRequirement(workoutsModule, WorkoutsModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The caller sees only ProfileInjector.
      return new ProfileComponentImpl(workoutsModule, networkModule, activityModule);
    }
  }

  private static final class ProfileComponentImpl implements ProfileInjector {
    private final ProfileComponentImpl self = this;

    private Provider<WorkoutScreenView> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> clientProvider;

    private Provider<Request.Builder> builderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<WorkoutsApi> apiProvider;

    private Provider<WorkoutScreenPresenter> presenterProvider;

    private ProfileComponentImpl(
        WorkoutsModule workoutsModuleParam,
        NetworkModule networkModuleParam,
        ActivityModule activityModuleParam) {

      initialize(workoutsModuleParam, networkModuleParam, activityModuleParam);
    }

    private void initialize(
        final WorkoutsModule workoutsModuleParam,
        final NetworkModule networkModuleParam,
        final ActivityModule activityModuleParam) {
      // Each DoubleCheck wrapper runs its factory once per component and returns that same object
      // on later get() calls.
      this.viewProvider =
          DoubleCheck.provider(WorkoutsRepositoryFactory.create(workoutsModuleParam));

      // Gson, client and request builder share the single NetworkModule given by the Builder.
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));

      this.clientProvider =
          DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));

      this.builderProvider =
          DoubleCheck.provider(
              RequestBuilderModule.provideRequestBuilder(networkModuleParam));

      this.configProvider =
          DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam));

      // Uses the four providers set above; Java reads each field here, so putting this assignment
      // earlier would give the factory null.
      this.apiProvider =
          DoubleCheck.provider(
              WorkoutsApiFactory.create(
                  workoutsModuleParam,
                  gsonProvider,
                  clientProvider,
                  builderProvider,
                  configProvider));

      // Depends on viewProvider and apiProvider, both of which are assigned above.
      this.presenterProvider =
          DoubleCheck.provider(
              WorkoutsPresenterFactory.create(workoutsModuleParam, viewProvider, apiProvider));
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // The first injection creates the presenter; later ProfileFragment injections through this
      // component reuse it.
      ProfileFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment instance) {
      injectProfileFragment(instance);
    }
  }
}
