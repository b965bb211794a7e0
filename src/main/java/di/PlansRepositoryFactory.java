/*
 * Returns the plan screen view stored in the module. The static provide reads getView and throws a
 * NullPointerException when the module holds a null view.
 */
package di;

import planscreen.PlanScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlansRepositoryFactory implements Provider<PlanScreenView> {
  private final PlansModule module;

  public PlansRepositoryFactory(PlansModule module) {
    this.module = module;
  }

  @Override
  public PlanScreenView get() {
    return provide(module);
  }

  public static PlansRepositoryFactory create(PlansModule module) {
    return new PlansRepositoryFactory(module);
  }

  public static PlanScreenView provide(PlansModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
