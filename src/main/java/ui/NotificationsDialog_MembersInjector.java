/*
 * Assigns the NotificationPresenter to a NotificationsDialog during dependency injection.
 */
package ui;

import notifications.NotificationPresenter;

public final class NotificationsDialog_MembersInjector {

    private NotificationsDialog_MembersInjector() {
    }

    public static void injectNotifications(NotificationsDialog instance, NotificationPresenter notifications) {
        instance.notifications = notifications;
    }
}
