/*
 * Supplies the NotificationListener stored in a NotificationsDialogModule, the same object on each
 * get.
 */
package modules;

import javax.inject.Provider;

import notifications.NotificationListener;

public final class DialogSourceModule_PresenterFactory {

    private DialogSourceModule_PresenterFactory() {
    }

    public static Provider<NotificationListener> create(NotificationsDialogModule module) {
        return module::view;
    }
}
