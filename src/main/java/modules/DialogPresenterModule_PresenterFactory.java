/*
 * Supplies NotificationPresenter objects for the dialog notification graph, combining a view and a
 * router from their providers.
 */
package modules;

import javax.inject.Provider;

import notifications.NotificationListener;
import notifications.NotificationPresenter;
import router.NotificationsRouter;

public final class DialogPresenterModule_PresenterFactory {

    private DialogPresenterModule_PresenterFactory() {
    }

    public static Provider<NotificationPresenter> create(NotificationsDialogModule module, Provider<NotificationListener> view,
                                                         Provider<NotificationsRouter> router) {
        // Each get builds a new presenter and reads both providers at that moment.
        return () -> new NotificationPresenter(view.get(), router.get());
    }
}
