package alderio;

import screens.Event;

/**
 * Injects the dependencies of {@link Event}.
 */
public interface EventInjector {
    /**
     * Sets the event's injected fields in place and returns nothing.
     */
    void inject(Event request);

}
