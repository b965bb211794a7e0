/*
 * Every get() returns the same screen instance the module was built with.
 */
package nutritionmodule;

import javax.inject.Provider;

import nutritiondomain.NutritionRepository;

public final class NutritionRepositoryModule {

    private NutritionRepositoryModule() {
    }

    public static Provider<NutritionRepository> provide(NutritionModule module) {
        return module::screen;
    }
}
