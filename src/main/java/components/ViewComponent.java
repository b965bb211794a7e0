/*
 * Wires a NotificationPresenter into a NotificationsActivity. ViewComponentBuilder requires a
 * NotificationsActivityModule and an ActivityModule and creates a NetworkModule itself.
 * ViewComponentImpl turns these into DoubleCheck-wrapped providers where network values and config
 * feed the repository provider, and repository plus view feed the presenter provider. The only
 * public handle is ViewInjector, whose injectView pulls the presenter and sets it on the activity.
 */
package components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import notifications.NotificationPresenter;
import notifications.NotificationListener;

import router.NotificationsRouter;

import config.ApiConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import modules.ActivityPresenterModule_PresenterFactory;
import modules.ActivityRepositoryModule_RepositoryFactory;
import modules.ActivitySourceModule_ViewPresenterFactory;
import modules.NotificationsActivityModule;

import ui.NotificationsActivity;
import ui.NotificationsActivity_MembersInjector;

import javax.inject.Provider;

public final class ViewComponent {
  private ViewComponent() {
  }

  public static ViewComponentBuilder builder() {
    return new ViewComponentBuilder();
  }

  /**
   * Providers are held per instance, so separately built components keep separate presenters and
   * repositories.
   */
  private static final class ViewComponentImpl implements ViewInjector {
    private final ViewComponentImpl self = this;

    private Provider<NotificationListener> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<NotificationsRouter> repositoryProvider;

    private Provider<NotificationPresenter> presenterProvider;

    private ViewComponentImpl(NotificationsActivityModule notificationsActivityModuleParam,
        NetworkModule networkModuleParam, ActivityModule activityModuleParam) {

      initialize(notificationsActivityModuleParam, networkModuleParam, activityModuleParam);

    }

    /**
     * Order matters here. The repository factory receives the gson, client, request builder and
     * config provider fields, and the presenter factory receives the view and repository
     * fields. Each field must therefore be assigned before the line that reads it, or a null
     * provider is passed on.
     */
    private void initialize(final NotificationsActivityModule notificationsActivityModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule activityModuleParam) {
      // Wrapping with DoubleCheck.provider means the first get runs the factory and every later
      // get in this component returns the stored result.
      this.viewProvider = DoubleCheck.provider(ActivitySourceModule_ViewPresenterFactory.create(notificationsActivityModuleParam))
      ;
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam))
      ;
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam))
      ;
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam))
      ;
      // Config is the only provider built from activityModuleParam; the network-side providers all
      // use networkModuleParam.
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam))
      ;
      this.repositoryProvider = DoubleCheck.provider(ActivityRepositoryModule_RepositoryFactory.create(notificationsActivityModuleParam, gsonProvider, okHttpClientProvider, requestBuilderProvider, configProvider))
      ;
      this.presenterProvider = DoubleCheck.provider(ActivityPresenterModule_PresenterFactory.create(notificationsActivityModuleParam, viewProvider, repositoryProvider))
      ;
    }

    @CanIgnoreReturnValue
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // The first injection triggers the first get on presenterProvider and creates any
      // dependencies not yet requested. Activities injected afterwards by this component share the
      // presenter created then.
      NotificationsActivity_MembersInjector.injectNotifications(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void injectView(NotificationsActivity instance) {
      injectNotificationsActivity(instance);
    }
  }

  public static final class ViewComponentBuilder {
    private NotificationsActivityModule notificationsActivityModuleParam;

    private NetworkModule networkModuleParam;

    private ActivityModule activityModuleParam;

    private ViewComponentBuilder() {
    }

    public ViewComponentBuilder setModule(NotificationsActivityModule notificationsActivityModuleParam) {
      // checkNotNull throws NullPointerException on null and otherwise returns the module;
      // repeated calls keep the last one.
      this.notificationsActivityModuleParam = Preconditions.checkNotNull(notificationsActivityModuleParam);
      return this;
    }

    public ViewComponentBuilder setAppComponent(ActivityModule activityModuleParam) {
      this.activityModuleParam = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public ViewInjector build() {
      // Throws IllegalStateException when no NotificationsActivityModule was set, before any
      // component is created.
      Preconditions.checkBuilderRequirement(notificationsActivityModuleParam, NotificationsActivityModule.class);
      // No method here assigns networkModuleParam, so the first build creates and stores a
      // NetworkModule, and later builds from this builder reuse it.
      if (networkModuleParam == null) {
        this.networkModuleParam = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
      // A new component with its own cached providers is created on each build.
      return new ViewComponentImpl(notificationsActivityModuleParam, networkModuleParam, activityModuleParam);
    }
  }
}
