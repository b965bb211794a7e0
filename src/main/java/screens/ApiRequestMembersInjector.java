/*
 * Assigns a WelcomePinView to the handler field of an ApiRequest during dependency injection.
 */
package screens;

import app.welcome.pin.WelcomePinView;

public final class ApiRequestMembersInjector {

    private ApiRequestMembersInjector() {
    }

    public static void injectHandler(ApiRequest instance, WelcomePinView handler) {
        instance.handler = handler;
    }
}
