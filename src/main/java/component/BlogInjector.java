/*
 * Contract through which the blog component graph puts its dependencies into a BlogActivity.
 */
package component;

import us.obvetra.app.feed.ui.activities.BlogActivity;

public interface BlogInjector {
    void inject(BlogActivity activity);
}
