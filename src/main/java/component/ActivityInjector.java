/*
 * Contract through which the component graph puts its dependencies into a FeedFragment.
 */
package component;

import app.feed.FeedFragment;

public interface ActivityInjector {
    void inject(FeedFragment activity);
}
