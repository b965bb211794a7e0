/*
 * Requests one feed page and reports it through a FeedListener as a list of posts plus a has-more
 * flag. Every failure path ends in onFeed(null, false): being offline, an unsuccessful or
 * null-data payload, a parse error, or a transport failure. Callers must therefore handle a null
 * list and read false as meaning no more pages.
 */
package apiclient;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.feed.api.models.response.FeedModel;
import us.obvetra.app.feed.api.models.response.FeedModelData;

/** Fetches the feed page by page. */
public class LocalApiClient extends BaseApiClient {

    public interface FeedListener {
        void onFeed(List<FeedModel> feed, boolean hasMore);
    }

    /**
     * This is replaced on each fetchFeed call, so overlapping requests all report to whichever
     * listener was passed last.
     */
    private FeedListener listener;

    public LocalApiClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    /**
     * The page number goes into the query exactly as given; this code does no range check.
     */
    public void fetchFeed(int page, FeedListener listener) {
        this.listener = listener;
        if (!isConnected()) {
            Timber.e(messages.getmNoInternetConnection());
            // The offline case is reported synchronously, before fetchFeed returns, while every
            // other outcome arrives later on OkHttp's thread.
            listener.onFeed(null, false);
            return;
        }
        getClient().newCall(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/feed?page=" + page)
                .get()
                .build()).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            FeedModelData data = getGson().fromJson(response.body().string(), FeedModelData.class);
            // Both checks must pass before getData() is dereferenced, so a successful reply with
            // null data goes to the failure path instead of throwing.
            if (data.isSuccess() && data.isDataNotNull()) {
                listener.onFeed(data.getData().getPosts(), data.getData().hasMore());
                return;
            }
            // A rejected payload is only logged; it then falls through to the shared null callback
            // below.
            Timber.e("Feed not loaded: %s", data.getErrorMessage());
        } catch (Exception e) {
            Timber.e(e);
        }
        // This is reached after a rejected payload or an exception; the return above keeps
        // successful replies away from it.
        listener.onFeed(null, false);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // After the base failure handling runs, the listener hears of an empty result so that
        // callers waiting on a page are not left hanging.
        listener.onFeed(null, false);
    }
}
