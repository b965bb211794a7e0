/*
 * Sits between the log-out screen and EventRepository. logOut starts the request, and the
 * repository answers through onLogout or showError, which are forwarded to the view.
 */
package event;

import repository.EventRepository;

/** Logs the user out. */
public class EventActions {

    private final EventView view;

    private final EventRepository repository;

    public EventActions(EventView view, EventRepository repository) {
        this.view = view;
        this.repository = repository;
        this.repository.setListener(this);
    }

    public void logOut() {
        repository.logOut();
    }

    public void onLogout() {
        view.onLogout();
    }

    public void showError(String message) {
        view.showError(message);
    }
}
