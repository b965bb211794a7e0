package components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import ui.NotificationsDialog;
import ui.NotificationsDialog_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import di.ActivityModule;
import di.ContextModule_ApiCredentialsFactory;
import di.GsonModule_GetGsonFactory;
import di.NetworkModule;
import di.OkHttpModule_ProvideOkHttpClientFactory;
import di.RequestBuilderModule_RequestBuilderFactory;

import dagger.internal.Preconditions;

import api.DialogNotificationsApi;

import modules.DialogPresenterModule_PresenterFactory;
import modules.DialogRepositoryModule_RepositoryFactory;
import modules.DialogSourceModule_PresenterFactory;
import modules.NotificationsDialogModule;

import dialog.DialogController;
import dialog.DialogSource;

/**
 * Hand-wired injector for NotificationsDialog. Obtain it through builder() and call setModule and
 * setAppComponent before build().
 */
public final class FragmentComponent {
  private FragmentComponent() {
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  private static final class FragmentComponentImpl implements FragmentInjector {
    private final FragmentComponentImpl self = this;

    private i5.a_2<DialogSource> presenterProvider;

    private i5.a_2<Gson> gsonProvider;

    private i5.a_2<OkHttpClient> okHttpClientProvider;

    private i5.a_2<Request.Builder> requestBuilderProvider;

    private i5.a_2<ApiConfig> credentialsProvider;

    private i5.a_2<DialogNotificationsApi> repositoryProvider;

    private i5.a_2<DialogController> presenter;

    private FragmentComponentImpl(NotificationsDialogModule notificationsDialogModuleParam,
        NetworkModule networkModuleParam, ActivityModule activityModuleParam) {

      initialize(notificationsDialogModuleParam, networkModuleParam, activityModuleParam);

    }

    /**
     * Order matters here. The repository factory receives the gson, client, request builder and
     * credentials provider fields, and the presenter factory receives the source and repository
     * fields. Each field must be assigned before the line that reads it, or a null provider is
     * passed on.
     */
    private void initialize(final NotificationsDialogModule notificationsDialogModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule activityModuleParam) {
      this.presenterProvider = q4.a_2.a(DialogSourceModule_PresenterFactory.create(notificationsDialogModuleParam))
      ;
      this.gsonProvider = q4.a_2.a(GsonModule_GetGsonFactory.create(networkModuleParam))
      ;
      this.okHttpClientProvider = q4.a_2.a(OkHttpModule_ProvideOkHttpClientFactory.create(networkModuleParam))
      ;
      this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule_RequestBuilderFactory.create(networkModuleParam))
      ;
      this.credentialsProvider = q4.a_2.a(ContextModule_ApiCredentialsFactory.create(activityModuleParam))
      ;
      this.repositoryProvider = q4.a_2.a(DialogRepositoryModule_RepositoryFactory.create(notificationsDialogModuleParam, gsonProvider, okHttpClientProvider, requestBuilderProvider, credentialsProvider))
      ;
      this.presenter = q4.a_2.a(DialogPresenterModule_PresenterFactory.create(notificationsDialogModuleParam, presenterProvider, repositoryProvider))
      ;
    }

    @CanIgnoreReturnValue
    private NotificationsDialog injectNotificationsDialog(NotificationsDialog instance) {
      // Each injectFragment call asks the presenter provider again. Whether the same controller
      // comes back depends on that provider.
      NotificationsDialog_MembersInjector.injectNotifications(instance, presenter.get());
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
      // Null is rejected here with NullPointerException instead of surfacing at build().
      this.notificationsDialogModuleParam = Preconditions.checkNotNull(notificationsDialogModuleParam);
      return this;
    }

    public FragmentComponentBuilder setAppComponent(ActivityModule activityModuleParam) {
      this.activityModuleParam = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException if setModule or setAppComponent was skipped. NetworkModule has
     * no setter, so it is always created here.
     */
    public FragmentInjector build() {
      Preconditions.checkBuilderRequirement(notificationsDialogModuleParam, NotificationsDialogModule.class);
      if (networkModuleParam == null) {
        this.networkModuleParam = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
      return new FragmentComponentImpl(notificationsDialogModuleParam, networkModuleParam, activityModuleParam);
    }
  }
}
