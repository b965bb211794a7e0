/*
 * Holds the NotificationListener given at construction so the fragment factories in this package
 * can hand it out.
 */
package modules;

import notifications.NotificationListener;

public class NotificationsFragmentModule {

    private final NotificationListener view;

    public NotificationsFragmentModule(NotificationListener view) {
        this.view = view;
    }

    NotificationListener view() {
        return view;
    }
}
