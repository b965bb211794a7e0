/*
 * Holds the task screen it was built with, so the providers can hand it out.
 */
package nutritionmodule;

import nutritiondomain.NutritionRepository;

public class NutritionModule {

    private final NutritionRepository screen;

    public NutritionModule(NutritionRepository screen) {
        this.screen = screen;
    }

    NutritionRepository screen() {
        return screen;
    }
}
