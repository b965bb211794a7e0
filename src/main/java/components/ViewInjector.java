/*
 * Single-method contract ViewComponent uses to give a NotificationsActivity its presenter.
 */
package components;

import ui.NotificationsActivity;

public interface ViewInjector {
    void injectView(NotificationsActivity target);
}
