/*
 * Supplies NotificationPresenter objects for the activity notification graph, combining a view and
 * a router from their providers.
 */
package modules;

import javax.inject.Provider;

import notifications.NotificationListener;
import notifications.NotificationPresenter;
import router.NotificationsRouter;

public final class ActivityPresenterModule_PresenterFactory {

    private ActivityPresenterModule_PresenterFactory() {
    }

    public static Provider<NotificationPresenter> create(NotificationsActivityModule module, Provider<NotificationListener> view,
                                                         Provider<NotificationsRouter> router) {
        // Each get builds a new presenter and reads both providers at that moment.
        return () -> new NotificationPresenter(view.get(), router.get());
    }
}
