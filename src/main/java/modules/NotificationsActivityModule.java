/*
 * Holds the NotificationListener given at construction so the activity factories in this package
 * can hand it out.
 */
package modules;

import notifications.NotificationListener;

public class NotificationsActivityModule {

    private final NotificationListener view;

    public NotificationsActivityModule(NotificationListener view) {
        this.view = view;
    }

    NotificationListener view() {
        return view;
    }
}
