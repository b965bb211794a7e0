package app.insight.inject;

import android.content.Context;

import core.ActivityModule;
import core.ContextModule_ProvideApiConfigFactory;
import core.GsonModule_ProvideGsonFactory;
import core.NetworkModule;
import core.OkHttpModule_ProvideOkHttpClientFactory;
import core.PreferencesModule_ProvidePreferencesFactory;
import core.RequestBuilderModule_ProvideRequestBuilderFactory;
import core.ServiceModule_ProvideContextFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import insightmodules.AuthManagerFactory;
import insightmodules.InsightActionsFactory;
import insightmodules.InsightModule;
import insightmodules.InsightViewFactory;

import config.ApiConfig;
import prefs.Preferences;
import insight.InsightActions;
import insight.InsightView;
import auth.AuthManager;

import base.BaseActivityMembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import us.obvetra.app.insight.ui.activities.InsightActivity;
import us.obvetra.app.insight.ui.activities.InsightActivityMembersInjector;

/**
 * Builds the object graph for InsightActivity from an InsightModule and an ActivityModule. The
 * NetworkModule is always created inside the builder.
 */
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
      this.insightModule = q4.b_2.b(insightModule);
      return this;
    }

    public InsightComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = q4.b_2.b(appModule);
      return this;
    }

    /**
     * There is no setter for networkModule, so the first build creates one. Later builds on the
     * same builder reuse that instance.
     */
    public InsightMembersInjector build() {
      q4.b_2.a(insightModule, InsightModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      q4.b_2.a(appModule, ActivityModule.class);
      return new InsightComponent.InsightComponentImpl(insightModule, networkModule, appModule);
    }
  }

  private static final class InsightComponentImpl implements InsightMembersInjector {
    private final InsightComponent.InsightComponentImpl self = this;

    private i5.a_2<Preferences> preferencesProvider;

    private i5.a_2<Context> contextProvider;

    private i5.a_2<ApiConfig> configProvider;

    /**
     * Despite its name, this field supplies the InsightView.
     */
    private i5.a_2<InsightView> sessionProvider;

    private i5.a_2<Gson> gsonProvider;

    private i5.a_2<OkHttpClient> httpClientProvider;

    private i5.a_2<Request.Builder> requestBuilderProvider;

    private i5.a_2<AuthManager> authProvider;

    /**
     * Despite its name, this field supplies the InsightActions, which are built from
     * sessionProvider and authProvider.
     */
    private i5.a_2<InsightActions> tokenProvider;

    private InsightComponentImpl(InsightModule insightModule, NetworkModule networkModule,
        ActivityModule appModule) {
      initialize(insightModule, networkModule, appModule);
    }

    /**
     * Order matters because each factory receives the provider fields' current values, and an
     * unassigned field is still null. contextProvider must precede preferencesProvider,
     * configProvider must precede authProvider, and sessionProvider and authProvider must precede
     * tokenProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InsightModule insightModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.configProvider = q4.a_2.a(ContextModule_ProvideApiConfigFactory.create(appModule));
      this.contextProvider = q4.a_2.a(ServiceModule_ProvideContextFactory.create(appModule));
      this.preferencesProvider = q4.a_2.a(PreferencesModule_ProvidePreferencesFactory.create(appModule, contextProvider));
      this.sessionProvider = q4.a_2.a(InsightViewFactory.create(insightModule));
      this.gsonProvider = q4.a_2.a(GsonModule_ProvideGsonFactory.create(networkModule));
      this.httpClientProvider = q4.a_2.a(OkHttpModule_ProvideOkHttpClientFactory.create(networkModule));
      this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule_ProvideRequestBuilderFactory.create(networkModule));
      this.authProvider = q4.a_2.a(AuthManagerFactory.create(insightModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.tokenProvider = q4.a_2.a(InsightActionsFactory.create(insightModule, sessionProvider, authProvider));
    }

    /**
     * Sets the base activity's config and preferences first, then the activity's own
     * InsightActions. Each call asks the providers again.
     */
    @CanIgnoreReturnValue
    private InsightActivity injectActivity(InsightActivity instance) {
      BaseActivityMembersInjector.injectConfig(instance, configProvider.get());
      BaseActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
      InsightActivityMembersInjector.injectActions(instance, tokenProvider.get());
      return instance;
    }

    @Override
    public void inject(InsightActivity activity) {
      injectActivity(activity);
    }
  }
}
