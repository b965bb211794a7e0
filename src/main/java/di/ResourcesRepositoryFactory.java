/*
 * Supplies the resource screen view held by the module. get forwards to the static provide, which
 * reads getView and throws a NullPointerException if that view is null.
 */
package di;

import resourcescreen.ResourceScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesRepositoryFactory implements Provider<ResourceScreenView> {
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
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
