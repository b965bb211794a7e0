/*
 * Builds the object graph for InsightActivity and fills three of its fields: the config and
 * preferences, which are declared through the base activity's injector, and the InsightActions.
 * The builder takes an InsightModule and an ActivityModule and always makes its own NetworkModule.
 * Initialize creates providers in dependency order. The context feeds the preferences, and Gson,
 * the HTTP client, the request builder and the config feed the AuthManager. The view and the
 * AuthManager feed the actions. Every provider is wrapped by DoubleCheck, so each object is
 * created once per component on first use.
 */
package app.insight.inject;

import android.content.Context;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.PreferencesModule;
import app.di.module.RequestBuilderModule;
import app.di.module.ServiceModule;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import insightmodules.AuthManagerFactory;
import insightmodules.InsightActionsFactory;
import insightmodules.InsightModule;
import insightmodules.InsightViewFactory;

import config.ApiConfig;
import storage.PreferencesManager;
import insight.InsightActions;
import insight.InsightView;
import auth.AuthManager;

import base.BaseActivityMembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import us.obvetra.app.insight.ui.activities.InsightActivity;
import us.obvetra.app.insight.ui.activities.InsightActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InsightComponent {

  public static InsightComponent.Builder builder() {
    return new InsightComponent.Builder();
  }

  public static final class Builder {
    private InsightModule insightModule;

    private ActivityModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public InsightComponent.Builder setInsightModule(InsightModule insightModule) {
      // Null is rejected here with a NullPointerException, so build never sees a null module that
      // was set explicitly.
      this.insightModule = Preconditions.checkNotNull(insightModule);
      return this;
    }

    public InsightComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public InsightMembersInjector build() {
      // Throws IllegalStateException if setInsightModule or setAppModule was never called.
      Preconditions.checkBuilderRequirement(insightModule, InsightModule.class);
      // Because the builder offers no setter for networkModule, this branch always runs and each
      // component owns a new NetworkModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      return new InsightComponent.InsightComponentImpl(insightModule, networkModule, appModule);
    }
  }

  private static final class InsightComponentImpl implements InsightMembersInjector {
    private final InsightComponent.InsightComponentImpl self = this;

    /**
     * Built from the activity module and contextProvider; it is injected into the base activity
     * fields.
     */
    private Provider<PreferencesManager> preferencesProvider;

    /**
     * Supplies the Context from the activity module; within this component it is used only to
     * build preferencesProvider.
     */
    private Provider<Context> contextProvider;

    /**
     * One scoped config serves two consumers: it is injected straight into the activity and is
     * also passed to the AuthManager factory.
     */
    private Provider<ApiConfig> configProvider;

    /**
     * Supplies the InsightView.
     */
    private Provider<InsightView> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> httpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    /**
     * Supplies the AuthManager, built from the Gson, HTTP client, request builder and config
     * providers; it is used only to build actionsProvider.
     */
    private Provider<AuthManager> authProvider;

    /**
     * Supplies the InsightActions, which are built from viewProvider and authProvider.
     */
    private Provider<InsightActions> actionsProvider;

    private InsightComponentImpl(InsightModule insightModule, NetworkModule networkModule,
        ActivityModule appModule) {
      initialize(insightModule, networkModule, appModule);
    }

    /**
     * Order matters because each factory receives the provider fields' current values, and an
     * unassigned field is still null. contextProvider must precede preferencesProvider,
     * configProvider must precede authProvider, and viewProvider and authProvider must precede
     * actionsProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InsightModule insightModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appModule));
      this.contextProvider = DoubleCheck.provider(ServiceModule.provideContext(appModule));
      this.preferencesProvider = DoubleCheck.provider(PreferencesModule.providePreferences(appModule, contextProvider));
      this.viewProvider = DoubleCheck.provider(InsightViewFactory.create(insightModule));
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModule));
      this.httpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModule));
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModule));
      // configProvider was assigned first in this method, so it is already set when the auth
      // factory receives it.
      this.authProvider = DoubleCheck.provider(AuthManagerFactory.create(insightModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.actionsProvider = DoubleCheck.provider(InsightActionsFactory.create(insightModule, viewProvider, authProvider));
    }

    @CanIgnoreReturnValue
    private InsightActivity injectActivity(InsightActivity instance) {
      // Each get returns this component's single scoped instance, so injecting a second
      // InsightActivity reuses the same config, preferences and actions objects.
      BaseActivityMembersInjector.injectConfig(instance, configProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
      // Resolving the actions is the first point that can build the view and the AuthManager,
      // along with its network objects, because DoubleCheck defers creation until get.
      InsightActivityMembersInjector.injectActions(instance, actionsProvider.get());
      return instance;
    }

    @Override
    public void inject(InsightActivity activity) {
      injectActivity(activity);
    }
  }
}
