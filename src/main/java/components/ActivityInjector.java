/*
 * Single-method contract through which ActivityComponent hands a NotificationsFragment its
 * presenter.
 */
package components;

import ui.NotificationsFragment;

public interface ActivityInjector {
    void injectActivity(NotificationsFragment target);
}
