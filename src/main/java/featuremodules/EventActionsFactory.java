/*
 * Supplies a Provider that makes a new EventActions from the view and EventRepository providers on
 * each get. Constructing it registers the actions as the repository's listener.
 */
package featuremodules;

import javax.inject.Provider;

import event.EventActions;
import event.EventView;
import repository.EventRepository;

public final class EventActionsFactory {

    private EventActionsFactory() {
    }

    public static Provider<EventActions> create(EventModule module, Provider<EventView> view,
                                                Provider<EventRepository> repository) {
        return () -> new EventActions(view.get(), repository.get());
    }
}
