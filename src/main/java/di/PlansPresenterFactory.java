package di;

import api.PlansApi;

import planscreen.PlanScreenPresenter;
import planscreen.PlanScreenView;

/**
 * Builds presenters through PlansModule. create() is equivalent to calling the constructor.
 */
public final class PlansPresenterFactory implements i5.a_2<PlanScreenPresenter> {
  private final PlansModule module;

  private final i5.a_2<PlanScreenView> repositoryProvider;

  private final i5.a_2<PlansApi> apiProvider;

  public PlansPresenterFactory(PlansModule module,
      i5.a_2<PlanScreenView> repositoryProvider, i5.a_2<PlansApi> apiProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Both providers are read on every get(), and nothing is cached here, so any reuse depends on
   * them.
   */
  @Override
  public PlanScreenPresenter get() {
    return provide(module, repositoryProvider.get(), apiProvider.get());
  }

  public static PlansPresenterFactory create(PlansModule module,
      i5.a_2<PlanScreenView> repositoryProvider, i5.a_2<PlansApi> apiProvider) {
    return new PlansPresenterFactory(module, repositoryProvider, apiProvider);
  }

  /**
   * Static entry point, so a presenter can be built without a factory instance.
   */
  public static PlanScreenPresenter provide(PlansModule instance, PlanScreenView repository, PlansApi api) {
    return q4.b_2.c(instance.providePresenter(repository, api));
  }
}
