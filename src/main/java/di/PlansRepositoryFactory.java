package di;

import planscreen.PlanScreenView;

/**
 * Creates nothing itself. Each get() starts from the module's stored view.
 */
public final class PlansRepositoryFactory implements i5.a_2<PlanScreenView> {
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
    return q4.b_2.c(instance.getRepository());
  }
}
