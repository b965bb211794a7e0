package modules;

import notifications.NotificationListener;

/**
 * The NotificationsDialog that FragmentComponent builds for.
 */
public class NotificationsDialogModule {

    private final NotificationListener view;

    public NotificationsDialogModule(NotificationListener view) {
        this.view = view;
    }

    NotificationListener view() {
        return view;
    }
}
