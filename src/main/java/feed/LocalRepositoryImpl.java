/*
 * loadFeed starts at page 1, and loadPage passes the page number to LocalApiClient with onFeed as
 * the callback. release clears the view, so results that arrive later and post selections are
 * dropped.
 */
package feed;

import java.util.List;

import apiclient.LocalApiClient;
import us.obvetra.app.feed.api.models.response.FeedModel;

/** The feed presenter over the feed client. */
public class LocalRepositoryImpl implements FeedPresenter {

    private FeedView view;

    private final LocalApiClient client;

    public LocalRepositoryImpl(FeedView view, LocalApiClient client) {
        this.view = view;
        this.client = client;
    }

    @Override
    public void loadFeed() {
        loadPage(1);
    }

    @Override
    public void loadPage(int page) {
        client.fetchFeed(page, this::onFeed);
    }

    private void onFeed(List<FeedModel> feed, boolean hasMore) {
        // Copies view into a local so the null check and the call use the same reference even if
        // release runs in between.
        FeedView target = view;
        if (target != null) {
            target.showFeed(feed, hasMore);
        }
    }

    @Override
    public void selectPost(int postId) {
        if (view != null) {
            view.openPost(postId);
        }
    }

    @Override
    public void release() {
        view = null;
    }
}
