package di;

import api.ResourcesApi;

import resourcescreen.ResourceScreenPresenter;
import resourcescreen.ResourceScreenView;

/**
 * Builds presenters through ResourcesModule. create() is equivalent to calling the constructor.
 */
public final class ResourcesPresenterFactory implements i5.a_2<ResourceScreenPresenter> {
  private final ResourcesModule module;

  private final i5.a_2<ResourceScreenView> repositoryProvider;

  private final i5.a_2<ResourcesApi> apiProvider;

  public ResourcesPresenterFactory(ResourcesModule module,
      i5.a_2<ResourceScreenView> repositoryProvider, i5.a_2<ResourcesApi> apiProvider) {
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
      i5.a_2<ResourceScreenView> repositoryProvider, i5.a_2<ResourcesApi> apiProvider) {
    return new ResourcesPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static ResourceScreenPresenter provide(ResourcesModule instance, ResourceScreenView repository, ResourcesApi api) {
    return q4.b_2.c(instance.providePresenter(repository, api));
  }
}
