/*
 * Presenter operations: deliver resources or errors, and request more or fresh data.
 */
package resources;

import java.util.List;

import us.obvetra.app.resources.api.model.ResourcesModel;

public interface ResourcesContract {
    void showResources(List<ResourcesModel> resources);

    void loadMore();

    void showError(String error);

    void refresh();
}
