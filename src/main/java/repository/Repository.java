package repository;

/** Loads a blog post. */
public interface Repository {
    void loadBlog(int blogId);
}
