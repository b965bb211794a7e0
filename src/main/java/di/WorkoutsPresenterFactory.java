package di;

import api.WorkoutsApi;

import workoutscreen.WorkoutScreenPresenter;
import workoutscreen.WorkoutScreenView;

/**
 * Builds presenters through WorkoutsModule. create() is equivalent to calling the constructor.
 */
public final class WorkoutsPresenterFactory implements i5.a_2<WorkoutScreenPresenter> {
  private final WorkoutsModule module;

  private final i5.a_2<WorkoutScreenView> repositoryProvider;

  private final i5.a_2<WorkoutsApi> apiProvider;

  public WorkoutsPresenterFactory(WorkoutsModule module,
      i5.a_2<WorkoutScreenView> repositoryProvider, i5.a_2<WorkoutsApi> apiProvider) {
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
      i5.a_2<WorkoutScreenView> repositoryProvider, i5.a_2<WorkoutsApi> apiProvider) {
    return new WorkoutsPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static WorkoutScreenPresenter provide(WorkoutsModule instance, WorkoutScreenView repository, WorkoutsApi api) {
    return q4.b_2.c(instance.providePresenter(repository, api));
  }
}
