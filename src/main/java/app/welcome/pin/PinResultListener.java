/*
 * Screen callbacks that receive the list of application pins or an error message.
 */
package app.welcome.pin;

import java.util.List;

import us.obvetra.app.welcome.api.models.application.ApplicationPinModel;

public interface PinResultListener {

    void showPins(List<ApplicationPinModel> pins);
    void showError(String error);
}
