package feed;

import java.util.List;

import us.obvetra.app.feed.api.models.response.FeedModel;

/**
 * The feed screen: a page of posts (null when it failed to load) and the post to open.
 */
public interface FeedView {
    void showFeed(List<FeedModel> feed, boolean hasMore);

    void openPost(int postId);
}
