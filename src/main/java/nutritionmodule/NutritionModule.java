package nutritionmodule;

import nutritiondomain.NutritionRepository;

/**
 * The nutrition task screen that DaggerNutritionComponent builds for.
 */
public class NutritionModule {

    private final NutritionRepository screen;

    public NutritionModule(NutritionRepository screen) {
        this.screen = screen;
    }

    NutritionRepository screen() {
        return screen;
    }
}
