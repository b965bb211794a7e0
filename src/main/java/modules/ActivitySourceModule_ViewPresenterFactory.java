/*
 * Supplies the NotificationListener stored in a NotificationsActivityModule, giving back that same
 * object on each get.
 */
package modules;

import javax.inject.Provider;

import notifications.NotificationListener;

public final class ActivitySourceModule_ViewPresenterFactory {

    private ActivitySourceModule_ViewPresenterFactory() {
    }

    public static Provider<NotificationListener> create(NotificationsActivityModule module) {
        return module::view;
    }
}
