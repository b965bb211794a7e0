/*
 * Supplies the exercise screen view stored in the module. get delegates to the static provide,
 * which reads getView and throws a NullPointerException if the module was built with a null view.
 */
package di;

import exercisescreen.ExerciseScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExercisesRepositoryFactory implements Provider<ExerciseScreenView> {
  private final ExercisesModule module;

  public ExercisesRepositoryFactory(ExercisesModule module) {
    this.module = module;
  }

  @Override
  public ExerciseScreenView get() {
    return provide(module);
  }

  public static ExercisesRepositoryFactory create(ExercisesModule module) {
    return new ExercisesRepositoryFactory(module);
  }

  public static ExerciseScreenView provide(ExercisesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
