/*
 * Builds a progress screen presenter on demand. It gets a view and a ProgressApi from their
 * providers and hands both with the module to providePresenter. The static provide null-checks the
 * result, and create is a plain constructor call.
 */
package di;

import api.ProgressApi;

import progressscreen.ProgressScreenPresenter;
import progressscreen.ProgressScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressPresenterFactory implements Provider<ProgressScreenPresenter> {
  private final ProgressModule module;

  private final Provider<ProgressScreenView> viewProvider;

  private final Provider<ProgressApi> apiProvider;

  public ProgressPresenterFactory(ProgressModule module,
      Provider<ProgressScreenView> viewProvider, Provider<ProgressApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProgressScreenPresenter get() {
    // Both providers are asked again each time, and every call yields a new presenter from the
    // module.
    return provide(module, viewProvider.get(), apiProvider.get());
  }

  public static ProgressPresenterFactory create(ProgressModule module,
      Provider<ProgressScreenView> viewProvider, Provider<ProgressApi> apiProvider) {
    return new ProgressPresenterFactory(module, viewProvider, apiProvider);
  }

  public static ProgressScreenPresenter provide(ProgressModule instance, ProgressScreenView view, ProgressApi api) {
    // Throws a NullPointerException if the module returns no presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, api));
  }
}
