/*
 * Assigns a NutritionView handler to a Response fragment during dependency injection.
 */
package screens;

import app.nutrition.bridge.NutritionView;

public final class ResponseMembersInjector {

    private ResponseMembersInjector() {
    }

    public static void injectHandler(Response instance, NutritionView handler) {
        instance.handler = handler;
    }
}
