package notifications;

import java.util.List;

import router.NotificationsRouter;

import us.obvetra.app.notifications.api.models.response.NotificationModel;

/**
 * Bridges the router and the listener. Display calls go to the listener, while refresh and badge
 * updates go back to the router.
 */
public class NotificationPresenter implements NotificationView{

    private NotificationListener listener;
    private NotificationsRouter presenter;

    public NotificationPresenter(NotificationListener listener, NotificationsRouter presenter) {
        this.listener = listener;
        this.presenter = presenter;
        // The fields are set before attach, so any call the router makes back during attach
        // already reaches the listener.
        presenter.attach(this);
    }

    @Override
    public void showNotifications(List<NotificationModel> response) {
        listener.showNotifications(response);
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void setBadgeCount(int count) {
        presenter.setBadgeCount(count);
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
        presenter.setSeen(notification);
    }
}
