package di;

import progressscreen.ProgressScreenView;

/**
 * Creates nothing itself. Each get() starts from the view stored in the module.
 */
public final class ProgressRepositoryFactory implements i5.a_2<ProgressScreenView> {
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
    return q4.b_2.c(instance.getRepository());
  }
}
