/*
 * Supplies the NotificationListener stored in a NotificationsFragmentModule, giving back that same
 * object on each get.
 */
package modules;

import javax.inject.Provider;

import notifications.NotificationListener;

public final class FragmentSourceModule_PresenterFactory {

    private FragmentSourceModule_PresenterFactory() {
    }

    public static Provider<NotificationListener> create(NotificationsFragmentModule module) {
        return module::view;
    }
}
