/*
 * Contract for loading feed pages, opening a post and detaching the screen.
 */
package feed;

public interface FeedPresenter {
    void loadFeed();

    void loadPage(int page);

    void selectPost(int postId);

    void release();
}
