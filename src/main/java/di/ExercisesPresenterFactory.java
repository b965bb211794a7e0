package di;

import api.ExercisesApi;

import exercisescreen.ExerciseScreenPresenter;
import exercisescreen.ExerciseScreenView;

/**
 * Builds presenters through ExercisesModule. create() is equivalent to calling the constructor.
 */
public final class ExercisesPresenterFactory implements i5.a_2<ExerciseScreenPresenter> {
  private final ExercisesModule module;

  private final i5.a_2<ExerciseScreenView> repositoryProvider;

  private final i5.a_2<ExercisesApi> apiProvider;

  public ExercisesPresenterFactory(ExercisesModule module,
      i5.a_2<ExerciseScreenView> repositoryProvider, i5.a_2<ExercisesApi> apiProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Both providers are read on every get(), and nothing is cached here, so any reuse depends on
   * them.
   */
  @Override
  public ExerciseScreenPresenter get() {
    return provide(module, repositoryProvider.get(), apiProvider.get());
  }

  public static ExercisesPresenterFactory create(ExercisesModule module,
      i5.a_2<ExerciseScreenView> repositoryProvider, i5.a_2<ExercisesApi> apiProvider) {
    return new ExercisesPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static ExerciseScreenPresenter provide(ExercisesModule instance, ExerciseScreenView repository, ExercisesApi api) {
    return q4.b_2.c(instance.providePresenter(repository, api));
  }
}
