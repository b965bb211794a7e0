package components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import ui.NotificationsService;
import ui.NotificationsService_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import service.ServiceController;
import service.ServiceSource;

import di.ActivityModule;
import di.ContextModule_ApiCredentialsFactory;
import di.GsonModule_GetGsonFactory;
import di.NetworkModule;
import di.OkHttpModule_ProvideOkHttpClientFactory;
import di.RequestBuilderModule_RequestBuilderFactory;

import dagger.internal.Preconditions;

import api.ServiceNotificationsApi;

import modules.NotificationsServiceModule;
import modules.ServicePresenterModule_PresenterFactory;
import modules.ServiceRepositoryModule_ProvideRepositoryFactory;
import modules.ServiceSourceModule_PresenterFactory;

/**
 * Hand-wired injector for NotificationsService. Obtain it through builder() and call setModule and
 * setAppComponent before build().
 */
public final class ServiceComponent {
  private ServiceComponent() {
  }

  public static ServiceComponentBuilder builder() {
    return new ServiceComponentBuilder();
  }

  private static final class ServiceComponentImpl implements ServiceInjector {
    private final ServiceComponentImpl self = this;

    private i5.a_2<ServiceSource> presenterProvider;

    private i5.a_2<Gson> gsonProvider;

    private i5.a_2<OkHttpClient> okHttpClientProvider;

    private i5.a_2<Request.Builder> requestBuilderProvider;

    private i5.a_2<ApiConfig> credentialsProvider;

    private i5.a_2<ServiceNotificationsApi> repositoryProvider;

    private i5.a_2<ServiceController> presenter;

    private ServiceComponentImpl(NotificationsServiceModule notificationsServiceModuleParam,
        NetworkModule networkModuleParam, ActivityModule activityModuleParam) {

      initialize(notificationsServiceModuleParam, networkModuleParam, activityModuleParam);

    }

    /**
     * Order matters here. The repository factory receives the gson, client, request builder and
     * credentials provider fields, and the presenter factory receives the source and repository
     * fields. Each field must therefore be assigned before the line that reads it, or a null
     * provider is passed on.
     */
    private void initialize(final NotificationsServiceModule notificationsServiceModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule activityModuleParam) {
      this.presenterProvider = q4.a_2.a(ServiceSourceModule_PresenterFactory.create(notificationsServiceModuleParam))
      ;
      this.gsonProvider = q4.a_2.a(GsonModule_GetGsonFactory.create(networkModuleParam))
      ;
      this.okHttpClientProvider = q4.a_2.a(OkHttpModule_ProvideOkHttpClientFactory.create(networkModuleParam))
      ;
      this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule_RequestBuilderFactory.create(networkModuleParam))
      ;
      this.credentialsProvider = q4.a_2.a(ContextModule_ApiCredentialsFactory.create(activityModuleParam))
      ;
      this.repositoryProvider = q4.a_2.a(ServiceRepositoryModule_ProvideRepositoryFactory.create(notificationsServiceModuleParam, gsonProvider, okHttpClientProvider, requestBuilderProvider, credentialsProvider))
      ;
      this.presenter = q4.a_2.a(ServicePresenterModule_PresenterFactory.create(notificationsServiceModuleParam, presenterProvider, repositoryProvider))
      ;
    }

    @CanIgnoreReturnValue
    private NotificationsService injectNotificationsService(NotificationsService instance) {
      // Each injectService call asks the presenter provider again. Whether the same controller
      // comes back depends on that provider.
      NotificationsService_MembersInjector.injectNotifications(instance, presenter.get());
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
      // Null is rejected here with NullPointerException instead of surfacing at build().
      this.notificationsServiceModuleParam = Preconditions.checkNotNull(notificationsServiceModuleParam);
      return this;
    }

    public ServiceComponentBuilder setAppComponent(ActivityModule activityModuleParam) {
      this.activityModuleParam = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException if setModule or setAppComponent was skipped. NetworkModule has
     * no setter, so it is always created here.
     */
    public ServiceInjector build() {
      Preconditions.checkBuilderRequirement(notificationsServiceModuleParam, NotificationsServiceModule.class);
      if (networkModuleParam == null) {
        this.networkModuleParam = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
      return new ServiceComponentImpl(notificationsServiceModuleParam, networkModuleParam, activityModuleParam);
    }
  }
}
