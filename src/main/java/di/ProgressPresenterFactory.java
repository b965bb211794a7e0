package di;

import api.ProgressApi;

import progressscreen.ProgressScreenPresenter;
import progressscreen.ProgressScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds presenters through ProgressModule. create() is equivalent to calling the constructor.
 */
public final class ProgressPresenterFactory implements Provider<ProgressScreenPresenter> {
  private final ProgressModule module;

  private final Provider<ProgressScreenView> repositoryProvider;

  private final Provider<ProgressApi> apiProvider;

  public ProgressPresenterFactory(ProgressModule module,
      Provider<ProgressScreenView> repositoryProvider, Provider<ProgressApi> apiProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Both providers are read on every get(), and nothing is cached here, so any reuse depends on
   * them.
   */
  @Override
  public ProgressScreenPresenter get() {
    return provide(module, repositoryProvider.get(), apiProvider.get());
  }

  public static ProgressPresenterFactory create(ProgressModule module,
      Provider<ProgressScreenView> repositoryProvider, Provider<ProgressApi> apiProvider) {
    return new ProgressPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static ProgressScreenPresenter provide(ProgressModule instance, ProgressScreenView repository, ProgressApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, api));
  }
}
