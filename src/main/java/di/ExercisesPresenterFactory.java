/*
 * Produces an exercise screen presenter on demand. It takes a view and an API from their providers
 * and hands both, with the module, to the module's providePresenter. The static provide adds a
 * null check, and create only calls the constructor.
 */
package di;

import api.ExercisesApi;

import exercisescreen.ExerciseScreenPresenter;
import exercisescreen.ExerciseScreenView;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExercisesPresenterFactory implements Provider<ExerciseScreenPresenter> {
  private final ExercisesModule module;

  private final Provider<ExerciseScreenView> viewProvider;

  private final Provider<ExercisesApi> apiProvider;

  public ExercisesPresenterFactory(ExercisesModule module,
      Provider<ExerciseScreenView> viewProvider, Provider<ExercisesApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExerciseScreenPresenter get() {
    // Both providers are queried anew on every call, and the module builds a new presenter each
    // time.
    return provide(module, viewProvider.get(), apiProvider.get());
  }

  public static ExercisesPresenterFactory create(ExercisesModule module,
      Provider<ExerciseScreenView> viewProvider, Provider<ExercisesApi> apiProvider) {
    return new ExercisesPresenterFactory(module, viewProvider, apiProvider);
  }

  public static ExerciseScreenPresenter provide(ExercisesModule instance, ExerciseScreenView view, ExercisesApi api) {
    // Throws a NullPointerException rather than returning a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, api));
  }
}
