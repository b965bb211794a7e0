package repository;

/**
 * Loads a blog post for the blog post screen.
 */
public interface Repository {
    void loadBlog(int blogId);
}
