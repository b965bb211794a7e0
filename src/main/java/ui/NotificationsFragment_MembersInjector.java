/*
 * Assigns the NotificationPresenter to a NotificationsFragment during dependency injection.
 */
package ui;

import notifications.NotificationPresenter;

public final class NotificationsFragment_MembersInjector {

    private NotificationsFragment_MembersInjector() {
    }

    public static void injectNotifications(NotificationsFragment instance, NotificationPresenter notifications) {
        instance.notifications = notifications;
    }
}
