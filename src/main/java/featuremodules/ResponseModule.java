package featuremodules;

import app.nutrition.bridge.NutritionDisplay;

/** The nutrition summary screen that ResponseComponent builds for. */
public class ResponseModule {

    private final NutritionDisplay display;

    public ResponseModule(NutritionDisplay display) {
        this.display = display;
    }

    NutritionDisplay display() {
        return display;
    }
}
