/*
 * Produces the graph that supplies a NotificationsService with a NotificationPresenter.
 * ServiceComponentBuilder collects a NotificationsServiceModule and an ActivityModule and adds a
 * NetworkModule, and the private implementation turns them into memoized providers. The gson,
 * client, request builder and config providers are inputs to the repository provider, which with
 * the view provider is an input to the presenter provider. Only ServiceInjector is exposed;
 * injectService reads the presenter and sets it on the service.
 */
package components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import ui.NotificationsService;
import ui.NotificationsService_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import notifications.NotificationPresenter;
import notifications.NotificationListener;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import router.NotificationsRouter;

import modules.NotificationsServiceModule;
import modules.ServicePresenterModule_PresenterFactory;
import modules.ServiceRepositoryModule_ProvideRepositoryFactory;
import modules.ServiceSourceModule_PresenterFactory;

import javax.inject.Provider;

public final class ServiceComponent {
  private ServiceComponent() {
  }

  public static ServiceComponentBuilder builder() {
    return new ServiceComponentBuilder();
  }

  /**
   * Each instance owns its providers, so separate components do not share presenters or
   * repositories.
   */
  private static final class ServiceComponentImpl implements ServiceInjector {
    private final ServiceComponentImpl self = this;

    private Provider<NotificationListener> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<NotificationsRouter> repositoryProvider;

    private Provider<NotificationPresenter> presenterProvider;

    private ServiceComponentImpl(NotificationsServiceModule notificationsServiceModuleParam,
        NetworkModule networkModuleParam, ActivityModule activityModuleParam) {

      initialize(notificationsServiceModuleParam, networkModuleParam, activityModuleParam);

    }

    /**
     * Order matters here. The repository factory receives the gson, client, request builder and
     * config provider fields, and the presenter factory receives the view and repository
     * fields. Each field must therefore be assigned before the line that reads it, or a null
     * provider is passed on.
     */
    private void initialize(final NotificationsServiceModule notificationsServiceModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule activityModuleParam) {
      // DoubleCheck.provider caches what the wrapped factory returns on the first get, so later
      // gets in this component return that object again.
      this.viewProvider = DoubleCheck.provider(ServiceSourceModule_PresenterFactory.create(notificationsServiceModuleParam))
      ;
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam))
      ;
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam))
      ;
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam))
      ;
      // This is the single use of activityModuleParam; gson, client and request builder come from
      // networkModuleParam instead.
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam))
      ;
      this.repositoryProvider = DoubleCheck.provider(ServiceRepositoryModule_ProvideRepositoryFactory.create(notificationsServiceModuleParam, gsonProvider, okHttpClientProvider, requestBuilderProvider, configProvider))
      ;
      this.presenterProvider = DoubleCheck.provider(ServicePresenterModule_PresenterFactory.create(notificationsServiceModuleParam, viewProvider, repositoryProvider))
      ;
    }

    @CanIgnoreReturnValue
    private NotificationsService injectNotificationsService(NotificationsService instance) {
      // The presenter is obtained lazily on the first injection, which also creates any of its
      // dependencies not already requested. Injecting another service through the same component
      // gives it the same presenter.
      NotificationsService_MembersInjector.injectNotifications(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void injectService(NotificationsService instance) {
      injectNotificationsService(instance);
    }
  }

  public static final class ServiceComponentBuilder {
    private NotificationsServiceModule notificationsServiceModuleParam;

    private NetworkModule networkModuleParam;

    private ActivityModule activityModuleParam;

    private ServiceComponentBuilder() {
    }

    public ServiceComponentBuilder setModule(NotificationsServiceModule notificationsServiceModuleParam) {
      // Rejects null immediately with NullPointerException; a second call replaces the stored
      // module.
      this.notificationsServiceModuleParam = Preconditions.checkNotNull(notificationsServiceModuleParam);
      return this;
    }

    public ServiceComponentBuilder setAppComponent(ActivityModule activityModuleParam) {
      this.activityModuleParam = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public ServiceInjector build() {
      // If setModule was never called, this throws IllegalStateException before any component
      // state is built.
      Preconditions.checkBuilderRequirement(notificationsServiceModuleParam, NotificationsServiceModule.class);
      // Nothing in this builder sets networkModuleParam, so the first build creates a
      // NetworkModule and keeps it for later builds on this builder.
      if (networkModuleParam == null) {
        this.networkModuleParam = new NetworkModule();
      }
      // The network default is stored before this check, so a build that fails here still leaves
      // the builder holding that NetworkModule.
      Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
      // Each build returns a new component with fresh cached providers.
      return new ServiceComponentImpl(notificationsServiceModuleParam, networkModuleParam, activityModuleParam);
    }
  }
}
