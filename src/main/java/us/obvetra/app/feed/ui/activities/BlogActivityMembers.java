/*
 * Static helper that sets BlogActivity's package-private Repository field from another class; the
 * private constructor prevents instances.
 */
package us.obvetra.app.feed.ui.activities;

import repository.Repository;

public final class BlogActivityMembers {

    private BlogActivityMembers() {
    }

    public static void setPresenter(BlogActivity instance, Repository presenter) {
        instance.presenter = presenter;
    }
}
