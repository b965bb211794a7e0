package components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import ui.NotificationsFragment;
import ui.NotificationsFragment_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import fragment.FragmentController;
import fragment.FragmentSource;

import config.ApiConfig;

import di.ActivityModule;
import di.ContextModule_ApiCredentialsFactory;
import di.GsonModule_GetGsonFactory;
import di.NetworkModule;
import di.OkHttpModule_ProvideOkHttpClientFactory;
import di.RequestBuilderModule_RequestBuilderFactory;

import dagger.internal.Preconditions;

import api.FragmentNotificationsApi;

import modules.FragmentPresenterModule_PresenterFactory;
import modules.FragmentRepositoryModule_RepositoryFactory;
import modules.FragmentSourceModule_PresenterFactory;
import modules.NotificationsFragmentModule;

/**
 * Hand-wired injector for NotificationsFragment. Obtain it through builder() and call setModule
 * and setAppComponent before build().
 */
public final class ActivityComponent {
  private ActivityComponent() {
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  private static final class ActivityComponentImpl implements ActivityInjector {
    private final ActivityComponentImpl self = this;

    private i5.a_2<FragmentSource> presenterProvider;

    private i5.a_2<Gson> gsonProvider;

    private i5.a_2<OkHttpClient> okHttpClientProvider;

    private i5.a_2<Request.Builder> requestBuilderProvider;

    private i5.a_2<ApiConfig> credentialsProvider;

    private i5.a_2<FragmentNotificationsApi> repositoryProvider;

    private i5.a_2<FragmentController> presenter;

    private ActivityComponentImpl(NotificationsFragmentModule notificationsFragmentModuleParam,
        NetworkModule networkModuleParam, ActivityModule activityModuleParam) {

      initialize(notificationsFragmentModuleParam, networkModuleParam, activityModuleParam);

    }

    /**
     * Order matters here. The repository factory receives the gson, client, request builder and
     * credentials provider fields, and the presenter factory receives the source and repository
     * fields. Each field must therefore be assigned before the line that reads it, or a null
     * provider is passed on.
     */
    private void initialize(final NotificationsFragmentModule notificationsFragmentModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule activityModuleParam) {
      this.presenterProvider = q4.a_2.a(FragmentSourceModule_PresenterFactory.create(notificationsFragmentModuleParam))
      ;
      this.gsonProvider = q4.a_2.a(GsonModule_GetGsonFactory.create(networkModuleParam))
      ;
      this.okHttpClientProvider = q4.a_2.a(OkHttpModule_ProvideOkHttpClientFactory.create(networkModuleParam))
      ;
      this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule_RequestBuilderFactory.create(networkModuleParam))
      ;
      this.credentialsProvider = q4.a_2.a(ContextModule_ApiCredentialsFactory.create(activityModuleParam))
      ;
      this.repositoryProvider = q4.a_2.a(FragmentRepositoryModule_RepositoryFactory.create(notificationsFragmentModuleParam, gsonProvider, okHttpClientProvider, requestBuilderProvider, credentialsProvider))
      ;
      this.presenter = q4.a_2.a(FragmentPresenterModule_PresenterFactory.create(notificationsFragmentModuleParam, presenterProvider, repositoryProvider))
      ;
    }

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // Each injectActivity call asks the presenter provider again. Whether the same controller
      // comes back depends on that provider.
      NotificationsFragment_MembersInjector.injectNotifications(instance, presenter.get());
      return instance;
    }

    @Override
    public void injectActivity(NotificationsFragment instance) {
      injectNotificationsFragment(instance);
    }
  }

  public static final class ActivityComponentBuilder {
    private NotificationsFragmentModule notificationsFragmentModuleParam;

    private NetworkModule networkModuleParam;

    private ActivityModule activityModuleParam;

    private ActivityComponentBuilder() {
    }

    public ActivityComponentBuilder setModule(NotificationsFragmentModule notificationsFragmentModuleParam) {
      // Null is rejected here with NullPointerException instead of surfacing at build().
      this.notificationsFragmentModuleParam = Preconditions.checkNotNull(notificationsFragmentModuleParam);
      return this;
    }

    public ActivityComponentBuilder setAppComponent(ActivityModule activityModuleParam) {
      this.activityModuleParam = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException if setModule or setAppComponent was skipped. NetworkModule has
     * no setter, so it is always created here.
     */
    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(notificationsFragmentModuleParam, NotificationsFragmentModule.class);
      if (networkModuleParam == null) {
        this.networkModuleParam = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
      return new ActivityComponentImpl(notificationsFragmentModuleParam, networkModuleParam, activityModuleParam);
    }
  }
}
