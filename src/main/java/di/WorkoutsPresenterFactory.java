package di;

import api.WorkoutsApi;

import workoutscreen.WorkoutScreenPresenter;
import workoutscreen.WorkoutScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds presenters through WorkoutsModule. create() is equivalent to calling the constructor.
 */
public final class WorkoutsPresenterFactory implements Provider<WorkoutScreenPresenter> {
  private final WorkoutsModule module;

  private final Provider<WorkoutScreenView> repositoryProvider;

  private final Provider<WorkoutsApi> apiProvider;

  public WorkoutsPresenterFactory(WorkoutsModule module,
      Provider<WorkoutScreenView> repositoryProvider, Provider<WorkoutsApi> apiProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Both providers are read on every get(), and nothing is cached here, so any reuse depends on
   * them.
   */
  @Override
  public WorkoutScreenPresenter get() {
    return provide(module, repositoryProvider.get(), apiProvider.get());
  }

  public static WorkoutsPresenterFactory create(WorkoutsModule module,
      Provider<WorkoutScreenView> repositoryProvider, Provider<WorkoutsApi> apiProvider) {
    return new WorkoutsPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static WorkoutScreenPresenter provide(WorkoutsModule instance, WorkoutScreenView repository, WorkoutsApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, api));
  }
}
