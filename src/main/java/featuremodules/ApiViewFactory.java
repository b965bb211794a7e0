/*
 * Exposes the pin result listener held by an ApiModule as a Provider through a method reference.
 */
package featuremodules;

import javax.inject.Provider;

import app.welcome.pin.PinResultListener;

public final class ApiViewFactory {

    private ApiViewFactory() {
    }

    public static Provider<PinResultListener> create(ApiModule module) {
        return module::view;
    }
}
