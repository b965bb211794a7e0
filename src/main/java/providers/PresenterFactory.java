/*
 * Provides a ProfilePresenter by taking a ProfileView and a NotificationsRepository from its
 * providers and passing them to ServiceModule.providePresenter. Nothing is cached, and each get
 * builds a new presenter.
 */
package providers;

import dagger.internal.Preconditions;

import account.ProfilePresenter;
import account.ProfileView;

import repository.NotificationsRepository;

import javax.inject.Provider;

public final class PresenterFactory implements Provider<ProfilePresenter> {
  private final ServiceModule module;

  /**
   * repositoryProvider supplies the ProfileView, which becomes the first argument of
   * providePresenter.
   */
  private final Provider<ProfileView> repositoryProvider;

  private final Provider<NotificationsRepository> apiProvider;

  public PresenterFactory(
      ServiceModule module,
      Provider<ProfileView> repositoryProvider,
      Provider<NotificationsRepository> apiProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The view is resolved before the repository, and both are fetched again from their providers
    // on every call.
    return proxyProvidePresenter(module, repositoryProvider.get(), apiProvider.get());
  }

  public static PresenterFactory create(
      ServiceModule module,
      Provider<ProfileView> repositoryProvider,
      Provider<NotificationsRepository> apiProvider) {
    return new PresenterFactory(module, repositoryProvider, apiProvider);
  }

  public static ProfilePresenter proxyProvidePresenter(
      ServiceModule instance, ProfileView repository, NotificationsRepository api) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, api));
  }
}
