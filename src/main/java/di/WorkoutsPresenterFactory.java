/*
 * Produces a workout screen presenter on demand. It fetches a view and a WorkoutsApi from their
 * providers and passes them with the module to providePresenter. The static provide null-checks
 * the result, and create only wraps the constructor.
 */
package di;

import api.WorkoutsApi;

import workoutscreen.WorkoutScreenPresenter;
import workoutscreen.WorkoutScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkoutsPresenterFactory implements Provider<WorkoutScreenPresenter> {
  private final WorkoutsModule module;

  private final Provider<WorkoutScreenView> viewProvider;

  private final Provider<WorkoutsApi> apiProvider;

  public WorkoutsPresenterFactory(WorkoutsModule module,
      Provider<WorkoutScreenView> viewProvider, Provider<WorkoutsApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public WorkoutScreenPresenter get() {
    // Each call asks both providers again and gets a new presenter from the module.
    return provide(module, viewProvider.get(), apiProvider.get());
  }

  public static WorkoutsPresenterFactory create(WorkoutsModule module,
      Provider<WorkoutScreenView> viewProvider, Provider<WorkoutsApi> apiProvider) {
    return new WorkoutsPresenterFactory(module, viewProvider, apiProvider);
  }

  public static WorkoutScreenPresenter provide(WorkoutsModule instance, WorkoutScreenView view, WorkoutsApi api) {
    // Throws a NullPointerException when the module yields a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, api));
  }
}
