/*
 * Contract NotificationPresenter fulfils: display methods for results, errors and empty state,
 * plus refresh, badge count and seen requests.
 */
package notifications;

import java.util.List;

import us.obvetra.app.notifications.api.models.response.NotificationModel;

public interface NotificationView {

    void showNotifications(List<NotificationModel> response);
    void refresh();
    void setBadgeCount(int count);
    void showError(String message);
    void showEmpty();
    void setSeen(NotificationModel notification);
}
