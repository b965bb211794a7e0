/*
 * Turns the log-out screen stored in an EventModule into a Provider of EventView.
 */
package featuremodules;

import javax.inject.Provider;

import event.EventView;

public final class EventViewFactory {

    private EventViewFactory() {
    }

    public static Provider<EventView> create(EventModule module) {
        return module::view;
    }
}
