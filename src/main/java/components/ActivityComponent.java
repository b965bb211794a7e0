/*
 * Builds the object graph that gives a NotificationsFragment its NotificationPresenter. The
 * builder gathers a NotificationsFragmentModule and an ActivityModule, adds a NetworkModule of its
 * own, and passes all three to a private implementation whose providers feed each other. Gson,
 * client, request builder and config feed the repository provider, and that together with the view
 * provider feeds the presenter provider. Callers see only ActivityInjector, whose injectActivity
 * pulls the presenter and sets it on the fragment.
 */
package components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import ui.NotificationsFragment;
import ui.NotificationsFragment_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import notifications.NotificationPresenter;
import notifications.NotificationListener;

import config.ApiConfig;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import router.NotificationsRouter;

import modules.FragmentPresenterModule_PresenterFactory;
import modules.FragmentRepositoryModule_RepositoryFactory;
import modules.FragmentSourceModule_PresenterFactory;
import modules.NotificationsFragmentModule;

import javax.inject.Provider;

public final class ActivityComponent {
  private ActivityComponent() {
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * All providers are instance fields, so two components never share a presenter or repository,
   * even when both come from one builder.
   */
  private static final class ActivityComponentImpl implements ActivityInjector {
    private final ActivityComponentImpl self = this;

    private Provider<NotificationListener> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<NotificationsRouter> repositoryProvider;

    private Provider<NotificationPresenter> presenterProvider;

    private ActivityComponentImpl(NotificationsFragmentModule notificationsFragmentModuleParam,
        NetworkModule networkModuleParam, ActivityModule activityModuleParam) {

      initialize(notificationsFragmentModuleParam, networkModuleParam, activityModuleParam);

    }

    /**
     * Order matters here. The repository factory receives the gson, client, request builder and
     * config provider fields, and the presenter factory receives the view and repository
     * fields. Each field must therefore be assigned before the line that reads it, or a null
     * provider is passed on.
     */
    private void initialize(final NotificationsFragmentModule notificationsFragmentModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule activityModuleParam) {
      // DoubleCheck.provider memoizes each factory: the first get computes the value, and every
      // later get on this component returns that same object.
      this.viewProvider = DoubleCheck.provider(FragmentSourceModule_PresenterFactory.create(notificationsFragmentModuleParam))
      ;
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam))
      ;
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam))
      ;
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam))
      ;
      // Only the config comes from activityModuleParam; gson, client and request builder all come
      // from networkModuleParam.
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam))
      ;
      this.repositoryProvider = DoubleCheck.provider(FragmentRepositoryModule_RepositoryFactory.create(notificationsFragmentModuleParam, gsonProvider, okHttpClientProvider, requestBuilderProvider, configProvider))
      ;
      this.presenterProvider = DoubleCheck.provider(FragmentPresenterModule_PresenterFactory.create(notificationsFragmentModuleParam, viewProvider, repositoryProvider))
      ;
    }

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // The first injection is the first get on presenterProvider, so anything the presenter needs
      // that was not requested before is created here. Later injections through this component
      // receive the same presenter.
      NotificationsFragment_MembersInjector.injectNotifications(instance, presenterProvider.get());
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
      // checkNotNull throws NullPointerException on a null module and otherwise returns it.
      // Calling setModule again replaces the earlier module.
      this.notificationsFragmentModuleParam = Preconditions.checkNotNull(notificationsFragmentModuleParam);
      return this;
    }

    public ActivityComponentBuilder setAppComponent(ActivityModule activityModuleParam) {
      this.activityModuleParam = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public ActivityInjector build() {
      // checkBuilderRequirement throws IllegalStateException when a module was never set. For
      // example, builder().setAppComponent(m).build() fails here before any provider is built.
      Preconditions.checkBuilderRequirement(notificationsFragmentModuleParam, NotificationsFragmentModule.class);
      // Nothing else in this builder assigns networkModuleParam, so the first build creates one
      // and stores it. A second build on the same builder reuses that NetworkModule.
      if (networkModuleParam == null) {
        this.networkModuleParam = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
      // Each build returns a fresh component with its own memoized providers.
      return new ActivityComponentImpl(notificationsFragmentModuleParam, networkModuleParam, activityModuleParam);
    }
  }
}
