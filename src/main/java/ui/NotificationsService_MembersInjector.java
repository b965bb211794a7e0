/*
 * Assigns the NotificationPresenter to a NotificationsService during dependency injection.
 */
package ui;

import notifications.NotificationPresenter;

public final class NotificationsService_MembersInjector {

    private NotificationsService_MembersInjector() {
    }

    public static void injectNotifications(NotificationsService instance, NotificationPresenter notifications) {
        instance.notifications = notifications;
    }
}
