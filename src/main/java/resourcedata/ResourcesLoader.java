/*
 * Loader contract that takes a ResourcesContract presenter and offers loadMore and refresh.
 */
package resourcedata;

import resources.ResourcesContract;

public interface ResourcesLoader {

    void setPresenter(ResourcesContract presenter);

    void loadMore();

    void refresh();
}
