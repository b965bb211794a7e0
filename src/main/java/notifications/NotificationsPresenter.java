package notifications;

import us.obvetra.app.notifications.api.models.response.NotificationModel;

/** Told of a tap on a notification row. */
public interface NotificationsPresenter {

    void onNotificationClicked(NotificationModel notification);
}
