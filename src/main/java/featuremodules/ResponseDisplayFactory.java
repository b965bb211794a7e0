/*
 * Turns the NutritionDisplay held by a ResponseModule into a Provider through a method reference.
 */
package featuremodules;

import javax.inject.Provider;

import app.nutrition.bridge.NutritionDisplay;

public final class ResponseDisplayFactory {

    private ResponseDisplayFactory() {
    }

    public static Provider<NutritionDisplay> create(ResponseModule module) {
        return module::display;
    }
}
