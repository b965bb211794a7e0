/*
 * Assembles the dependencies that give a NotificationsDialog its NotificationPresenter.
 * FragmentComponentBuilder takes a NotificationsDialogModule and an ActivityModule, supplies a
 * NetworkModule itself, and constructs a private implementation. That implementation links cached
 * providers in a chain: network values and config go into the repository provider, and the
 * repository and view providers go into the presenter provider. The public result is a
 * FragmentInjector, whose injectFragment sets the presenter on the dialog.
 */
package components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import ui.NotificationsDialog;
import ui.NotificationsDialog_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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

import modules.DialogPresenterModule_PresenterFactory;
import modules.DialogRepositoryModule_RepositoryFactory;
import modules.DialogSourceModule_PresenterFactory;
import modules.NotificationsDialogModule;

import notifications.NotificationPresenter;
import notifications.NotificationListener;

import javax.inject.Provider;

public final class FragmentComponent {
  private FragmentComponent() {
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  /**
   * Providers are instance fields, so each component built here keeps its own presenter and
   * repository.
   */
  private static final class FragmentComponentImpl implements FragmentInjector {
    private final FragmentComponentImpl self = this;

    private Provider<NotificationListener> viewProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<NotificationsRouter> repositoryProvider;

    private Provider<NotificationPresenter> presenterProvider;

    private FragmentComponentImpl(NotificationsDialogModule notificationsDialogModuleParam,
        NetworkModule networkModuleParam, ActivityModule activityModuleParam) {

      initialize(notificationsDialogModuleParam, networkModuleParam, activityModuleParam);

    }

    /**
     * Order matters here. The repository factory receives the gson, client, request builder and
     * config provider fields, and the presenter factory receives the view and repository
     * fields. Each field must be assigned before the line that reads it, or a null provider is
     * passed on.
     */
    private void initialize(final NotificationsDialogModule notificationsDialogModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule activityModuleParam) {
      // Every factory is wrapped in DoubleCheck.provider, which computes on the first get and
      // returns the cached object afterwards within this component.
      this.viewProvider = DoubleCheck.provider(DialogSourceModule_PresenterFactory.create(notificationsDialogModuleParam))
      ;
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam))
      ;
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam))
      ;
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam))
      ;
      // activityModuleParam contributes only the config provider; the other three inputs to the
      // repository come from networkModuleParam.
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(activityModuleParam))
      ;
      this.repositoryProvider = DoubleCheck.provider(DialogRepositoryModule_RepositoryFactory.create(notificationsDialogModuleParam, gsonProvider, okHttpClientProvider, requestBuilderProvider, configProvider))
      ;
      this.presenterProvider = DoubleCheck.provider(DialogPresenterModule_PresenterFactory.create(notificationsDialogModuleParam, viewProvider, repositoryProvider))
      ;
    }

    @CanIgnoreReturnValue
    private NotificationsDialog injectNotificationsDialog(NotificationsDialog instance) {
      // presenterProvider.get() is first reached here, so the presenter and any dependency not yet
      // requested are created on the first injection. Each later dialog injected by this component
      // gets that same presenter.
      NotificationsDialog_MembersInjector.injectNotifications(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void injectFragment(NotificationsDialog instance) {
      injectNotificationsDialog(instance);
    }
  }

  public static final class FragmentComponentBuilder {
    private NotificationsDialogModule notificationsDialogModuleParam;

    private NetworkModule networkModuleParam;

    private ActivityModule activityModuleParam;

    private FragmentComponentBuilder() {
    }

    public FragmentComponentBuilder setModule(NotificationsDialogModule notificationsDialogModuleParam) {
      // A null module throws NullPointerException at once rather than at build; a later call
      // overwrites the stored module.
      this.notificationsDialogModuleParam = Preconditions.checkNotNull(notificationsDialogModuleParam);
      return this;
    }

    public FragmentComponentBuilder setAppComponent(ActivityModule activityModuleParam) {
      this.activityModuleParam = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public FragmentInjector build() {
      // Throws IllegalStateException naming NotificationsDialogModule when setModule was skipped.
      Preconditions.checkBuilderRequirement(notificationsDialogModuleParam, NotificationsDialogModule.class);
      // No setter assigns networkModuleParam, so the first build creates and keeps a
      // NetworkModule, and later builds from this builder reuse it.
      if (networkModuleParam == null) {
        this.networkModuleParam = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
      // Each build call yields a new component and therefore a new set of cached providers.
      return new FragmentComponentImpl(notificationsDialogModuleParam, networkModuleParam, activityModuleParam);
    }
  }
}
