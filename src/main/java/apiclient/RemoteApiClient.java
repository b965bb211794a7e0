/*
 * Fetches one blog post by id and hands it, or an error message, to a DataSource listener.
 * setListener must run before fetchBlog. Requests are enqueued with this object as the OkHttp
 * callback. onResponse decodes BlogModelData and branches on its success flag, while onFailure
 * maps every IOException to the no-connection text.
 */
package apiclient;

import com.google.gson.Gson;

import java.io.IOException;

import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import repository.DataSource;
import timber.log.Timber;
import us.obvetra.app.feed.api.models.response.BlogModelData;

/** Fetches a blog post. */
public class RemoteApiClient extends BaseApiClient {

    private DataSource listener;

    public RemoteApiClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setListener(DataSource listener) {
        this.listener = listener;
    }

    public void fetchBlog(int blogId) {
        if (isConnected()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://api.backend.example/api/v1.0/white-label/posts/" + blogId)
                    .get()
                    .build()).enqueue(this);
        } else {
            // When offline, no request is made and the listener is told at once, on the caller's
            // thread.
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            BlogModelData data = getGson().fromJson(response.body().string(), BlogModelData.class);
            // The payload's flag decides the branch; the HTTP status code is not checked.
            if (data.isSuccess()) {
                listener.showBlog(data.getData());
            } else {
                listener.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            // A read or parse failure shows the exception's message instead of the server's error
            // text.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // Every transport failure shows the no-connection text rather than the exception message,
        // timeouts included, since OkHttp reports those as IOException.
        listener.showError(messages.getmNoInternetConnection());
    }
}
