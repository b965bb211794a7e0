/*
 * Receiver for presenter output: a list of notifications, an error message, or an empty-state
 * signal.
 */
package notifications;

import java.util.List;

import us.obvetra.app.notifications.api.models.response.NotificationModel;

public interface NotificationListener {
  void showNotifications(List<NotificationModel> newPageData);



  void showError(String message);

  void showEmpty();
}
