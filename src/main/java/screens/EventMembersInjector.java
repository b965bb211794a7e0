/*
 * Assigns an EventActions handler to an Event fragment during dependency injection.
 */
package screens;

import event.EventActions;

public final class EventMembersInjector {

    private EventMembersInjector() {
    }

    public static void injectHandler(Event instance, EventActions handler) {
        instance.handler = handler;
    }
}
