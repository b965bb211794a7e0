/*
 * Sends a logout POST to the server and reports the outcome to an EventActions listener.
 * setListener must come first, since both the offline path and onResponse call the listener. A
 * successful BaseDataModel answer triggers onLogout. A failure flag, an unreadable body or bad
 * JSON each yield showError.
 */
package repository;

import com.google.gson.Gson;

import config.ApiConfig;
import event.EventActions;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.BaseDataModel;

/** Ends the session on the server. */
public class EventRepository extends BaseApiClient {

    private EventActions listener;

    public EventRepository(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setListener(EventActions listener) {
        this.listener = listener;
    }

    public void logOut() {
        // Without a connection, no request is made and the listener gets the no-connection
        // message.
        if (isConnected()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://api.backend.example/api/v1.0/logout")
                    .post(emptyBody)
                    .build()).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            BaseDataModel data = getGson().fromJson(response.body().string(), BaseDataModel.class);
            if (data.isSuccess()) {
                listener.onLogout();
            } else {
                listener.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
