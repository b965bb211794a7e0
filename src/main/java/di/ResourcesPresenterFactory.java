package di;

import api.ResourcesApi;

import resourcescreen.ResourceScreenPresenter;
import resourcescreen.ResourceScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds presenters through ResourcesModule. create() is equivalent to calling the constructor.
 */
public final class ResourcesPresenterFactory implements Provider<ResourceScreenPresenter> {
  private final ResourcesModule module;

  private final Provider<ResourceScreenView> repositoryProvider;

  private final Provider<ResourcesApi> apiProvider;

  public ResourcesPresenterFactory(ResourcesModule module,
      Provider<ResourceScreenView> repositoryProvider, Provider<ResourcesApi> apiProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Both providers are read on every get(), and nothing is cached here, so any reuse depends on
   * them.
   */
  @Override
  public ResourceScreenPresenter get() {
    return provide(module, repositoryProvider.get(), apiProvider.get());
  }

  public static ResourcesPresenterFactory create(ResourcesModule module,
      Provider<ResourceScreenView> repositoryProvider, Provider<ResourcesApi> apiProvider) {
    return new ResourcesPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static ResourceScreenPresenter provide(ResourcesModule instance, ResourceScreenView repository, ResourcesApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, api));
  }
}
