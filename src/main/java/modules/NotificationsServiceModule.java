/*
 * Holds the NotificationListener given at construction so the service factories in this package
 * can hand it out.
 */
package modules;

import notifications.NotificationListener;

public class NotificationsServiceModule {

    private final NotificationListener view;

    public NotificationsServiceModule(NotificationListener view) {
        this.view = view;
    }

    NotificationListener view() {
        return view;
    }
}
