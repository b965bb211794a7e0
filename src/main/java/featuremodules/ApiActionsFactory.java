/*
 * Supplies a Provider typed as WelcomePinView whose get builds a new WelcomePinPresenter from the
 * pin result listener and the PinRepository.
 */
package featuremodules;

import javax.inject.Provider;

import app.welcome.pin.PinResultListener;
import app.welcome.pin.WelcomePinPresenter;
import app.welcome.pin.WelcomePinView;
import welcomerepository.PinRepository;

public final class ApiActionsFactory {

    private ApiActionsFactory() {
    }

    public static Provider<WelcomePinView> create(ApiModule module, Provider<PinResultListener> view,
                                                  Provider<PinRepository> repository) {
        // Both providers are called inside the lambda, so each get asks them again and returns a
        // fresh presenter.
        return () -> new WelcomePinPresenter(view.get(), repository.get());
    }
}
