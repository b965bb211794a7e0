/*
 * Single-method contract ServiceComponent uses to give a NotificationsService its presenter.
 */
package components;

import ui.NotificationsService;

public interface ServiceInjector {
    void injectService(NotificationsService target);
}
