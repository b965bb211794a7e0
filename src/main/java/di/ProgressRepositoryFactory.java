/*
 * Returns the progress screen view kept by the module. The static provide calls getView and throws
 * a NullPointerException if the module was constructed with a null view.
 */
package di;

import progressscreen.ProgressScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressRepositoryFactory implements Provider<ProgressScreenView> {
  private final ProgressModule module;

  public ProgressRepositoryFactory(ProgressModule module) {
    this.module = module;
  }

  @Override
  public ProgressScreenView get() {
    return provide(module);
  }

  public static ProgressRepositoryFactory create(ProgressModule module) {
    return new ProgressRepositoryFactory(module);
  }

  public static ProgressScreenView provide(ProgressModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
