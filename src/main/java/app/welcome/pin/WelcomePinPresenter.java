/*
 * Passes pin requests and results between a screen listener and PinRepository. refresh asks the
 * repository to fetch pins, and the repository replies through showPins or showError, which
 * forward to the listener. The presenter registers itself with the repository in the constructor.
 */
package app.welcome.pin;

import java.util.List;

import welcomerepository.PinRepository;

import us.obvetra.app.welcome.api.models.application.ApplicationPinModel;

public class WelcomePinPresenter implements WelcomePinView {

    private PinResultListener listener;
    private PinRepository repository;

    public WelcomePinPresenter(PinResultListener listener, PinRepository repository) {
        this.listener = listener;
        this.repository = repository;
        this.repository.setListener(this);
    }

    @Override
    public void showPins(List<ApplicationPinModel> pins) {
        listener.showPins(pins);
    }

    @Override
    public void refresh() {
        repository.fetchPins();
    }

    @Override
    public void showError(String error) {
        listener.showError(error);
    }
}
