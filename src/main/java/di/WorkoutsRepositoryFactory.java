package di;

import workoutscreen.WorkoutScreenView;

/**
 * Creates nothing itself. Each get() starts from the view stored in the module.
 */
public final class WorkoutsRepositoryFactory implements i5.a_2<WorkoutScreenView> {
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
    return q4.b_2.c(instance.getRepository());
  }
}
