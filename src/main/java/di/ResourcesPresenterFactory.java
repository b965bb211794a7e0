/*
 * Creates a resource screen presenter on demand. It draws a view and a ResourcesApi from their
 * providers and gives them with the module to providePresenter. The static provide adds a null
 * check, and create only calls the constructor.
 */
package di;

import api.ResourcesApi;

import resourcescreen.ResourceScreenPresenter;
import resourcescreen.ResourceScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesPresenterFactory implements Provider<ResourceScreenPresenter> {
  private final ResourcesModule module;

  private final Provider<ResourceScreenView> viewProvider;

  private final Provider<ResourcesApi> apiProvider;

  public ResourcesPresenterFactory(ResourcesModule module,
      Provider<ResourceScreenView> viewProvider, Provider<ResourcesApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResourceScreenPresenter get() {
    // Both providers are queried on every call, and the module constructs a new presenter each
    // time.
    return provide(module, viewProvider.get(), apiProvider.get());
  }

  public static ResourcesPresenterFactory create(ResourcesModule module,
      Provider<ResourceScreenView> viewProvider, Provider<ResourcesApi> apiProvider) {
    return new ResourcesPresenterFactory(module, viewProvider, apiProvider);
  }

  public static ResourceScreenPresenter provide(ResourcesModule instance, ResourceScreenView view, ResourcesApi api) {
    // A null presenter from the module results in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, api));
  }
}
