/*
 * Blog post presenter that hands the DataSource view to the RemoteApiClient as its listener, so
 * fetchBlog results reach the view directly.
 */
package repository;

import apiclient.RemoteApiClient;

/** The blog post presenter over the blog client. */
public class RepositoryImpl implements Repository {

    private final DataSource view;

    private final RemoteApiClient client;

    public RepositoryImpl(DataSource view, RemoteApiClient client) {
        this.view = view;
        this.client = client;
        client.setListener(view);
    }

    @Override
    public void loadBlog(int blogId) {
        client.fetchBlog(blogId);
    }
}
