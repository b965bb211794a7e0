/*
 * Screen side of resources: receives a resource list or an error message.
 */
package resources;

import java.util.List;

import us.obvetra.app.resources.api.model.ResourcesModel;

public interface ResourcesView {
    void showResources(List<ResourcesModel> resources);

    void showError(String error);
}
