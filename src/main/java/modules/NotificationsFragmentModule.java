package modules;

import notifications.NotificationListener;

/**
 * The NotificationsFragment that ActivityComponent builds for.
 */
public class NotificationsFragmentModule {

    private final NotificationListener view;

    public NotificationsFragmentModule(NotificationListener view) {
        this.view = view;
    }

    NotificationListener view() {
        return view;
    }
}
