/*
 * Assigns the NotificationPresenter to a NotificationsActivity during dependency injection.
 */
package ui;

import notifications.NotificationPresenter;

public final class NotificationsActivity_MembersInjector {

    private NotificationsActivity_MembersInjector() {
    }

    public static void injectNotifications(NotificationsActivity instance, NotificationPresenter notifications) {
        instance.notifications = notifications;
    }
}
