package notifications;

import us.obvetra.app.notifications.api.models.response.NotificationModel;

/**
 * Receives a tap on a notification row of NotificationsAdapter.
 */
public interface NotificationsPresenter {

    void onNotificationClicked(NotificationModel notification);
}
