package di;

import api.ProgressApi;

import progressscreen.ProgressScreenPresenter;
import progressscreen.ProgressScreenView;

/**
 * Builds presenters through ProgressModule. create() is equivalent to calling the constructor.
 */
public final class ProgressPresenterFactory implements i5.a_2<ProgressScreenPresenter> {
  private final ProgressModule module;

  private final i5.a_2<ProgressScreenView> repositoryProvider;

  private final i5.a_2<ProgressApi> apiProvider;

  public ProgressPresenterFactory(ProgressModule module,
      i5.a_2<ProgressScreenView> repositoryProvider, i5.a_2<ProgressApi> apiProvider) {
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
      i5.a_2<ProgressScreenView> repositoryProvider, i5.a_2<ProgressApi> apiProvider) {
    return new ProgressPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static ProgressScreenPresenter provide(ProgressModule instance, ProgressScreenView repository, ProgressApi api) {
    return q4.b_2.c(instance.providePresenter(repository, api));
  }
}
