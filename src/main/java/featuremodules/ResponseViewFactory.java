/*
 * Supplies a Provider typed as NutritionView whose get builds a NutritionPresenter from the
 * display and the NutritionRepository.
 */
package featuremodules;

import javax.inject.Provider;

import app.nutrition.bridge.NutritionDisplay;
import app.nutrition.bridge.NutritionPresenter;
import app.nutrition.bridge.NutritionView;
import repository.NutritionRepository;

public final class ResponseViewFactory {

    private ResponseViewFactory() {
    }

    public static Provider<NutritionView> create(ResponseModule module, Provider<NutritionDisplay> display,
                                                 Provider<NutritionRepository> repository) {
        // The provider type is NutritionView, so callers reach NutritionPresenter only through
        // that interface.
        return () -> new NutritionPresenter(display.get(), repository.get());
    }
}
