package us.obvetra.app.feed.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching a blog post.
 */
public class BlogModelData extends AbstractDataModel<BlogPostModel> {
}
