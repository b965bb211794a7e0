/*
 * Receives a page of feed items with a has-more flag, and requests to open a post.
 */
package feed;

import java.util.List;

import us.obvetra.app.feed.api.models.response.FeedModel;

public interface FeedView {
    void showFeed(List<FeedModel> feed, boolean hasMore);

    void openPost(int postId);
}
