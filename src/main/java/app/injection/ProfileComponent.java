/*
 * Supplies a ProfileScreen with a NutritionProgramView presenter built from a ProfileModule, an
 * ActivityModule and a default NetworkModule. build checks the two required modules and constructs
 * the private component, whose initialize links memoizing providers so that the
 * NutritionProgramListView binding and a ProfileService, made from Gson, OkHttpClient,
 * Request.Builder and ApiConfig, combine into the presenter. inject pulls the presenter from the
 * last provider, which lazily creates everything beneath it.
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

import modules.ProfileContextModule;
import modules.ProfileHandlerModule;
import modules.ProfileModule;
import modules.ProfileServiceModule;

import app.nutrition.presenter.NutritionProgramListView;
import app.nutrition.presenter.NutritionProgramView;

import programs.ProfileScreen;
import programs.ProfileScreenInjector;

import interactor.ProfileService;

public final class ProfileComponent {
  /**
   * Returns a new, empty builder; nothing is checked until build.
   */
  public static ProfileComponentBuilder builder() {

    return new ProfileComponentBuilder();
  }

  public static final class ProfileComponentBuilder {
    private ProfileModule profileModule;

    private NetworkModule networkModule;

    private ActivityModule utilModule;

    private ProfileComponentBuilder() {
    }

    /**
     * The null check throws NullPointerException here, at the call, instead of leaving the failure
     * to build.
     */
    public ProfileComponentBuilder setProfileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public ProfileComponentBuilder setUtilModule(ActivityModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    /**
     * A missing ProfileModule or ActivityModule causes an IllegalStateException naming that module
     * class. The NetworkModule is created here because the builder offers no way to set one.
     */
    public ProfileInjector build() {
      Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(utilModule, ActivityModule.class);
      return new ProfileComponentImpl(profileModule, networkModule, utilModule);
    }
  }

  /**
   * Providers are cached per component, so two components built separately never share a
   * ProfileService or presenter.
   */
  private static final class ProfileComponentImpl implements ProfileInjector {
    private final ProfileComponentImpl profileComponentImpl = this;

    private Provider<NutritionProgramListView> viewProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Request.Builder> provideRequestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<ProfileService> provideProfileServiceProvider;

    private Provider<NutritionProgramView> provideProfileHandlerProvider;

    private ProfileComponentImpl(ProfileModule profileModuleParam, NetworkModule networkModuleParam,
        ActivityModule utilModuleParam) {

      initialize(profileModuleParam, networkModuleParam, utilModuleParam);
    }

    private void initialize(final ProfileModule profileModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule utilModuleParam) {
      // Every wrapper defers its factory until the first get and then keeps the result for all
      // later calls.
      this.viewProvider = DoubleCheck.provider(ProfileContextModule.provideView(profileModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));
      this.provideRequestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(utilModuleParam));
      this.provideProfileServiceProvider = DoubleCheck.provider(ProfileServiceModule.provideProfileService(profileModuleParam, provideGsonProvider, provideOkHttpClientProvider, provideRequestBuilderProvider, configProvider));
      // Depends on the ProfileModule view binding and the service above, so it must come after
      // both.
      this.provideProfileHandlerProvider = DoubleCheck.provider(ProfileHandlerModule.provideProfileHandler(profileModuleParam, viewProvider, provideProfileServiceProvider));
    }

    @CanIgnoreReturnValue
    private ProfileScreen injectProfileScreen(ProfileScreen instance) {
      // Within one component, every ProfileScreen passed in receives the same presenter instance,
      // since the provider caches it after the first get.
      ProfileScreenInjector.injectPresenter(instance, provideProfileHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileScreen activity) {
      injectProfileScreen(activity);
    }
  }
}
