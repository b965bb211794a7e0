package featuremodules;

import app.welcome.pin.PinResultListener;

/** The pins screen that ApiRequestComponent builds for. */
public class ApiModule {

    private final PinResultListener view;

    public ApiModule(PinResultListener view) {
        this.view = view;
    }

    PinResultListener view() {
        return view;
    }
}
