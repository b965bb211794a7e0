package resourcedata;

import resources.ResourcesContract;

/**
 * Loads the user's resources page by page for the presenter.
 */
public interface ResourcesLoader {

    void setPresenter(ResourcesContract presenter);

    void loadMore();

    void refresh();
}
