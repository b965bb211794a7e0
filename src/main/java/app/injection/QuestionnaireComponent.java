/*
 * Gives a QuestionnaireScreen a SessionHandler presenter assembled from an AppModule, an
 * ActivityModule and a default NetworkModule. The builder records the two required modules, and
 * build validates them before creating the private component. Its initialize chains memoizing
 * providers: Gson, OkHttpClient, Request.Builder and ApiConfig produce a QuestionnaireService,
 * which joins the SessionRepository binding to make the SessionHandler. inject asks only for that
 * handler, and the request lazily builds the rest.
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

import modules.AppContextModule;
import modules.AppHandlerModule;
import modules.AppModule;
import modules.AppServiceModule;

import programs.QuestionnaireScreen;
import programs.ScreenMembersInjector;

import services.QuestionnaireService;

import session.SessionHandler;
import session.SessionRepository;

public final class QuestionnaireComponent {
  /**
   * Each call yields an independent builder with nothing set.
   */
  public static QuestionnaireComponentBuilder builder() {

    return new QuestionnaireComponentBuilder();
  }

  public static final class QuestionnaireComponentBuilder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private ActivityModule utilModule;

    private QuestionnaireComponentBuilder() {
    }

    /**
     * Rejects null immediately with a NullPointerException; the returned builder allows chaining.
     */
    public QuestionnaireComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public QuestionnaireComponentBuilder setUtilModule(ActivityModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    /**
     * Either required module left unset makes this throw IllegalStateException. The NetworkModule
     * has no setter, so the default one built here is the only one used.
     */
    public QuestionnaireInjector build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(utilModule, ActivityModule.class);
      return new QuestionnaireComponentImpl(appModule, networkModule, utilModule);
    }
  }

  /**
   * One component holds one cached instance per binding; building another component gives another,
   * unshared set.
   */
  private static final class QuestionnaireComponentImpl implements QuestionnaireInjector {
    private final QuestionnaireComponentImpl questionnaireComponentImpl = this;

    private Provider<SessionRepository> viewProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Request.Builder> provideRequestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<QuestionnaireService> provideQuestionnaireServiceProvider;

    private Provider<SessionHandler> provideSessionHandlerProvider;

    private QuestionnaireComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        ActivityModule utilModuleParam) {

      initialize(appModuleParam, networkModuleParam, utilModuleParam);
    }

    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final ActivityModule utilModuleParam) {
      // DoubleCheck makes each binding lazy and single within this component: the factory runs on
      // the first get and its object is reused.
      this.viewProvider = DoubleCheck.provider(AppContextModule.provideView(appModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));
      this.provideRequestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(utilModuleParam));
      this.provideQuestionnaireServiceProvider = DoubleCheck.provider(AppServiceModule.provideQuestionnaireService(appModuleParam, provideGsonProvider, provideOkHttpClientProvider, provideRequestBuilderProvider, configProvider));
      // Takes the SessionRepository binding and the service provider assigned just above, so it
      // has to stay the last assignment; placed earlier, it would receive a provider that is still
      // null.
      this.provideSessionHandlerProvider = DoubleCheck.provider(AppHandlerModule.provideSessionHandler(appModuleParam, viewProvider, provideQuestionnaireServiceProvider));
    }

    @CanIgnoreReturnValue
    private QuestionnaireScreen injectQuestionnaireScreen(
        QuestionnaireScreen instance) {
      // Each call hands the same cached SessionHandler to the screen passed in.
      ScreenMembersInjector.injectPresenter(instance, provideSessionHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(QuestionnaireScreen activity) {
      injectQuestionnaireScreen(activity);
    }
  }
}
