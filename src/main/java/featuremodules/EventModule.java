package featuremodules;

import event.EventView;

/** The log-out screen that EventComponent builds for. */
public class EventModule {

    private final EventView view;

    public EventModule(EventView view) {
        this.view = view;
    }

    EventView view() {
        return view;
    }
}
