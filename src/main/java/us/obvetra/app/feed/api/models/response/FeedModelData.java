package us.obvetra.app.feed.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * Response for one feed page: AbstractDataModel typed with Page, which holds that page's posts and
 * whether more pages exist.
 */
public class FeedModelData extends AbstractDataModel<FeedModelData.Page> {

    public static class Page {

        @SerializedName("posts")
        private List<FeedModel> posts;

        /**
         * Stays false when has_more is absent from the JSON.
         */
        @SerializedName("has_more")
        private boolean hasMore;

        public List<FeedModel> getPosts() {
            return posts;
        }

        public boolean hasMore() {
            return hasMore;
        }
    }
}
