/*
 * Tracks the last loaded page and the server's last page, and merges each reply into one
 * accumulated list. refresh always requests page 1. loadMore requests page + 1 only while the
 * current page is below the last page. Each successful reply updates both counters from the
 * server's numbers, and presenter errors go to presenter::showError. setPresenter must run before
 * any fetch, since fetch binds the presenter's method reference when it is called.
 */
package app.data.network;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import resourcedata.ResourcesLoader;
import resources.ResourcesContract;
import us.obvetra.app.resources.api.model.ResourcesModel;
import us.obvetra.app.resources.api.model.ResourcesPaginationModel;

/** The resources client: hands the presenter all pages loaded so far. */
public class ApiClient extends BaseApiClient implements ResourcesLoader {

    private ResourcesContract presenter;

    private final List<ResourcesModel> resources = new ArrayList<>();

    /**
     * This is the last page loaded successfully. It stays 0 until the first reply, so a loadMore
     * before any load requests page 1, because 0 < 1.
     */
    private int page;

    /**
     * It starts at 1 so that the first loadMore is allowed, and each reply overwrites it with the
     * server's value.
     */
    private int lastPage = 1;

    public ApiClient(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, client, requestBuilder, apiConfig);
    }

    @Override
    public void setPresenter(ResourcesContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadMore() {
        // For example, with page 2 and lastPage 3 this fetches page 3; once page reaches 3,
        // nothing happens.
        if (page < lastPage) {
            fetch(page + 1);
        }
    }

    @Override
    public void refresh() {
        fetch(1);
    }

    private void fetch(int next) {
        send(getRequestBuilder().url("https://api.backend.example/api/v1.0/white-label/resources?page=" + next).get().build(),
                ResourcesPaginationModel.class, (ResourcesPaginationModel model) -> {
                    // A reply for page 1, whether from refresh or a first loadMore, drops earlier
                    // items, so page 1 replaces the list instead of appending to it.
                    if (model.getCurrentPage() == 1) {
                        resources.clear();
                    }
                    resources.addAll(model.getData());
                    // Both counters come from the reply itself, not from the requested number.
                    page = model.getCurrentPage();
                    lastPage = model.getLastPage();
                    // A copy is handed over so that the presenter's list does not change when
                    // later pages are added.
                    presenter.showResources(new ArrayList<>(resources));
                }, presenter::showError);
    }
}
