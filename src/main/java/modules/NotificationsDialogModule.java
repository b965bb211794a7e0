/*
 * Holds the NotificationListener given at construction so the dialog factories in this package can
 * hand it out.
 */
package modules;

import notifications.NotificationListener;

public class NotificationsDialogModule {

    private final NotificationListener view;

    public NotificationsDialogModule(NotificationListener view) {
        this.view = view;
    }

    NotificationListener view() {
        return view;
    }
}
