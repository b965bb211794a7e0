/*
 * Bridges a NotificationListener and a NotificationsRouter. Display calls such as
 * showNotifications, showError and showEmpty go straight to the listener. Refresh, badge count and
 * seen-marking requests go to the router.
 */
package notifications;

import java.util.List;

import router.NotificationsRouter;

import us.obvetra.app.notifications.api.models.response.NotificationModel;

public class NotificationPresenter implements NotificationView{

    private NotificationListener listener;
    private NotificationsRouter router;

    public NotificationPresenter(NotificationListener listener, NotificationsRouter router) {
        this.listener = listener;
        this.router = router;
        // The presenter registers itself with its router during construction, so no separate
        // attach call is needed after creating it.
        router.attach(this);
    }

    @Override
    public void showNotifications(List<NotificationModel> response) {
        // The list is passed through unchanged; any empty or null handling is left to the
        // listener.
        listener.showNotifications(response);
    }

    @Override
    public void refresh() {
        router.refresh();
    }

    @Override
    public void setBadgeCount(int count) {
        router.setBadgeCount(count);
    }

    @Override
    public void showError(String message) {
        listener.showError(message);
    }

    @Override
    public void showEmpty() {
        listener.showEmpty();
    }

    @Override
    public void setSeen(NotificationModel notification) {
        router.setSeen(notification);
    }
}
