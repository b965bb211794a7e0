/*
 * Connects a ResourcesView to a ResourcesLoader. loadMore and refresh requests go to the loader,
 * and the loader's results and errors come back through this presenter to the view.
 */
package resources;

import java.util.List;

import resourcedata.ResourcesLoader;

import us.obvetra.app.resources.api.model.ResourcesModel;

public class ResourcesPresenter implements ResourcesContract {
    private ResourcesView view;
    private ResourcesLoader loader;

    public ResourcesPresenter(ResourcesView view, ResourcesLoader loader) {
        this.view = view;
        this.loader = loader;
        // The loader learns about this presenter before any loadMore or refresh can be sent
        // through it.
        loader.setPresenter(this);
    }

    @Override
    public void showResources(List<ResourcesModel> resources) {
        view.showResources(resources);
    }

    @Override
    public void loadMore() {
        loader.loadMore();
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void refresh() {
        loader.refresh();
    }
}
