/*
 * Response type for one blog post: AbstractDataModel typed with BlogPostModel.
 */
package us.obvetra.app.feed.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class BlogModelData extends AbstractDataModel<BlogPostModel> {
}
