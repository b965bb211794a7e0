/*
 * Returns the workout screen view the module was built with. The static provide reads getView and
 * throws a NullPointerException if that view is null.
 */
package di;

import workoutscreen.WorkoutScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkoutsRepositoryFactory implements Provider<WorkoutScreenView> {
  private final WorkoutsModule module;

  public WorkoutsRepositoryFactory(WorkoutsModule module) {
    this.module = module;
  }

  @Override
  public WorkoutScreenView get() {
    return provide(module);
  }

  public static WorkoutsRepositoryFactory create(WorkoutsModule module) {
    return new WorkoutsRepositoryFactory(module);
  }

  public static WorkoutScreenView provide(WorkoutsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
