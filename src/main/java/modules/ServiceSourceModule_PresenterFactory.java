/*
 * Supplies the NotificationListener stored in a NotificationsServiceModule, the same object on
 * each get.
 */
package modules;

import javax.inject.Provider;

import notifications.NotificationListener;

public final class ServiceSourceModule_PresenterFactory {

    private ServiceSourceModule_PresenterFactory() {
    }

    public static Provider<NotificationListener> create(NotificationsServiceModule module) {
        return module::view;
    }
}
