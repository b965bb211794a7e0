/*
 * Creates a plan screen presenter on demand. It pulls a view and a PlansApi from their providers
 * and passes them with the module to providePresenter. The static provide guards against a null
 * result, and create only calls the constructor.
 */
package di;

import api.PlansApi;

import planscreen.PlanScreenPresenter;
import planscreen.PlanScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlansPresenterFactory implements Provider<PlanScreenPresenter> {
  private final PlansModule module;

  private final Provider<PlanScreenView> viewProvider;

  private final Provider<PlansApi> apiProvider;

  public PlansPresenterFactory(PlansModule module,
      Provider<PlanScreenView> viewProvider, Provider<PlansApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlanScreenPresenter get() {
    // Each call re-queries both providers and gets a new presenter from the module.
    return provide(module, viewProvider.get(), apiProvider.get());
  }

  public static PlansPresenterFactory create(PlansModule module,
      Provider<PlanScreenView> viewProvider, Provider<PlansApi> apiProvider) {
    return new PlansPresenterFactory(module, viewProvider, apiProvider);
  }

  public static PlanScreenPresenter provide(PlansModule instance, PlanScreenView view, PlansApi api) {
    // A null presenter from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, api));
  }
}
