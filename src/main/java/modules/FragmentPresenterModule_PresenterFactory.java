/*
 * Supplies NotificationPresenter objects for the fragment notification graph, combining a view and
 * a router from their providers.
 */
package modules;

import javax.inject.Provider;

import notifications.NotificationListener;
import notifications.NotificationPresenter;
import router.NotificationsRouter;

public final class FragmentPresenterModule_PresenterFactory {

    private FragmentPresenterModule_PresenterFactory() {
    }

    public static Provider<NotificationPresenter> create(NotificationsFragmentModule module, Provider<NotificationListener> view,
                                                         Provider<NotificationsRouter> router) {
        // Each get builds a new presenter and reads both providers at that moment.
        return () -> new NotificationPresenter(view.get(), router.get());
    }
}
