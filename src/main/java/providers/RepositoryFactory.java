/*
 * Exposes the ProfileView held by a ServiceModule as a Provider. Each get returns the module's
 * stored instance.
 */
package providers;

import dagger.internal.Preconditions;

import account.ProfileView;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<ProfileView> {
  private final ServiceModule module;

  public RepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return proxyProvideRepository(module);
  }

  public static RepositoryFactory create(ServiceModule module) {
    return new RepositoryFactory(module);
  }

  public static ProfileView proxyProvideRepository(ServiceModule instance) {
    // Throws NullPointerException when the module was built with a null ProfileView.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository());
  }
}
