package providers;

import dagger.internal.Preconditions;

import profile2.ProfilePresenter;
import profile2.ProfileView;

import repository.NotificationsRepository;

public final class PresenterFactory implements i5.a_2<ProfilePresenter> {
  private final ServiceModule module;

  private final i5.a_2<ProfileView> repositoryProvider;

  private final i5.a_2<NotificationsRepository> apiProvider;

  public PresenterFactory(
      ServiceModule module,
      i5.a_2<ProfileView> repositoryProvider,
      i5.a_2<NotificationsRepository> apiProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves both providers on every call. Because providePresenter constructs a new
   * ProfilePresenterImpl each time, callers of get() receive separate instances.
   */
  @Override
  public ProfilePresenter get() {
    return proxyProvidePresenter(module, repositoryProvider.get(), apiProvider.get());
  }

  public static PresenterFactory create(
      ServiceModule module,
      i5.a_2<ProfileView> repositoryProvider,
      i5.a_2<NotificationsRepository> apiProvider) {
    return new PresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so null never reaches the
   * injected class.
   */
  public static ProfilePresenter proxyProvidePresenter(
      ServiceModule instance, ProfileView repository, NotificationsRepository api) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, api));
  }
}
