package repository;

import us.obvetra.app.feed.api.models.response.BlogPostModel;

/** The blog post screen. */
public interface DataSource {
    void showBlog(BlogPostModel blog);

    void showError(String message);
}
