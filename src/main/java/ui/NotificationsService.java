/*
 * Started service that refreshes notifications with no user interface. Each start command builds a
 * component, injects a NotificationPresenter and asks it to refresh. Any outcome (a list, an empty
 * result or an error) stops the service, and an error is also logged. The service cannot be bound,
 * and because of START_NOT_STICKY it is not restarted by the system if it is killed.
 */
package ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

import app.di.module.ActivityModule;
import components.ServiceComponent;
import modules.NotificationsServiceModule;
import notifications.NotificationListener;
import notifications.NotificationPresenter;
import timber.log.Timber;
import us.obvetra.app.notifications.api.models.response.NotificationModel;

public class NotificationsService extends Service implements NotificationListener {

    NotificationPresenter notifications;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The component is rebuilt on every start command, so the presenter field is replaced each
        // time.
        ServiceComponent.builder()
                .setModule(new NotificationsServiceModule(this))
                .setAppComponent(new ActivityModule(this))
                .build()
                .injectService(this);
        notifications.refresh();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void showNotifications(List<NotificationModel> newPageData) {
        // The data itself is not used here; delivery only marks the refresh as finished.
        stopSelf();
    }

    @Override
    public void showError(String message) {
        Timber.e("Notifications not loaded: %s", message);
        stopSelf();
    }

    @Override
    public void showEmpty() {
        stopSelf();
    }
}
