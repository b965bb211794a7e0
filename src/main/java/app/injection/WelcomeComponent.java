/*
 * Builds the presenter for a WelcomeScreen from a WelcomeModule, an ActivityModule and a default
 * NetworkModule. build checks the two required modules and constructs the private component, where
 * initialize sets up memoizing providers: Gson, OkHttpClient, Request.Builder and ApiConfig go
 * into a SettingsService, and that service plus the ProgramCallbacks binding go into a
 * ProgramView. inject fetches the ProgramView, which creates its dependencies on first use.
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

import modules.WelcomeContextModule;
import modules.WelcomeHandlerModule;
import modules.WelcomeModule;
import modules.WelcomeServiceModule;

import programs.WelcomeScreen;
import programs.WelcomeScreenInjector;

import app.settings.SettingsService;

import app.program.details.ProgramCallbacks;
import app.program.details.ProgramView;

public final class WelcomeComponent {
  /**
   * Each call produces a separate builder with no modules recorded.
   */
  public static WelcomeComponentBuilder builder() {

    return new WelcomeComponentBuilder();
  }

  public static final class WelcomeComponentBuilder {
    private WelcomeModule welcomeModule;

    private NetworkModule networkModule;

    private ActivityModule utilModule;

    private WelcomeComponentBuilder() {
    }

    /**
     * A null argument fails here with NullPointerException; a valid one is stored and the builder
     * returned.
     */
    public WelcomeComponentBuilder setWelcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }

    public WelcomeComponentBuilder setUtilModule(ActivityModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    /**
     * Throws IllegalStateException if WelcomeModule or ActivityModule was never supplied. The
     * NetworkModule is always a default instance because the builder has no setter for it.
     */
    public WelcomeInjector build() {
      Preconditions.checkBuilderRequirement(welcomeModule, WelcomeModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(utilModule, ActivityModule.class);
      return new WelcomeComponentImpl(welcomeModule, networkModule, utilModule);
    }
  }

  /**
   * Each instance owns its own cached objects, so two WelcomeComponents never share a service or
   * presenter.
   */
  private static final class WelcomeComponentImpl implements WelcomeInjector {
    private final WelcomeComponentImpl welcomeComponentImpl = this;

    private Provider<ProgramCallbacks> viewProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Request.Builder> provideRequestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<SettingsService> provideWelcomeServiceProvider;

    private Provider<ProgramView> provideWelcomeHandlerProvider;

    private WelcomeComponentImpl(WelcomeModule welcomeModuleParam, NetworkModule networkModuleParam,
        ActivityModule utilModuleParam) {

      initialize(welcomeModuleParam, networkModuleParam, utilModuleParam);
    }

    private void initialize(final WelcomeModule welcomeModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule utilModuleParam) {
      // A DoubleCheck provider delays its factory until the first get and then returns that same
      // object every time.
      this.viewProvider = DoubleCheck.provider(WelcomeContextModule.provideView(welcomeModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));
      this.provideRequestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(utilModuleParam));
      this.provideWelcomeServiceProvider = DoubleCheck.provider(WelcomeServiceModule.provideWelcomeService(welcomeModuleParam, provideGsonProvider, provideOkHttpClientProvider, provideRequestBuilderProvider, configProvider));
      // Uses both the ProgramCallbacks binding and the service provider assigned above, so it must
      // come after them; moved earlier, it would capture null providers.
      this.provideWelcomeHandlerProvider = DoubleCheck.provider(WelcomeHandlerModule.provideWelcomeHandler(welcomeModuleParam, viewProvider, provideWelcomeServiceProvider));
    }

    @CanIgnoreReturnValue
    private WelcomeScreen injectWelcomeScreen(WelcomeScreen instance) {
      // Every screen injected by this component receives the same cached ProgramView.
      WelcomeScreenInjector.injectPresenter(instance, provideWelcomeHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(WelcomeScreen activity) {
      injectWelcomeScreen(activity);
    }
  }
}
