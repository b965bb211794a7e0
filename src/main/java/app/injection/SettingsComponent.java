/*
 * Injects a ProgramController presenter into a ProgramListFragment, built from a SettingsModule,
 * an ActivityModule and a default NetworkModule. After build validates the modules, the private
 * component's initialize links memoizing providers: Gson, OkHttpClient, Request.Builder and
 * ApiConfig feed a ProgramInteractor, which combines with the ProgramView binding into the
 * controller. The first inject triggers creation of the whole chain through that last provider,
 * and later injects on the same component reuse it.
 */
package app.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import config.ApiConfig;

import modules.SettingsContextModule;
import modules.SettingsHandlerModule;
import modules.SettingsModule;
import modules.SettingsServiceModule;

import app.program.ProgramController;
import app.program.ProgramView;

import programs.ProgramListFragment;
import programs.ProgramListInjector;

import interactor.ProgramInteractor;

public final class SettingsComponent {
  /**
   * Returns a fresh builder; modules are set through its setters before build.
   */
  public static SettingsComponentBuilder builder() {

    return new SettingsComponentBuilder();
  }

  public static final class SettingsComponentBuilder {
    private SettingsModule settingsModule;

    private NetworkModule networkModule;

    private ActivityModule utilModule;

    private SettingsComponentBuilder() {
    }

    /**
     * Passing null throws NullPointerException right away; otherwise the module is stored and the
     * builder returned for chaining.
     */
    public SettingsComponentBuilder setSettingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public SettingsComponentBuilder setUtilModule(ActivityModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    /**
     * Fails with IllegalStateException when SettingsModule or ActivityModule is absent. Since the
     * NetworkModule cannot be supplied, a default one is always created on the first build.
     */
    public SettingsInjector build() {
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(utilModule, ActivityModule.class);
      return new SettingsComponentImpl(settingsModule, networkModule, utilModule);
    }
  }

  /**
   * Keeps a cached provider per binding, so objects are shared within this component but never
   * with another.
   */
  private static final class SettingsComponentImpl implements SettingsInjector {
    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<ProgramView> viewProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Request.Builder> provideRequestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<ProgramInteractor> provideSettingsServiceProvider;

    private Provider<ProgramController> provideSettingsHandlerProvider;

    private SettingsComponentImpl(SettingsModule settingsModuleParam,
        NetworkModule networkModuleParam, ActivityModule utilModuleParam) {

      initialize(settingsModuleParam, networkModuleParam, utilModuleParam);
    }

    private void initialize(final SettingsModule settingsModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule utilModuleParam) {
      // Each factory is wrapped so that it runs at most once, on the first get, and later gets
      // return the same object.
      this.viewProvider = DoubleCheck.provider(SettingsContextModule.provideView(settingsModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));
      this.provideRequestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(utilModuleParam));
      this.provideSettingsServiceProvider = DoubleCheck.provider(SettingsServiceModule.provideSettingsService(settingsModuleParam, provideGsonProvider, provideOkHttpClientProvider, provideRequestBuilderProvider, configProvider));
      // Combines the SettingsModule view binding with the service above; must remain after
      // both.
      this.provideSettingsHandlerProvider = DoubleCheck.provider(SettingsHandlerModule.provideSettingsHandler(settingsModuleParam, viewProvider, provideSettingsServiceProvider));
    }

    @CanIgnoreReturnValue
    private ProgramListFragment injectSettingsFragment(
        ProgramListFragment instance) {
      // The controller comes from a cached provider, so every fragment injected by this component
      // gets the same ProgramController.
      ProgramListInjector.injectPresenter(instance, provideSettingsHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgramListFragment fragment) {
      // Calls the private helper and drops the fragment it returns.
      injectSettingsFragment(fragment);
    }
  }
}
