/*
 * Single-method contract FragmentComponent uses to give a NotificationsDialog its presenter.
 */
package components;

import ui.NotificationsDialog;

public interface FragmentInjector {
    void injectFragment(NotificationsDialog target);
}
