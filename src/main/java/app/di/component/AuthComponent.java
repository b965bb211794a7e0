/*
 * Component that builds the exercise screen's presenter and injects it into an
 * AuthCompletionFragment. The Builder gathers the exercises and activity modules, supplies a
 * default NetworkModule and passes all three to AuthComponentImpl. Its initialize method chains
 * memoized providers: Gson, HTTP client, request builder and config feed the exercises API
 * provider, which, together with the view provider, feeds the presenter provider. inject takes the
 * presenter from that chain and hands it to the fragment.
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

import exercisescreen.ExerciseScreenView;
import exercisescreen.ExerciseScreenPresenter;
import api.ExercisesApi;

import completion.AuthCompletionFragment;
import completion.AuthCompletionFragmentInjector;

import di.ExercisesApiFactory;
import di.ExercisesModule;
import di.ExercisesPresenterFactory;
import di.ExercisesRepositoryFactory;

public final class AuthComponent {
  private AuthComponent() {}

  /**
   * exercisesModule and activityModule must both be set on the returned Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ExercisesModule exercisesModule;

    /**
     * No setter exists for this field, so build() always fills it with a new NetworkModule.
     */
    private NetworkModule networkModule;

    private ActivityModule activityModule;

    private Builder() {}

    public Builder exercisesModule(ExercisesModule exercisesModule) {
      // A null argument throws here; a setter that is never called is caught later, in build().
      this.exercisesModule = Preconditions.checkNotNull(exercisesModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public AuthInjector build() {
      // checkBuilderRequirement throws IllegalStateException when the module was never set; the
      // activity module gets the same check below.
      Preconditions.checkBuilderRequirement(exercisesModule, ExercisesModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Returned as AuthInjector, so callers see only the inject method.
      return new AuthComponentImpl(exercisesModule, networkModule, activityModule);
    }
  }

  private static final class AuthComponentImpl implements AuthInjector {
    private final AuthComponentImpl self = this;

    private Provider<ExerciseScreenView> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> clientProvider;

    private Provider<Request.Builder> builderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<ExercisesApi> apiProvider;

    private Provider<ExerciseScreenPresenter> presenterProvider;

    private AuthComponentImpl(
        ExercisesModule exercisesModuleParam,
        NetworkModule networkModuleParam,
        ActivityModule activityModuleParam) {

      initialize(exercisesModuleParam, networkModuleParam, activityModuleParam);
    }

    private void initialize(
        final ExercisesModule exercisesModuleParam,
        final NetworkModule networkModuleParam,
        final ActivityModule activityModuleParam) {
      // DoubleCheck memoizes each provider, so each underlying factory runs at most once per
      // component and later get() calls share that instance.
      this.viewProvider =
          DoubleCheck.provider(ExercisesRepositoryFactory.create(exercisesModuleParam));

      // Gson, client and request builder all come from the one NetworkModule the Builder supplied.
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));

      this.clientProvider =
          DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));

      this.builderProvider =
          DoubleCheck.provider(
              RequestBuilderModule.provideRequestBuilder(networkModuleParam));

      this.configProvider =
          DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam));

      // Receives the four providers assigned above; Java reads each field's current value here, so
      // moving this assignment earlier would pass null.
      this.apiProvider =
          DoubleCheck.provider(
              ExercisesApiFactory.create(
                  exercisesModuleParam,
                  gsonProvider,
                  clientProvider,
                  builderProvider,
                  configProvider));

      // Depends on viewProvider and apiProvider, both of which are assigned above.
      this.presenterProvider =
          DoubleCheck.provider(
              ExercisesPresenterFactory.create(exercisesModuleParam, viewProvider, apiProvider));
    }

    @CanIgnoreReturnValue
    private AuthCompletionFragment injectAuthCompletionFragment(AuthCompletionFragment instance) {
      // The first injection builds the presenter; any later fragment injected by this component
      // receives the same memoized presenter.
      AuthCompletionFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthCompletionFragment instance) {
      injectAuthCompletionFragment(instance);
    }
  }
}
