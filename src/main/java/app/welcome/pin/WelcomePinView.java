/*
 * Contract WelcomePinPresenter implements: refresh starts a pin fetch, and showPins and showError
 * carry back the results.
 */
package app.welcome.pin;

import java.util.List;

import us.obvetra.app.welcome.api.models.application.ApplicationPinModel;

public interface WelcomePinView {

    void showPins(List<ApplicationPinModel> pins);

    void showError(String error);

    void refresh();
}
