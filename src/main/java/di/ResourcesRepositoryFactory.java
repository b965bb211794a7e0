package di;

import resourcescreen.ResourceScreenView;

/**
 * Creates nothing itself. Each get() starts from the view stored in the module at construction.
 */
public final class ResourcesRepositoryFactory implements i5.a_2<ResourceScreenView> {
  private final ResourcesModule module;

  public ResourcesRepositoryFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public ResourceScreenView get() {
    return provide(module);
  }

  public static ResourcesRepositoryFactory create(ResourcesModule module) {
    return new ResourcesRepositoryFactory(module);
  }

  public static ResourceScreenView provide(ResourcesModule instance) {
    return q4.b_2.c(instance.getRepository());
  }
}
