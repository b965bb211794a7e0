package feed;

/**
 * Loads the feed's pages for the view and leads it to a post.
 */
public interface FeedPresenter {
    void loadFeed();

    void loadPage(int page);

    void selectPost(int postId);

    void release();
}
