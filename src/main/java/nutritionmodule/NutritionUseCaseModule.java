/*
 * Each get() creates a new NutritionUseCase from the current screen and API client, which also
 * binds that client to the screen.
 */
package nutritionmodule;

import javax.inject.Provider;

import nutritionapi.NutritionPresenter;
import nutritiondomain.NutritionRepository;
import nutritiondomain.NutritionUseCase;

public final class NutritionUseCaseModule {

    private NutritionUseCaseModule() {
    }

    public static Provider<NutritionUseCase> provide(NutritionModule module, Provider<NutritionRepository> screen,
                                                     Provider<NutritionPresenter> api) {
        return () -> new NutritionUseCase(screen.get(), api.get());
    }
}
